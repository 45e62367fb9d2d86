/*
 * Binds the delivery screen, a ConstraintLayout holding a BaseToolBar, a DeliveryScanView, an
 * included more-package section, four containers and many TextViews. bind resolves eighteen ids in
 * a fixed order and builds the binding only if every lookup succeeds. One of those ids, llContent,
 * is taken from the com.azhon.appupdate library's resource class instead of the app's own. The
 * included section is passed to DeliveryMoreLayoutBinding.bind, so its checks run between the
 * llContentItem and switch2 lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.page.delivery.view.DeliveryScanView;

import widget.BaseToolBar;

public final class DeliveryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentItem;

  /**
   * A nested binding built from the view found under the morePackage id, not that view itself.
   */
  @NonNull
  public final DeliveryMoreLayoutBinding morePackage;

  /**
   * Typed as a TextView, so the view under switch2 must be a TextView or a subclass, such as a
   * Switch.
   */
  @NonNull
  public final TextView switch2;

  @NonNull
  public final TextView tvComplete;

  /**
   * The app's own view class from the delivery page package; the layout must declare that class
   * under this id, or the lookup throws ClassCastException.
   */
  @NonNull
  public final DeliveryScanView tvDeliveryScanView;

  @NonNull
  public final BaseToolBar tvDeliveryToolBar;

  @NonNull
  public final TextView tvHistoricalArticleNumber;

  @NonNull
  public final TextView tvHistoricalOrderNumber;

  @NonNull
  public final TextView tvHistoricalPhone;

  @NonNull
  public final TextView tvHistoricalStatus;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvOrderNumberManual;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRevoke;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private DeliveryLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flTop,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentItem, @NonNull DeliveryMoreLayoutBinding morePackage,
      @NonNull TextView switch2, @NonNull TextView tvComplete,
      @NonNull DeliveryScanView tvDeliveryScanView, @NonNull BaseToolBar tvDeliveryToolBar,
      @NonNull TextView tvHistoricalArticleNumber, @NonNull TextView tvHistoricalOrderNumber,
      @NonNull TextView tvHistoricalPhone, @NonNull TextView tvHistoricalStatus,
      @NonNull TextView tvMode, @NonNull TextView tvOrderNumberManual, @NonNull TextView tvRemark,
      @NonNull TextView tvRevoke, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llContentItem = llContentItem;
    this.morePackage = morePackage;
    this.switch2 = switch2;
    this.tvComplete = tvComplete;
    this.tvDeliveryScanView = tvDeliveryScanView;
    this.tvDeliveryToolBar = tvDeliveryToolBar;
    this.tvHistoricalArticleNumber = tvHistoricalArticleNumber;
    this.tvHistoricalOrderNumber = tvHistoricalOrderNumber;
    this.tvHistoricalPhone = tvHistoricalPhone;
    this.tvHistoricalStatus = tvHistoricalStatus;
    this.tvMode = tvMode;
    this.tvOrderNumberManual = tvOrderNumberManual;
    this.tvRemark = tvRemark;
    this.tvRevoke = tvRevoke;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the screen unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.delivery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups follow this order, so when several views are missing, only the earliest one
      // here is reported. For example, if flTop and tvTip are both missing, the message names
      // flTop.
      id = R.id.flTop;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // The id comes from the com.azhon.appupdate library's resource class, not the app's R, so
      // this lookup finds the view only if the layout carries the id value that class defines.
      id = com.azhon.appupdate.R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llContentItem;
      LinearLayout llContentItem = rootView.findViewById(id);
      if (llContentItem == null) {
        break missingId;
      }

      id = R.id.morePackage;
      // Fetched as a plain View; the nested bind does its own lookups on it.
      View morePackage = rootView.findViewById(id);
      if (morePackage == null) {
        break missingId;
      }
      // Runs before switch2 is searched, so a failure inside the included section surfaces first,
      // and whatever DeliveryMoreLayoutBinding.bind throws propagates out of this method.
      DeliveryMoreLayoutBinding binding_morePackage = DeliveryMoreLayoutBinding.bind(morePackage);

      id = R.id.switch2;
      TextView switch2 = rootView.findViewById(id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvDeliveryScanView;
      DeliveryScanView tvDeliveryScanView = rootView.findViewById(id);
      if (tvDeliveryScanView == null) {
        break missingId;
      }

      id = R.id.tvDeliveryToolBar;
      // Must be a widget.BaseToolBar or a subclass; any other class under this id throws
      // ClassCastException.
      BaseToolBar tvDeliveryToolBar = rootView.findViewById(id);
      if (tvDeliveryToolBar == null) {
        break missingId;
      }

      id = R.id.tvHistoricalArticleNumber;
      TextView tvHistoricalArticleNumber = rootView.findViewById(id);
      if (tvHistoricalArticleNumber == null) {
        break missingId;
      }

      id = R.id.tvHistoricalOrderNumber;
      TextView tvHistoricalOrderNumber = rootView.findViewById(id);
      if (tvHistoricalOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvHistoricalPhone;
      TextView tvHistoricalPhone = rootView.findViewById(id);
      if (tvHistoricalPhone == null) {
        break missingId;
      }

      id = R.id.tvHistoricalStatus;
      TextView tvHistoricalStatus = rootView.findViewById(id);
      if (tvHistoricalStatus == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberManual;
      TextView tvOrderNumberManual = rootView.findViewById(id);
      if (tvOrderNumberManual == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRevoke;
      TextView tvRevoke = rootView.findViewById(id);
      if (tvRevoke == null) {
        break missingId;
      }

      // The tvTip id is also used by the data sync header, but findViewById searches only this
      // root's tree, so the two layouts do not interfere.
      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise it throws after all
      // eighteen lookups have succeeded.
      return new DeliveryLayoutBinding((ConstraintLayout) rootView, flTop, llBottom, llContent,
          llContentItem, binding_morePackage, switch2, tvComplete, tvDeliveryScanView,
          tvDeliveryToolBar, tvHistoricalArticleNumber, tvHistoricalOrderNumber, tvHistoricalPhone,
          tvHistoricalStatus, tvMode, tvOrderNumberManual, tvRemark, tvRevoke, tvTip);
    }
    // Every break follows an assignment to id, so the message names the exact view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
