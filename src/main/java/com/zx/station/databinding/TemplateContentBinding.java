/*
 * Binds the template content layout, whose root is a SwipeRefreshLayout holding a RecyclerView.
 * inflate creates the root detached, may attach it, and calls bind. bind looks up only the
 * RecyclerView by id, since the refresh layout is the root itself, so swipeRefresh and getRoot
 * return the same object.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class TemplateContentBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final RecyclerView recTemplateList;

  public final SwipeRefreshLayout swipeRefresh;

  private TemplateContentBinding(SwipeRefreshLayout rootView, RecyclerView recTemplateList,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recTemplateList = recTemplateList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static TemplateContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the root is added to it only
   * after inflation.
   */
  public static TemplateContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateContentBinding bind(View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.rec_template_list;
      RecyclerView recTemplateList = rootView.findViewById(id);
      if (recTemplateList == null) {
        break missingId;
      }

      // The root itself is the refresh layout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // Both casts need the root to be a SwipeRefreshLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new TemplateContentBinding((SwipeRefreshLayout) rootView, recTemplateList,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
