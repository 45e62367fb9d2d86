/*
 * Holds typed references to the views of the sub-account management layout: a toolbar, an add
 * button, a list and a pull-to-refresh container under a FrameLayout root. Both inflate overloads
 * inflate the layout and pass the root to bind, and bind is the only place an instance is built.
 * bind looks up each child by id in a fixed order and builds the binding only if every lookup
 * succeeds. Otherwise it throws an exception naming the first id it could not find, so a binding
 * never holds a null view.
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

import com.lihang.ShadowLayout;
import com.zx.station.R;

import widget.BaseToolBar;

public final class ActivitySubAccountManageBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is typed FrameLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseToolBar aboutToolBar;

  @NonNull
  public final ShadowLayout btAddSubAccount;

  @NonNull
  public final RecyclerView rvSubAccountManage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivitySubAccountManageBinding(@NonNull FrameLayout rootView,
      @NonNull BaseToolBar aboutToolBar, @NonNull ShadowLayout btAddSubAccount,
      @NonNull RecyclerView rvSubAccountManage, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.aboutToolBar = aboutToolBar;
    this.btAddSubAccount = btAddSubAccount;
    this.rvSubAccountManage = rvSubAccountManage;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays unattached, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent only lets it build layout params that
    // suit that container. Attaching separately below keeps root as the layout's own top view, not
    // the parent, so bind always searches the right tree.
    View root = inflater.inflate(R.layout.activity_sub_account_manage, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the one-argument overload avoids this by
      // always passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubAccountManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and falls to the error path, with id still
    // holding the constant of the lookup that came back null. For example, if swipeRefresh is
    // absent, the first three lookups pass, id is R.id.swipeRefresh, and the exception names that
    // entry.
    missingId: {
      id = R.id.aboutToolBar;
      BaseToolBar aboutToolBar = rootView.findViewById(R.id.aboutToolBar);
      if (aboutToolBar == null) {
        break missingId;
      }

      id = R.id.btAddSubAccount;
      ShadowLayout btAddSubAccount = rootView.findViewById(R.id.btAddSubAccount);
      if (btAddSubAccount == null) {
        break missingId;
      }

      id = R.id.rvSubAccountManage;
      RecyclerView rvSubAccountManage = rootView.findViewById(R.id.rvSubAccountManage);
      if (rvSubAccountManage == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new ActivitySubAccountManageBinding((FrameLayout) rootView, aboutToolBar,
          btAddSubAccount, rvSubAccountManage, swipeRefresh);
    }
    // getResourceName turns the recorded integer into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
