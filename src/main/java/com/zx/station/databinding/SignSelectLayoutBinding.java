/*
 * Inflates the sign_select_layout resource and binds its LinearLayout root to one RecyclerView
 * with ID rec_sign_list. inflate hands the new root to bind. bind returns an instance when the
 * list is found, and otherwise throws a NullPointerException naming the missing ID.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class SignSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recSignList;

  private SignSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recSignList) {
    this.rootView = rootView;
    this.recSignList = recSignList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignSelectLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rec_sign_list;
      // The RecyclerView can be at any depth under the root, because findViewById searches all
      // descendants.
      RecyclerView recSignList = rootView.findViewById(id);
      if (recSignList == null) {
        break missingId;
      }

      // Reached only when the list was found. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new SignSelectLayoutBinding((LinearLayout) rootView, recSignList);
    }
    // The only lookup is rec_sign_list, so this message can name only that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
