/*
 * Binds the inventory_management_item layout, whose root is a SwipeRefreshLayout. The root holds
 * an ImageView, two LinearLayouts, a RecyclerView, a TextView and a Button. inflate builds the
 * tree and bind resolves the children by id, throwing a NullPointerException that names the first
 * one missing. The root is exposed twice, privately as rootView and publicly as swipeRefresh. Both
 * point to the same object, so refresh state set through either is the same.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class InventoryManagementItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivCountAll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView recList;

  /**
   * Always the same instance as rootView and getRoot(); it is not a separate child view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCount;

  /**
   * Declared as a Button, so the view under R.id.tvResend must be a Button or a subclass of it.
   */
  @NonNull
  public final Button tvResend;

  private InventoryManagementItemBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivCountAll, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llSelectAll, @NonNull RecyclerView recList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvCount,
      @NonNull Button tvResend) {
    this.rootView = rootView;
    this.ivCountAll = ivCountAll;
    this.llBottom = llBottom;
    this.llSelectAll = llSelectAll;
    this.recList = recList;
    this.swipeRefresh = swipeRefresh;
    this.tvCount = tvCount;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; attaching is done separately, so bind always
    // sees the SwipeRefreshLayout root.
    View root = inflater.inflate(R.layout.inventory_management_item, parent, false);
    // With a null parent this flag must stay false, since addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryManagementItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is kept current before each lookup, so the error path can name the missing view.
      id = R.id.ivCountAll;
      ImageView ivCountAll = rootView.findViewById(id);
      if (ivCountAll == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.recList;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      // No lookup is made for the refresh layout: it is the root itself, so it cannot be missing.
      // The cast fails with ClassCastException if the root is another type.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvResend;
      Button tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through swipeRefresh, as its own field, so both
      // end up sharing one reference.
      return new InventoryManagementItemBinding((SwipeRefreshLayout) rootView, ivCountAll, llBottom,
          llSelectAll, recList, swipeRefresh, tvCount, tvResend);
    }
    // The search runs in the order ivCountAll, llBottom, llSelectAll, recList, tvCount, tvResend.
    // So if both tvCount and tvResend are absent, only tvCount is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
