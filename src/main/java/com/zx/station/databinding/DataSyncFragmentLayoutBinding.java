/*
 * Binds the data sync fragment layout, whose root is a SwipeRefreshLayout wrapping a FrameLayout,
 * an included header, a RecyclerView and a Button. bind resolves each child by id. For the
 * included header, it passes the found view to DataSyncHeadLayoutBinding.bind, so that binding's
 * own checks run partway through this method. swipeRefresh is not looked up: it is the root
 * itself.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class DataSyncFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  /**
   * A nested binding built from the included header view, not the view itself; its text views are
   * reached as head.tvDate, head.tvScreen and head.tvTip.
   */
  @NonNull
  public final DataSyncHeadLayoutBinding head;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Button tvReUpload;

  private DataSyncFragmentLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout flHead, @NonNull DataSyncHeadLayoutBinding head,
      @NonNull RecyclerView recList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Button tvReUpload) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.head = head;
    this.recList = recList;
    this.swipeRefresh = swipeRefresh;
    this.tvReUpload = tvReUpload;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSyncFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSyncFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.data_sync_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSyncFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_head;
      FrameLayout flHead = rootView.findViewById(id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.head;
      // Fetched as a plain View because the nested bind does its own cast and child lookups.
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // Runs before rec_list is searched. A view missing inside the header throws with the
      // header's id, such as tv_date, even if rec_list is also absent. A head view that is not a
      // LinearLayout throws ClassCastException inside that bind.
      DataSyncHeadLayoutBinding binding_head = DataSyncHeadLayoutBinding.bind(head);

      id = R.id.rec_list;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      // The root itself is the swipe layout, so this step cannot fail a lookup; it only needs the
      // root to be a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_re_upload;
      Button tvReUpload = rootView.findViewById(id);
      if (tvReUpload == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as swipeRefresh.
      return new DataSyncFragmentLayoutBinding((SwipeRefreshLayout) rootView, flHead,
          binding_head, recList, swipeRefresh, tvReUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
