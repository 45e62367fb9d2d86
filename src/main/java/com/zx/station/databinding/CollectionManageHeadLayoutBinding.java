/*
 * Binds collection_manage_head_layout, a LinearLayout with four TextViews. bind can inflate this
 * layout directly or be called on a view already inside a larger tree.
 * CollectionManageLayoutBinding finds its head view and passes it here, so the four ids are then
 * searched only beneath that view. A missing id throws a NullPointerException naming it, and that
 * exception also propagates out of the outer bind.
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

public final class CollectionManageHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExamineStatus;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStatus;

  private CollectionManageHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExamineStatus, @NonNull TextView tvStationAddress,
      @NonNull TextView tvStationName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvExamineStatus = tvExamineStatus;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionManageHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionManageHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies LayoutParams; the add below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.collection_manage_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionManageHeadLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_examine_status;
      TextView tvExamineStatus = rootView.findViewById(id);
      if (tvExamineStatus == null) {
        break missingId;
      }

      id = R.id.tv_station_address;
      TextView tvStationAddress = rootView.findViewById(id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout. When bind is reached through the including layout, the
      // root is the view with id head, so that view's type decides whether the cast succeeds.
      return new CollectionManageHeadLayoutBinding((LinearLayout) rootView, tvExamineStatus,
          tvStationAddress, tvStationName, tvStatus);
    }
    // Example: if tv_status is absent, the first three views are found and the message names
    // package:id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
