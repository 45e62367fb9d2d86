/*
 * Wraps the root LinearLayout of the sub-account info layout and looks up no child views. Both
 * inflate overloads inflate the layout detached and let the caller choose whether to add the root
 * to a parent; bind then checks the root and casts it.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import java.util.Objects;

public final class SubAccountInfoLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  private SubAccountInfoLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SubAccountInfoLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubAccountInfoLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; attaching,
    // when asked for, happens separately just below.
    View root = inflater.inflate(R.layout.sub_account_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubAccountInfoLayoutBinding bind(View rootView) {
    return new SubAccountInfoLayoutBinding(
        (LinearLayout) Objects.requireNonNull(rootView, "rootView"));
  }
}
