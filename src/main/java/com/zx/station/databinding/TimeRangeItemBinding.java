/*
 * Binds the time_range_item layout to typed fields: an ImageView ivRadio and a TextView tvLabel
 * looked up under a LinearLayout root. The inflate overloads create the tree and hand it to bind,
 * which finds both children, throws on the first absent one and returns the instance. llItem is
 * not a child lookup; it is the root itself.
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

public final class TimeRangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRadio;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through llItem or getRoot() act
   * on the one root view.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvLabel;

  private TimeRangeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRadio,
      @NonNull LinearLayout llItem, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivRadio = ivRadio;
    this.llItem = llItem;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_range_item, parent, false);
    // If parent is null here, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivRadio;
      ImageView ivRadio = rootView.findViewById(id);
      if (ivRadio == null) {
        break missingId;
      }

      // No findViewById is done because the root is llItem; id is left unchanged, so this step can
      // never be the one reported as missing.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for llItem; a non-LinearLayout root
      // fails at the first cast.
      return new TimeRangeItemBinding((LinearLayout) rootView, ivRadio, llItem, tvLabel);
    }
    // Reached only when ivRadio or tvLabel is absent; the message carries that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
