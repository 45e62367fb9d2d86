/*
 * Wraps the footer layout, whose root is a FrameLayout. inflate builds the layout and hands its
 * root to bind, which wraps that root without any lookup by id. Because the layout exposes only
 * its root, commonFooterId and getRoot() return the same object.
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

import java.util.Objects;

public final class CommonFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commonFooterId;

  private CommonFooterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commonFooterId) {
    this.rootView = rootView;
    this.commonFooterId = commonFooterId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view gets no parent layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; addView below attaches only on
    // request, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.common_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFooterLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout commonFooterId = (FrameLayout) rootView;

    return new CommonFooterLayoutBinding((FrameLayout) rootView, commonFooterId);
  }
}
