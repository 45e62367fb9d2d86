/*
 * Binds the scan_dial_phone_layout layout, whose ConstraintLayout root holds thirteen required
 * children, including views of the app's own types ZPhoneView, CusBgTextView and DinTextView. The
 * inflate overloads create the view and pass it to bind. bind looks up the children one by one by
 * ID and either hands all thirteen to the private constructor or throws on the first absent one.
 * Views are reached only through these final fields, which stay fixed for the binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.page.scan_dial.ZPhoneView;
import com.zx.station.ui.view.CusBgTextView;
import com.zx.station.ui.view.DinTextView;

public final class ScanDialPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed and looked up as a LinearLayout, not a ConstraintLayout.
   */
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final CusBgTextView ctCall;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final ZPhoneView mPhoneView;

  /**
   * Looked up as a plain TextView, so only TextView methods are available through it.
   */
  @NonNull
  public final TextView switch2;

  @NonNull
  public final TextView tvHelp;

  /**
   * Typed as DinTextView, so the view with ID tvPhone must be that class or a subclass of it. The
   * same holds for every field, and a view of the wrong class fails at its assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final DinTextView tvPhone;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSuccessTip;

  @NonNull
  public final TextView tvTip;

  private ScanDialPhoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clContent, @NonNull CusBgTextView ctCall, @NonNull FrameLayout flTitle,
      @NonNull ImageView imgBack, @NonNull ImageView ivDelete, @NonNull LinearLayout llSuccess,
      @NonNull ZPhoneView mPhoneView, @NonNull TextView switch2, @NonNull TextView tvHelp,
      @NonNull DinTextView tvPhone, @NonNull TextView tvRecord, @NonNull TextView tvSuccessTip,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ctCall = ctCall;
    this.flTitle = flTitle;
    this.imgBack = imgBack;
    this.ivDelete = ivDelete;
    this.llSuccess = llSuccess;
    this.mPhoneView = mPhoneView;
    this.switch2 = switch2;
    this.tvHelp = tvHelp;
    this.tvPhone = tvPhone;
    this.tvRecord = tvRecord;
    this.tvSuccessTip = tvSuccessTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanDialPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanDialPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. parent, when given, only supplies layout params, and attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.scan_dial_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanDialPhoneLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are checked in field order from clContent to tvTip. Because id is set before each
    // search, a null result breaks out with id naming that view, so only the first missing view is
    // reported. For example, a layout without iv_delete passes the first four checks and fails
    // there, before ll_success is tried.
    missingId: {
      id = R.id.clContent;
      LinearLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ctCall;
      CusBgTextView ctCall = rootView.findViewById(id);
      if (ctCall == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = rootView.findViewById(id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.mPhoneView;
      ZPhoneView mPhoneView = rootView.findViewById(id);
      if (mPhoneView == null) {
        break missingId;
      }

      id = R.id.switch2;
      TextView switch2 = rootView.findViewById(id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      DinTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvSuccessTip;
      TextView tvSuccessTip = rootView.findViewById(id);
      if (tvSuccessTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws.
      return new ScanDialPhoneLayoutBinding((ConstraintLayout) rootView, clContent, ctCall, flTitle,
          imgBack, ivDelete, llSuccess, mPhoneView, switch2, tvHelp, tvPhone, tvRecord, tvSuccessTip,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
