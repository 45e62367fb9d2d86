/*
 * Inflates the send_content resource, whose root must be a FrameLayout, and binds a RecyclerView
 * and a SwipeRefreshLayout found beneath it. Both inflate overloads delegate to bind. bind looks
 * up rv_send_record and then swipe_send_record, and throws a NullPointerException naming the first
 * ID that is absent. Callers reach the root through getRoot and the two children through final
 * fields.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class SendContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSendRecord;

  @NonNull
  public final SwipeRefreshLayout swipeSendRecord;

  private SendContentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSendRecord,
      @NonNull SwipeRefreshLayout swipeSendRecord) {
    this.rootView = rootView;
    this.rvSendRecord = rvSendRecord;
    this.swipeSendRecord = swipeSendRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.send_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendContentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup goes by ID alone, so the RecyclerView may sit inside the SwipeRefreshLayout or
      // anywhere else under the root.
      id = R.id.rv_send_record;
      RecyclerView rvSendRecord = rootView.findViewById(id);
      if (rvSendRecord == null) {
        break missingId;
      }

      id = R.id.swipe_send_record;
      SwipeRefreshLayout swipeSendRecord = rootView.findViewById(id);
      if (swipeSendRecord == null) {
        break missingId;
      }

      // The FrameLayout cast means a layout whose root is another ViewGroup class fails here with
      // ClassCastException, not with the missing-view error.
      return new SendContentBinding((FrameLayout) rootView, rvSendRecord, swipeSendRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
