/*
 * Binds the search_message_layout layout, which exposes only its LinearLayout root and no child
 * views. inflate creates the view and passes it to bind, which needs no ID lookups and only checks
 * and casts the root.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class SearchMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SearchMessageLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMessageLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is just "rootView", because
    // the @NonNull annotation alone is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchMessageLayoutBinding((LinearLayout) rootView);
  }
}
