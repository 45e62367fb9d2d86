/*
 * Exposes the status description text view of a layout that is inflated straight into a
 * caller-supplied parent. inflate adds the views to that parent and binds the parent as the root.
 * bind throws a NullPointerException carrying the id's resource name when the view is absent.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import java.util.Objects;

public final class StockStatusLayoutBinding implements ViewBinding {
  private final View rootView;

  public final TextView tvStatusDesc;

  private StockStatusLayoutBinding(View rootView, TextView tvStatusDesc) {
    this.rootView = rootView;
    this.tvStatusDesc = tvStatusDesc;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static StockStatusLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.stock_status_layout, parent);
    return bind(parent);
  }

  public static StockStatusLayoutBinding bind(View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.tvStatusDesc;
      TextView tvStatusDesc = rootView.findViewById(id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      return new StockStatusLayoutBinding(rootView, tvStatusDesc);
    }
    // Only the break reaches this line, so id still holds the lookup that failed and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
