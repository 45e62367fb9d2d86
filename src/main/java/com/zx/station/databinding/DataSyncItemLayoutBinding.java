/*
 * Binds one row of the data sync list: a FrameLayout root containing a LinearLayout and four
 * TextViews. Inflating against a parent with attachToParent false gives the row the parent's
 * layout params while leaving it unattached. bind then resolves the five children in a fixed order
 * and throws with the first id it cannot find.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class DataSyncItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The container found under ll_detail; the four TextViews are searched from the root, so they do
   * not have to sit inside it.
   */
  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final TextView tvArticleNumber;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvInventoryDays;

  @NonNull
  public final TextView tvOddNumber;

  private DataSyncItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llDetail,
      @NonNull TextView tvArticleNumber, @NonNull TextView tvDynamic,
      @NonNull TextView tvInventoryDays, @NonNull TextView tvOddNumber) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.tvArticleNumber = tvArticleNumber;
    this.tvDynamic = tvDynamic;
    this.tvInventoryDays = tvInventoryDays;
    this.tvOddNumber = tvOddNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSyncItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the row no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSyncItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because the inflater itself never
    // attaches the row.
    View root = inflater.inflate(R.layout.data_sync_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSyncItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order decides which id is reported: if ll_detail and tv_odd_number are both missing,
      // only ll_detail is named.
      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      // These three ids are camel case, while ll_detail and tv_odd_number use underscores; each
      // constant must match the layout exactly.
      id = R.id.tvArticleNumber;
      TextView tvArticleNumber = rootView.findViewById(id);
      if (tvArticleNumber == null) {
        break missingId;
      }

      id = R.id.tvDynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tvInventoryDays;
      TextView tvInventoryDays = rootView.findViewById(id);
      if (tvInventoryDays == null) {
        break missingId;
      }

      id = R.id.tv_odd_number;
      TextView tvOddNumber = rootView.findViewById(id);
      if (tvOddNumber == null) {
        break missingId;
      }

      // The cast requires the row's root to be a FrameLayout; any other root throws
      // ClassCastException after all lookups have succeeded.
      return new DataSyncItemLayoutBinding((FrameLayout) rootView, llDetail, tvArticleNumber,
          tvDynamic, tvInventoryDays, tvOddNumber);
    }
    // The resource name is looked up only on failure, so the successful path never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
