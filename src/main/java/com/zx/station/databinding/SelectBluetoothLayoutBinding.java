/*
 * Inflates the select_bluetooth_layout resource and binds its LinearLayout root to a RecyclerView
 * and a CusBgTextView. inflate hands the root to bind. bind checks the two IDs in turn and builds
 * the instance only when both lookups succeed. Otherwise it throws a NullPointerException that
 * carries the resource name of the first missing ID.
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
import com.zx.station.ui.view.CusBgTextView;

public final class SelectBluetoothLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final CusBgTextView tvComplete;

  private SelectBluetoothLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recList, @NonNull CusBgTextView tvComplete) {
    this.rootView = rootView;
    this.recList = recList;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBluetoothLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBluetoothLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_bluetooth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBluetoothLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The field is named recList, but the lookup uses the resource ID rec_list, so renaming
      // either the field or the ID leaves the other unchanged.
      id = R.id.rec_list;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      // If a view with ID tvComplete exists but is not a CusBgTextView, the assignment throws
      // ClassCastException instead of reporting a missing view.
      CusBgTextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // Reached only with both references non-null, which keeps the @NonNull fields true.
      return new SelectBluetoothLayoutBinding((LinearLayout) rootView, recList, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
