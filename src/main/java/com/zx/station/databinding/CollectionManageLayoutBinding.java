/*
 * Binds collection_manage_layout: a LinearLayout root with a head section, a RecyclerView and a
 * SwipeRefreshLayout. bind finds the head view by id and wraps it in a nested
 * CollectionManageHeadLayoutBinding, whose own bind resolves the four header TextViews below it.
 * It then looks up the list and refresh views. The nested binding is stored as a field, so callers
 * reach the header views through head.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class CollectionManageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollectionManageHeadLayoutBinding head;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private CollectionManageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CollectionManageHeadLayoutBinding head, @NonNull RecyclerView recList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.head = head;
    this.recList = recList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionManageLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.head;
      // The head view is found as a plain View because its children, not the view itself, are what
      // get bound. A null here is reported under id head before the nested bind runs.
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // This call throws on its own if a header child is missing or the head root is not a
      // LinearLayout. The message then names a header id, and rec_list and swipe_refresh are never
      // looked up.
      CollectionManageHeadLayoutBinding binding_head = CollectionManageHeadLayoutBinding.bind(head);

      id = R.id.rec_list;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new CollectionManageLayoutBinding((LinearLayout) rootView, binding_head, recList,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
