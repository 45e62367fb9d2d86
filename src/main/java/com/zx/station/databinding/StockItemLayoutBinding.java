/*
 * Binds one R.layout.stock_item_layout entry: a FrameLayout root with an ImageView, a
 * LinearLayout, a StockOperation view, a StockStatus view and eight TextViews. The inflate
 * overloads produce the tree and pass its root to bind. bind resolves the twelve children by id,
 * fails on the first absent one, and otherwise exposes them as final public fields.
 * inflate(inflater) passes no parent, so code placing these entries in a container should use the
 * overload that takes one, so that the root's layout parameters are built for that container.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.ui.view.stock.StockOperation;
import com.zx.station.ui.view.stock.StockStatus;

public final class StockItemLayoutBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind; this is what getRoot returns to the caller.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llExpressStatusDesc;

  /**
   * StockOperation and StockStatus are custom view types. The ids stockOperation and stockStatus
   * must name instances of those classes, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final StockOperation stockOperation;

  @NonNull
  public final StockStatus stockStatus;

  @NonNull
  public final TextView tvArticleNumber;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvExpressStatusDesc;

  @NonNull
  public final TextView tvInventoryDays;

  @NonNull
  public final TextView tvNotifyStatusDesc;

  @NonNull
  public final TextView tvOddNumber;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTimeTitle;

  private StockItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llExpressStatusDesc, @NonNull StockOperation stockOperation,
      @NonNull StockStatus stockStatus, @NonNull TextView tvArticleNumber,
      @NonNull TextView tvCreateTime, @NonNull TextView tvExpressStatusDesc,
      @NonNull TextView tvInventoryDays, @NonNull TextView tvNotifyStatusDesc,
      @NonNull TextView tvOddNumber, @NonNull TextView tvPhone, @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llExpressStatusDesc = llExpressStatusDesc;
    this.stockOperation = stockOperation;
    this.stockStatus = stockStatus;
    this.tvArticleNumber = tvArticleNumber;
    this.tvCreateTime = tvCreateTime;
    this.tvExpressStatusDesc = tvExpressStatusDesc;
    this.tvInventoryDays = tvInventoryDays;
    this.tvNotifyStatusDesc = tvNotifyStatusDesc;
    this.tvOddNumber = tvOddNumber;
    this.tvPhone = tvPhone;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the FrameLayout root itself. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.stock_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so after a break the message names that id. For
    // example, with ivSelect through tvOddNumber present and tvPhone absent, the exception names
    // tvPhone and tvTimeTitle is never searched.
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llExpressStatusDesc;
      LinearLayout llExpressStatusDesc = rootView.findViewById(id);
      if (llExpressStatusDesc == null) {
        break missingId;
      }

      id = R.id.stockOperation;
      // findViewById returns a generic type, so the cast to StockOperation happens on this
      // assignment, before the null check.
      StockOperation stockOperation = rootView.findViewById(id);
      if (stockOperation == null) {
        break missingId;
      }

      id = R.id.stockStatus;
      StockStatus stockStatus = rootView.findViewById(id);
      if (stockStatus == null) {
        break missingId;
      }

      id = R.id.tvArticleNumber;
      TextView tvArticleNumber = rootView.findViewById(id);
      if (tvArticleNumber == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvExpressStatusDesc;
      TextView tvExpressStatusDesc = rootView.findViewById(id);
      if (tvExpressStatusDesc == null) {
        break missingId;
      }

      id = R.id.tvInventoryDays;
      TextView tvInventoryDays = rootView.findViewById(id);
      if (tvInventoryDays == null) {
        break missingId;
      }

      id = R.id.tvNotifyStatusDesc;
      TextView tvNotifyStatusDesc = rootView.findViewById(id);
      if (tvNotifyStatusDesc == null) {
        break missingId;
      }

      id = R.id.tvOddNumber;
      TextView tvOddNumber = rootView.findViewById(id);
      if (tvOddNumber == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // Arguments follow the field order. The root is cast last, so a root that is not a
      // FrameLayout is reported as ClassCastException rather than as a missing view.
      return new StockItemLayoutBinding((FrameLayout) rootView, ivSelect, llExpressStatusDesc,
          stockOperation, stockStatus, tvArticleNumber, tvCreateTime, tvExpressStatusDesc,
          tvInventoryDays, tvNotifyStatusDesc, tvOddNumber, tvPhone, tvTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
