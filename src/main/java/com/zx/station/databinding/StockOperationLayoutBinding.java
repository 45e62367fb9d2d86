/*
 * Exposes the single text view of a layout whose views are inflated straight into a
 * caller-supplied parent. inflate adds the layout's views to that parent and passes the parent to
 * bind, so the parent, not a new view, becomes the root. bind stops with an error if the text view
 * is missing.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import java.util.Objects;

public final class StockOperationLayoutBinding implements ViewBinding {
  private final View rootView;

  public final TextView tvOperation;

  private StockOperationLayoutBinding(View rootView, TextView tvOperation) {
    this.rootView = rootView;
    this.tvOperation = tvOperation;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static StockOperationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent is rejected up front, because there is no separate root view to fall back on.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.stock_operation_layout, parent);
    return bind(parent);
  }

  public static StockOperationLayoutBinding bind(View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.tvOperation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      return new StockOperationLayoutBinding(rootView, tvOperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
