/*
 * Wraps the root LinearLayout of the empty-template layout and exposes no child views. inflate
 * creates the root detached and adds it to the parent only when asked, and bind just checks the
 * root and casts it.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import java.util.Objects;

public final class TemplateEmptyLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  private TemplateEmptyLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TemplateEmptyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemplateEmptyLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root throws a NullPointerException naming rootView; a root that is not a LinearLayout
   * throws ClassCastException.
   */
  public static TemplateEmptyLayoutBinding bind(View rootView) {
    return new TemplateEmptyLayoutBinding(
        (LinearLayout) Objects.requireNonNull(rootView, "rootView"));
  }
}
