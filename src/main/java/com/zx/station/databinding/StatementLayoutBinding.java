/*
 * Binds the R.layout.statement_layout layout: a ConstraintLayout root with a BaseToolBar child and
 * a LinearLayout child. The inflate overloads build the tree and delegate to bind. bind requires
 * both ids to be present and the root to be a ConstraintLayout before it builds the binding, whose
 * fields are all final.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import widget.BaseToolBar;

public final class StatementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseToolBar aboutToolBar;

  @NonNull
  public final LinearLayout llContent;

  private StatementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseToolBar aboutToolBar, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.aboutToolBar = aboutToolBar;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML have nothing to resolve
    // against. Callers that place the view in a container should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.aboutToolBar;
      BaseToolBar aboutToolBar = rootView.findViewById(id);
      if (aboutToolBar == null) {
        break missingId;
      }

      // This lookup runs only after aboutToolBar is found, so when both views are missing the
      // message names aboutToolBar.
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      return new StatementLayoutBinding((ConstraintLayout) rootView, aboutToolBar, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
