/*
 * Wraps a layout whose LinearLayout root is the only view it exposes, with no child lookups. The
 * inflate overloads inflate without attaching, optionally add the root to a parent, then call
 * bind, which only checks for null and casts.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import java.util.Objects;

public final class BaseEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BaseEmptyLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.base_empty_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseEmptyLayoutBinding bind(@NonNull View rootView) {
    // The only null check, since there are no children to look up; a null root throws
    // NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new BaseEmptyLayoutBinding((LinearLayout) rootView);
  }
}
