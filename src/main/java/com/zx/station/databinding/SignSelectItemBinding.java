/*
 * Inflates the sign_select_item resource, whose root is a single TextView, and binds that one
 * view. bind performs no ID lookup: it checks the root for null and uses it both as the root and
 * as tvSignContent.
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

public final class SignSelectItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSignContent;

  private SignSelectItemBinding(@NonNull TextView rootView, @NonNull TextView tvSignContent) {
    this.rootView = rootView;
    this.tvSignContent = tvSignContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignSelectItemBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the content view, so tvSignContent and rootView refer to the same object.
    // Text set through either field shows in the same view.
    TextView tvSignContent = (TextView) rootView;

    // Both casts need a TextView root; any other view class throws ClassCastException.
    return new SignSelectItemBinding((TextView) rootView, tvSignContent);
  }
}
