/*
 * Wraps the view tree inflated from R.layout.phone_layout and keeps its LinearLayout root and four
 * child views as final fields, so callers reach them without repeated lookups. Both inflate
 * overloads lead into bind. bind finds the BaseToolBar, the RecyclerView and the two TextViews by
 * id in a fixed order. It builds the instance through the private constructor only when every
 * lookup succeeds, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import widget.BaseToolBar;

public final class PhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar phoneToolbar;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  private PhoneLayoutBinding(@NonNull LinearLayout rootView, @NonNull BaseToolBar phoneToolbar,
      @NonNull RecyclerView recList, @NonNull TextView tvLocation, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.phoneToolbar = phoneToolbar;
    this.recList = recList;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so a non-null parent only supplies layout
    // params here. The attach is done by hand below, and that step needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if rec_list is absent, id equals R.id.rec_list and the exception message names
      // that resource.
      id = R.id.phoneToolbar;
      BaseToolBar phoneToolbar = rootView.findViewById(R.id.phoneToolbar);
      if (phoneToolbar == null) {
        break missingId;
      }

      id = R.id.rec_list;
      RecyclerView recList = rootView.findViewById(R.id.rec_list);
      if (recList == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(R.id.tvLocation);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(R.id.tvPhone);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new PhoneLayoutBinding((LinearLayout) rootView, phoneToolbar, recList, tvLocation,
          tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
