/*
 * Gives typed access to the layout_pay_methond layout: a FrameLayout root with one image view and
 * one text view. inflate builds the tree, and bind looks up both ids, throwing with the resource
 * name of whichever is missing first.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class LayoutPayMethondBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed ImageView, so it carries no checked state of its own; bind fails with ClassCastException
   * if the layout uses another class for this id.
   */
  @NonNull
  public final ImageView checkboxPayMethod;

  @NonNull
  public final TextView tvPayMethodName;

  private LayoutPayMethondBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView checkboxPayMethod, @NonNull TextView tvPayMethodName) {
    this.rootView = rootView;
    this.checkboxPayMethod = checkboxPayMethod;
    this.tvPayMethodName = tvPayMethodName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayMethondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayMethondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pay_methond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayMethondBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // checkbox_pay_method is looked up first, so when both views are missing the error names it.
    missingId: {
      id = R.id.checkbox_pay_method;
      ImageView checkboxPayMethod = rootView.findViewById(id);
      if (checkboxPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_name;
      TextView tvPayMethodName = rootView.findViewById(id);
      if (tvPayMethodName == null) {
        break missingId;
      }

      return new LayoutPayMethondBinding((FrameLayout) rootView, checkboxPayMethod,
          tvPayMethodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
