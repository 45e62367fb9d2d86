/*
 * Inflates or wraps the map_select_dialog_content layout, whose ConstraintLayout root is the only
 * view it exposes. Both inflate overloads end in bind, which does no child lookups.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class MapSelectDialogContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MapSelectDialogContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSelectDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSelectDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the layout root, while a non-null parent still
    // provides layout parameters. addView below runs only when asked for.
    View root = inflater.inflate(R.layout.map_select_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSelectDialogContentBinding bind(@NonNull View rootView) {
    // This null check is the only validation. A non-null root that is not a ConstraintLayout fails
    // with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MapSelectDialogContentBinding((ConstraintLayout) rootView);
  }
}
