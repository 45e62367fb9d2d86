/*
 * Binds the inventory_record_adapter_layout tree: a FrameLayout root wrapping one StockItem view.
 * inflate builds the tree and bind finds the StockItem by id. If it is missing, bind throws a
 * NullPointerException naming it; otherwise it is exposed as a final public field.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.ui.view.stock.StockItem;

public final class InventoryRecordAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StockItem stockItem;

  private InventoryRecordAdapterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull StockItem stockItem) {
    this.rootView = rootView;
    this.stockItem = stockItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryRecordAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryRecordAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step, and a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.inventory_record_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryRecordAdapterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.stockItem;
      // The result is cast to StockItem, so a view of another type under this id throws
      // ClassCastException rather than breaking out.
      StockItem stockItem = rootView.findViewById(id);
      if (stockItem == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout.
      return new InventoryRecordAdapterLayoutBinding((FrameLayout) rootView, stockItem);
    }
    // Reached only when the StockItem lookup returns null, so the message always names stockItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
