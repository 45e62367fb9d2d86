/*
 * Binds the activity_soft_setting_layout view tree, rooted at a LinearLayout, to a toolbar, a
 * Switch and a text view. inflate inflates unattached, adds the root to the parent on request and
 * calls bind. bind looks up the three children by id and throws NullPointerException naming the
 * first missing one.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import widget.BaseToolBar;

public final class ActivitySoftSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar aboutToolBar;

  @NonNull
  public final Switch takeCodeLocation;

  @NonNull
  public final TextView tvDhTitle;

  private ActivitySoftSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar aboutToolBar, @NonNull Switch takeCodeLocation,
      @NonNull TextView tvDhTitle) {
    this.rootView = rootView;
    this.aboutToolBar = aboutToolBar;
    this.takeCodeLocation = takeCodeLocation;
    this.tvDhTitle = tvDhTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoftSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoftSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; the root is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_soft_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoftSettingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same R.id.aboutToolBar as the about_layout binding; each binding searches only
      // its own root's tree.
      id = R.id.aboutToolBar;
      BaseToolBar aboutToolBar = rootView.findViewById(id);
      if (aboutToolBar == null) {
        break missingId;
      }

      id = R.id.takeCodeLocation;
      Switch takeCodeLocation = rootView.findViewById(id);
      if (takeCodeLocation == null) {
        break missingId;
      }

      id = R.id.tvDhTitle;
      TextView tvDhTitle = rootView.findViewById(id);
      if (tvDhTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivitySoftSettingLayoutBinding((LinearLayout) rootView, aboutToolBar,
          takeCodeLocation, tvDhTitle);
    }
    // Reached only through a break; reports the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
