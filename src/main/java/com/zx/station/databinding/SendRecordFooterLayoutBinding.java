/*
 * Inflates the send_record_footer_layout resource and keeps only its FrameLayout root, with no
 * child views bound. inflate passes the root to bind, which checks it for null and casts it.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class SendRecordFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SendRecordFooterLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendRecordFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendRecordFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.send_record_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendRecordFooterLayoutBinding bind(@NonNull View rootView) {
    // With no findViewById calls to fail, bind tests the root itself. A null argument throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a FrameLayout root, or ClassCastException is thrown.
    return new SendRecordFooterLayoutBinding((FrameLayout) rootView);
  }
}
