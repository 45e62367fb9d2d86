/*
 * Inflates or wraps the notify_grid_item layout, a FrameLayout holding one image view and two text
 * views, and returns them as typed fields. Both inflate overloads end in bind, which resolves the
 * three children by ID in order and throws if any is missing.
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

public final class NotifyGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMarker;

  private NotifyGridItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvDesc, @NonNull TextView tvMarker) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvDesc = tvDesc;
    this.tvMarker = tvMarker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root. A non-null parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notify_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyGridItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the last lookup tried. For example, if ivImg and tvDesc are found but tvMarker is
    // not, the break leaves id at R.id.tvMarker, and the exception names that ID.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMarker;
      TextView tvMarker = rootView.findViewById(id);
      if (tvMarker == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. Any other root class throws ClassCastException
      // here.
      return new NotifyGridItemBinding((FrameLayout) rootView, ivImg, tvDesc, tvMarker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
