/*
 * Inflates the send_record_change_footer_layout resource and binds its FrameLayout root to two
 * text views, tv_change_time and tvTip. Both inflate overloads end in bind, which checks the IDs
 * in that order. It throws a NullPointerException naming the first one it cannot find, and builds
 * the instance only when both exist.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class SendRecordChangeFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvTip;

  private SendRecordChangeFooterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvChangeTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvChangeTime = tvChangeTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendRecordChangeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendRecordChangeFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.send_record_change_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendRecordChangeFooterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The field tvChangeTime maps to the resource ID tv_change_time, while tvTip uses the same
      // spelling for both.
      id = R.id.tv_change_time;
      TextView tvChangeTime = rootView.findViewById(id);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a differently typed root throws ClassCastException at this
      // cast.
      return new SendRecordChangeFooterLayoutBinding((FrameLayout) rootView, tvChangeTime, tvTip);
    }
    // id names whichever of the two lookups failed, since the assignment to id comes before each
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
