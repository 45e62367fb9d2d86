/*
 * Binds an empty-state layout made of a RelativeLayout root and a single TextView. Both inflate
 * overloads inflate the layout without attaching, optionally add it to a parent, and pass the root
 * to bind. bind builds the binding only if tvEmpty exists and otherwise throws with the missing
 * id's resource name.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class BlackEmptyViewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the RelativeLayout that bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  private BlackEmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and lacks container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout's root even when a parent is passed
    // for layout params.
    View root = inflater.inflate(R.layout.black_empty_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackEmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // With a single lookup, a break can only mean tvEmpty is absent, and id then holds
    // R.id.tvEmpty.
    missingId: {
      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(R.id.tvEmpty);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new BlackEmptyViewBinding((RelativeLayout) rootView, tvEmpty);
    }
    // Resolves the recorded id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
