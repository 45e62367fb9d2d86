/*
 * Holds the three required children of the reply_layout layout, a RecyclerView, a BaseToolBar and
 * a SwipeRefreshLayout, under a ConstraintLayout root. Both inflate paths funnel into bind. bind
 * finds each child by ID and either builds the binding or throws with the first missing ID.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import widget.BaseToolBar;

public final class ReplyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleReply;

  @NonNull
  public final BaseToolBar replyToolBar;

  @NonNull
  public final SwipeRefreshLayout swipeReplay;

  private ReplyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleReply, @NonNull BaseToolBar replyToolBar,
      @NonNull SwipeRefreshLayout swipeReplay) {
    this.rootView = rootView;
    this.recycleReply = recycleReply;
    this.replyToolBar = replyToolBar;
    this.swipeReplay = swipeReplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only lends layout params. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order recycleReply, replyToolBar, swipeReplay. id always holds the ID of
    // the lookup just made, so on a null result the thrown message names that view and the rest go
    // unchecked.
    missingId: {
      id = R.id.recycleReply;
      RecyclerView recycleReply = rootView.findViewById(id);
      if (recycleReply == null) {
        break missingId;
      }

      id = R.id.replyToolBar;
      BaseToolBar replyToolBar = rootView.findViewById(id);
      if (replyToolBar == null) {
        break missingId;
      }

      id = R.id.swipeReplay;
      SwipeRefreshLayout swipeReplay = rootView.findViewById(id);
      if (swipeReplay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ReplyLayoutBinding((ConstraintLayout) rootView, recycleReply, replyToolBar,
          swipeReplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
