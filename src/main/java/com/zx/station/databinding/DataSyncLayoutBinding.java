/*
 * Binds the data sync page, a LinearLayout holding a MagicIndicator and a ViewPager. inflate
 * creates the layout and passes its root to bind, which looks up both views by id. The binding
 * only exposes the two views and does not connect them to each other, so whatever uses it must
 * link the indicator to the pager.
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

public final class DataSyncLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPage;

  private DataSyncLayoutBinding(@NonNull LinearLayout rootView,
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
  public static DataSyncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the page unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSyncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the view only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.data_sync_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSyncLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Resolved before viewPage, so if both are absent the exception names magicIndicator.
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPage;
      // The view under this id must be an androidx ViewPager or a subclass of it; any other class
      // fails the typed lookup with ClassCastException.
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DataSyncLayoutBinding((LinearLayout) rootView, magicIndicator, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
