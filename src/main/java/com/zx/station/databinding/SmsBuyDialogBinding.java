/*
 * Binds the views of the R.layout.sms_buy_dialog layout: a FrameLayout root holding an ImageView
 * and three TextViews. Either inflate overload creates the view tree and passes its root to bind.
 * bind finds each child by id, casts the root and stores everything in final fields. The
 * constructor is private, so bind is the only way to build the object.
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

public final class SmsBuyDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvContentSendSms;

  @NonNull
  public final TextView tvContentSendSmsSub;

  @NonNull
  public final TextView tvOk;

  private SmsBuyDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull TextView tvContentSendSms, @NonNull TextView tvContentSendSmsSub,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvContentSendSms = tvContentSendSms;
    this.tvContentSendSmsSub = tvContentSendSmsSub;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsBuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsBuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout parameters.
    // Attaching is done separately by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sms_buy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsBuyDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's resource id.
    // For example, if img_close is found but tvContentSendSms is not, the exception names
    // tvContentSendSms and the later lookups are skipped.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvContentSendSms;
      TextView tvContentSendSms = rootView.findViewById(id);
      if (tvContentSendSms == null) {
        break missingId;
      }

      id = R.id.tvContentSendSms_sub;
      TextView tvContentSendSmsSub = rootView.findViewById(id);
      if (tvContentSendSmsSub == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new SmsBuyDialogBinding((FrameLayout) rootView, imgClose, tvContentSendSms,
          tvContentSendSmsSub, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
