/*
 * Binds the inventory_detail_layout tree, a LinearLayout root with sixteen children. These are six
 * LinearLayout rows, a RecyclerView, a StockStatus view and eight TextViews. inflate builds the
 * tree and hands it to bind. bind searches the root and its descendants for each id in turn, stops
 * at the first missing one, and reports it by resource name. On success every child goes to the
 * private constructor, so each public field is non-null for the binding's lifetime. The binding
 * only holds references: it sets no text, listeners or adapters.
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
import com.zx.station.ui.view.stock.StockStatus;

public final class InventoryDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCallPhone;

  @NonNull
  public final LinearLayout llDeliveryTime;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSendSms;

  @NonNull
  public final LinearLayout llTest;

  /**
   * Holds the RecyclerView as found. Nothing here sets an adapter or layout manager, so the caller
   * must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView recList;

  /**
   * Typed as the app's StockStatus view, so the layout must place R.id.stockStatus on a
   * StockStatus or the cast in bind fails.
   */
  @NonNull
  public final StockStatus stockStatus;

  @NonNull
  public final TextView tvArticleNumber;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvInventoryDays;

  @NonNull
  public final TextView tvNotifyStatusDesc;

  @NonNull
  public final TextView tvPhone;

  /**
   * Takes the root and the sixteen children in field order. It is private, so it is reached only
   * from bind once every lookup has succeeded.
   */
  private InventoryDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCallPhone, @NonNull LinearLayout llDeliveryTime,
      @NonNull LinearLayout llImg, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llSendSms, @NonNull LinearLayout llTest,
      @NonNull RecyclerView recList, @NonNull StockStatus stockStatus,
      @NonNull TextView tvArticleNumber, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvExpress, @NonNull TextView tvImg,
      @NonNull TextView tvInventoryDays, @NonNull TextView tvNotifyStatusDesc,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llCallPhone = llCallPhone;
    this.llDeliveryTime = llDeliveryTime;
    this.llImg = llImg;
    this.llPhone = llPhone;
    this.llSendSms = llSendSms;
    this.llTest = llTest;
    this.recList = recList;
    this.stockStatus = stockStatus;
    this.tvArticleNumber = tvArticleNumber;
    this.tvCreateTime = tvCreateTime;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvExpress = tvExpress;
    this.tvImg = tvImg;
    this.tvInventoryDays = tvInventoryDays;
    this.tvNotifyStatusDesc = tvNotifyStatusDesc;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step, so bind is given
    // the inflated root.
    View root = inflater.inflate(R.layout.inventory_detail_layout, parent, false);
    // A true flag with a null parent fails at addView, since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each of the sixteen lookups below records its id first, so the error path can name the
      // exact view that was missing.
      id = R.id.llCallPhone;
      LinearLayout llCallPhone = rootView.findViewById(id);
      if (llCallPhone == null) {
        break missingId;
      }

      id = R.id.llDeliveryTime;
      LinearLayout llDeliveryTime = rootView.findViewById(id);
      if (llDeliveryTime == null) {
        break missingId;
      }

      id = R.id.llImg;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llSendSms;
      LinearLayout llSendSms = rootView.findViewById(id);
      if (llSendSms == null) {
        break missingId;
      }

      id = R.id.llTest;
      LinearLayout llTest = rootView.findViewById(id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.recList;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      // The lookup is cast to StockStatus, so a different view type under this id throws
      // ClassCastException instead of breaking out.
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

      id = R.id.tvDeliveryTime;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvExpress;
      TextView tvExpress = rootView.findViewById(id);
      if (tvExpress == null) {
        break missingId;
      }

      id = R.id.tvImg;
      TextView tvImg = rootView.findViewById(id);
      if (tvImg == null) {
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

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null views. The root cast requires the
      // layout's top element to be a LinearLayout.
      return new InventoryDetailLayoutBinding((LinearLayout) rootView, llCallPhone,
          llDeliveryTime, llImg, llPhone, llSendSms, llTest, recList, stockStatus, tvArticleNumber,
          tvCreateTime, tvDeliveryTime, tvExpress, tvImg, tvInventoryDays, tvNotifyStatusDesc,
          tvPhone);
    }
    // For example, if tvExpress and tvPhone are both absent, the search stops at tvExpress first,
    // and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
