/*
 * Binds the inventory_management_layout tree: a LinearLayout root holding a MagicIndicator and a
 * ViewPager. inflate builds the tree and bind finds both children by id, indicator first. A
 * missing child throws a NullPointerException naming it. The binding only holds references:
 * pairing the indicator with the pager, and giving the pager an adapter, are left to the caller.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zx.station.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class InventoryManagementLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Holds the ViewPager as found. No adapter is attached here, so it shows no pages until the
   * caller sets one.
   */
  @NonNull
  public final ViewPager viewPage;

  private InventoryManagementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryManagementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, and its layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryManagementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout root even when a parent
    // is supplied.
    View root = inflater.inflate(R.layout.inventory_management_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryManagementLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still identifies the view not found.
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new InventoryManagementLayoutBinding((LinearLayout) rootView, magicIndicator,
          viewPage);
    }
    // If magicIndicator is absent, the pager is never looked up and the message names
    // magicIndicator alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
