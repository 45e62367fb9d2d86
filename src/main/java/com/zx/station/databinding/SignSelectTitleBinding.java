/*
 * Wraps a layout whose root view is itself the only TextView, so the binding holds that one view
 * under two names. inflate builds the view from R.layout.sign_select_title and passes it to bind,
 * which checks for null and casts. getRoot and tvSignTitle then return the same object.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class SignSelectTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSignTitle;

  private SignSelectTitleBinding(@NonNull TextView rootView, @NonNull TextView tvSignTitle) {
    this.rootView = rootView;
    this.tvSignTitle = tvSignTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignSelectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignSelectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_select_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignSelectTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // No child lookup happens here. The root itself is cast to TextView, so a root of any other
    // type throws ClassCastException.
    TextView tvSignTitle = (TextView) rootView;

    return new SignSelectTitleBinding((TextView) rootView, tvSignTitle);
  }
}
