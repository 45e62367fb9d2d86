/*
 * Binds the activity_buy_sms_result layout, rooted at a LinearLayout, to an image view, two plain
 * text views and two CusBgTextView views. inflate inflates without attaching, adds the root to the
 * parent only on request, and calls bind. bind looks up the five children in order and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.ui.view.CusBgTextView;

public final class ActivityBuySmsResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayStatus;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final CusBgTextView tvNext;

  @NonNull
  public final CusBgTextView tvPay2;

  @NonNull
  public final TextView tvPayStatus;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityBuySmsResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPayStatus, @NonNull TextView tvDetail, @NonNull CusBgTextView tvNext,
      @NonNull CusBgTextView tvPay2, @NonNull TextView tvPayStatus) {
    this.rootView = rootView;
    this.ivPayStatus = ivPayStatus;
    this.tvDetail = tvDetail;
    this.tvNext = tvNext;
    this.tvPay2 = tvPay2;
    this.tvPayStatus = tvPayStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuySmsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuySmsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root, not the parent, reaches bind. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_buy_sms_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuySmsResultBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that the code after the block knows which view was missing.
    int id;
    missingId: {
      id = R.id.iv_pay_status;
      ImageView ivPayStatus = rootView.findViewById(id);
      if (ivPayStatus == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_next;
      CusBgTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pay2;
      CusBgTextView tvPay2 = rootView.findViewById(id);
      if (tvPay2 == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = rootView.findViewById(id);
      if (tvPayStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBuySmsResultBinding((LinearLayout) rootView, ivPayStatus, tvDetail,
          tvNext, tvPay2, tvPayStatus);
    }
    // Runs only after a break; the numeric id is turned into its resource name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
