/*
 * Binds the data sync header, a LinearLayout holding three TextViews with ids tv_date, tv_screen
 * and tvTip. It can be inflated on its own, and it also serves as the nested head binding of the
 * data sync fragment layout, where bind receives the included view. The root itself is exposed as
 * llHead.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class DataSyncHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, so changing it changes what getRoot() returns.
   */
  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvTip;

  private DataSyncHeadLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHead,
      @NonNull TextView tvDate, @NonNull TextView tvScreen, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.tvDate = tvDate;
    this.tvScreen = tvScreen;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSyncHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSyncHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_sync_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSyncHeadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout llHead = (LinearLayout) rootView;

      // The ids mix underscore and camel case (tv_date, tvTip); each constant must match the
      // layout's id exactly.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is passed both as rootView and as llHead.
      return new DataSyncHeadLayoutBinding((LinearLayout) rootView, llHead, tvDate, tvScreen,
          tvTip);
    }
    // Reached only after one of the three lookups has set id, so the message always names a child
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
