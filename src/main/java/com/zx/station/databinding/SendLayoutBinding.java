/*
 * Inflates the send_layout resource and binds its LinearLayout root to a MagicIndicator and a
 * ViewPager. inflate hands the root to bind. bind requires both IDs to resolve under that root,
 * and otherwise throws a NullPointerException naming the first absent one. Only references are
 * held here: no link between the indicator and the pager is made in this code.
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

public final class SendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPage;

  private SendLayoutBinding(@NonNull LinearLayout rootView,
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
  public static SendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.magicIndicator;
      // The cast to MagicIndicator happens at assignment, so a view of another class with this ID
      // throws ClassCastException rather than returning null.
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPage;
      // viewPage is checked second, so it is reported only when magicIndicator was found.
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // Both references are non-null here. The root cast requires a LinearLayout.
      return new SendLayoutBinding((LinearLayout) rootView, magicIndicator, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
