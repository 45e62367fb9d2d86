/*
 * Gives typed access to the main_layout views: a LinearLayout root with a BottomNavigationView and
 * a FrameLayout. inflate creates the tree, and bind looks up both by id, throwing with the first
 * missing id's resource name.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zx.station.R;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed BottomNavigationView from the Material components library; the layout's view under
   * bottomBar must be that class or a subclass.
   */
  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final FrameLayout flMainBg;

  private MainLayoutBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomBar,
      @NonNull FrameLayout flMainBg) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.flMainBg = flMainBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // bottomBar is checked first, so a layout missing both ids reports bottomBar.
    missingId: {
      id = R.id.bottomBar;
      BottomNavigationView bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.flMainBg;
      FrameLayout flMainBg = rootView.findViewById(id);
      if (flMainBg == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout.
      return new MainLayoutBinding((LinearLayout) rootView, bottomBar, flMainBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
