/*
 * Inflates or wraps the pay_view layout and exposes its two CusPayView children from a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up payAliPay first and
 * payWxPay second, throwing with the ID of whichever is missing first.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.ui.view.CusPayView;

public final class PayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusPayView payAliPay;

  @NonNull
  public final CusPayView payWxPay;

  private PayViewBinding(@NonNull ConstraintLayout rootView, @NonNull CusPayView payAliPay,
      @NonNull CusPayView payWxPay) {
    this.rootView = rootView;
    this.payAliPay = payAliPay;
    this.payWxPay = payWxPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached so the layout root is what gets bound. Attaching to parent happens
    // here only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayViewBinding bind(@NonNull View rootView) {
    int id;
    // If both children are absent, only payAliPay's ID appears in the message, because the block
    // exits at the first failed lookup.
    missingId: {
      id = R.id.payAliPay;
      CusPayView payAliPay = rootView.findViewById(id);
      if (payAliPay == null) {
        break missingId;
      }

      id = R.id.payWxPay;
      CusPayView payWxPay = rootView.findViewById(id);
      if (payWxPay == null) {
        break missingId;
      }

      // Reached with both views found. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PayViewBinding((ConstraintLayout) rootView, payAliPay, payWxPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
