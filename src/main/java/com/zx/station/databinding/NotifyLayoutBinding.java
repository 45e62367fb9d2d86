/*
 * Inflates or wraps the notify_layout layout and exposes two RecyclerViews and two text views from
 * its LinearLayout root. Each inflate overload ends in bind, which fetches the four children by ID
 * in a fixed order and throws naming the first one absent. No adapter or layout manager is set on
 * the lists here.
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

public final class NotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recBuySmsList;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEntryCount;

  private NotifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recBuySmsList, @NonNull RecyclerView recList, @NonNull TextView tvDesc,
      @NonNull TextView tvEntryCount) {
    this.rootView = rootView;
    this.recBuySmsList = recBuySmsList;
    this.recList = recList;
    this.tvDesc = tvDesc;
    this.tvEntryCount = tvEntryCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's XML layout parameters are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned. It is attached afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups must succeed before construction. The first null breaks out of the block
    // with id still set to the failed ID.
    missingId: {
      id = R.id.recBuySmsList;
      RecyclerView recBuySmsList = rootView.findViewById(id);
      if (recBuySmsList == null) {
        break missingId;
      }

      id = R.id.recList;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      // The same ID name appears in the grid item layout, but findViewById searches only this
      // rootView and its descendants, so a view with that ID in another hierarchy is never picked
      // up.
      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEntryCount;
      TextView tvEntryCount = rootView.findViewById(id);
      if (tvEntryCount == null) {
        break missingId;
      }

      return new NotifyLayoutBinding((LinearLayout) rootView, recBuySmsList, recList, tvDesc,
          tvEntryCount);
    }
    // Example: if only recList is missing, the break happens after the first lookup succeeds, and
    // the message names R.id.recList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
