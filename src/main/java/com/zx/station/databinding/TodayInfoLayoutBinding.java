/*
 * Binds the today_info_layout tree to typed fields, so callers can update it without their own
 * lookups. The LinearLayout root holds three LinearLayouts and three DinTextViews. Both inflate
 * overloads create the tree, attach it only on request and then call bind. bind performs six
 * lookups in a fixed order and, only when all succeed, constructs the instance. A missing child
 * ends the sequence with a NullPointerException naming that child's id.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.ui.view.DinTextView;

/**
 * Holds final references only, so an instance stays tied to the one view tree it was built from.
 */
public final class TodayInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLivery;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final LinearLayout llWarehousing;

  /**
   * Typed as DinTextView, so bind requires the view under this id to be a DinTextView.
   */
  @NonNull
  public final DinTextView tvDelivery;

  @NonNull
  public final DinTextView tvTotal;

  @NonNull
  public final DinTextView tvWarehousing;

  private TodayInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLivery,
      @NonNull LinearLayout llManage, @NonNull LinearLayout llWarehousing,
      @NonNull DinTextView tvDelivery, @NonNull DinTextView tvTotal,
      @NonNull DinTextView tvWarehousing) {
    this.rootView = rootView;
    this.llLivery = llLivery;
    this.llManage = llManage;
    this.llWarehousing = llWarehousing;
    this.tvDelivery = tvDelivery;
    this.tvTotal = tvTotal;
    this.tvWarehousing = tvWarehousing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller places the returned root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the root gets layout params that suit it; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.today_info_layout, parent, false);
    // addView on a null parent throws, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only the first absent view is reported: if both llManage and tvTotal were absent, the break
    // happens at llManage and tvTotal is never searched.
    missingId: {
      id = R.id.llLivery;
      LinearLayout llLivery = rootView.findViewById(id);
      if (llLivery == null) {
        break missingId;
      }

      id = R.id.llManage;
      LinearLayout llManage = rootView.findViewById(id);
      if (llManage == null) {
        break missingId;
      }

      id = R.id.llWarehousing;
      LinearLayout llWarehousing = rootView.findViewById(id);
      if (llWarehousing == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      // The generic findViewById result is cast to DinTextView on assignment, so a view of another
      // class under this id throws ClassCastException rather than returning null.
      DinTextView tvDelivery = rootView.findViewById(id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      DinTextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvWarehousing;
      DinTextView tvWarehousing = rootView.findViewById(id);
      if (tvWarehousing == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new TodayInfoLayoutBinding((LinearLayout) rootView, llLivery, llManage, llWarehousing,
          tvDelivery, tvTotal, tvWarehousing);
    }
    // Turns the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
