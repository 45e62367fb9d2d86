/*
 * Holds typed references to the views of the warehousing_layout resource, so callers reach each
 * widget through a final field instead of repeated lookups. Either inflate method builds the view
 * tree from that layout and passes its root to bind. bind looks up every required child by id in a
 * fixed order and only then calls the private constructor; a caller that already has a tree can
 * call bind directly. The binding stores references only and keeps no other state. Every field is
 * set once and is non-null, because bind refuses to build a binding when any looked-up view is
 * absent.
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
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.page.warehousing.view.ZScanView;
import com.zx.station.ui.view.CusBgTextView;

/**
 * Instances can only come from bind, since the constructor is private; implementing ViewBinding
 * lets generic code reach the tree through getRoot.
 */
public final class WarehousingLayoutBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts it to FrameLayout, so a layout whose root is another
   * type fails with ClassCastException when the binding is built.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as CusBgTextView rather than TextView, so the element carrying this id must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CusBgTextView ctComplete;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHistoricalData;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llScanTip;

  @NonNull
  public final LinearLayout llSelectPhoneEndType;

  @NonNull
  public final LinearLayout llSelectType;

  @NonNull
  public final TextView retryScan;

  @NonNull
  public final ZScanView scanView;

  @NonNull
  public final TextView switch2;

  @NonNull
  public final TextView tvAB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvEditSingle;

  @NonNull
  public final TextView tvHistoricalArticleNumber;

  @NonNull
  public final TextView tvHistoricalOrderNumber;

  @NonNull
  public final TextView tvHistoricalOrderNumberExpress;

  @NonNull
  public final TextView tvHistoricalPhone;

  @NonNull
  public final TextView tvHistoricalStatus;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberManual;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneManual;

  @NonNull
  public final TextView tvPrintTip;

  @NonNull
  public final TextView tvReSubmit;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final TextView tvType;

  /**
   * Only stores its arguments and checks nothing, because its sole caller, bind, has already
   * confirmed that each view is non-null. Parameters follow field order, so adding a view means
   * changing the field, this list, the assignments and the call in bind together.
   */
  private WarehousingLayoutBinding(@NonNull FrameLayout rootView, @NonNull CusBgTextView ctComplete,
      @NonNull FrameLayout flTitle, @NonNull FrameLayout flTop, @NonNull ImageView imgBack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llHistoricalData,
      @NonNull LinearLayout llOrderNumber, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llScanTip, @NonNull LinearLayout llSelectPhoneEndType,
      @NonNull LinearLayout llSelectType, @NonNull TextView retryScan, @NonNull ZScanView scanView,
      @NonNull TextView switch2, @NonNull TextView tvAB, @NonNull TextView tvC,
      @NonNull TextView tvEditSingle, @NonNull TextView tvHistoricalArticleNumber,
      @NonNull TextView tvHistoricalOrderNumber, @NonNull TextView tvHistoricalOrderNumberExpress,
      @NonNull TextView tvHistoricalPhone, @NonNull TextView tvHistoricalStatus,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderNumberManual,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneManual, @NonNull TextView tvPrintTip,
      @NonNull TextView tvReSubmit, @NonNull TextView tvScanTip, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ctComplete = ctComplete;
    this.flTitle = flTitle;
    this.flTop = flTop;
    this.imgBack = imgBack;
    this.llBottom = llBottom;
    this.llHistoricalData = llHistoricalData;
    this.llOrderNumber = llOrderNumber;
    this.llPhone = llPhone;
    this.llScanTip = llScanTip;
    this.llSelectPhoneEndType = llSelectPhoneEndType;
    this.llSelectType = llSelectType;
    this.retryScan = retryScan;
    this.scanView = scanView;
    this.switch2 = switch2;
    this.tvAB = tvAB;
    this.tvC = tvC;
    this.tvEditSingle = tvEditSingle;
    this.tvHistoricalArticleNumber = tvHistoricalArticleNumber;
    this.tvHistoricalOrderNumber = tvHistoricalOrderNumber;
    this.tvHistoricalOrderNumberExpress = tvHistoricalOrderNumberExpress;
    this.tvHistoricalPhone = tvHistoricalPhone;
    this.tvHistoricalStatus = tvHistoricalStatus;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberManual = tvOrderNumberManual;
    this.tvPhone = tvPhone;
    this.tvPhoneManual = tvPhoneManual;
    this.tvPrintTip = tvPrintTip;
    this.tvReSubmit = tvReSubmit;
    this.tvScanTip = tvScanTip;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that was passed to bind, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static WarehousingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to resolve against, and the
    // root is not attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehousingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for the root from the
    // parent's type, while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.warehousing_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The root is attached before bind runs, so bind sees the same tree
    // either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views and only gathers references, so it works on any tree built from this layout,
   * including one inflated elsewhere.
   */
  @NonNull
  public static WarehousingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // names the first view that was not found, and every later lookup is skipped.
    missingId: {
      id = R.id.ctComplete;
      // findViewById searches rootView and all its descendants and returns null when nothing
      // carries the id, which is the case each null check catches.
      CusBgTextView ctComplete = rootView.findViewById(id);
      if (ctComplete == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llHistoricalData;
      LinearLayout llHistoricalData = rootView.findViewById(id);
      if (llHistoricalData == null) {
        break missingId;
      }

      id = R.id.llOrderNumber;
      LinearLayout llOrderNumber = rootView.findViewById(id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llScanTip;
      LinearLayout llScanTip = rootView.findViewById(id);
      if (llScanTip == null) {
        break missingId;
      }

      id = R.id.llSelectPhoneEndType;
      LinearLayout llSelectPhoneEndType = rootView.findViewById(id);
      if (llSelectPhoneEndType == null) {
        break missingId;
      }

      id = R.id.llSelectType;
      LinearLayout llSelectType = rootView.findViewById(id);
      if (llSelectType == null) {
        break missingId;
      }

      id = R.id.retryScan;
      TextView retryScan = rootView.findViewById(id);
      if (retryScan == null) {
        break missingId;
      }

      // Like ctComplete, this lookup is typed to a custom class, ZScanView, so a different widget
      // under this id fails at the assignment rather than at a null check.
      id = R.id.scanView;
      ZScanView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.switch2;
      TextView switch2 = rootView.findViewById(id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.tvAB;
      TextView tvAB = rootView.findViewById(id);
      if (tvAB == null) {
        break missingId;
      }

      id = R.id.tvC;
      TextView tvC = rootView.findViewById(id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tvEditSingle;
      TextView tvEditSingle = rootView.findViewById(id);
      if (tvEditSingle == null) {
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

      id = R.id.tvHistoricalOrderNumberExpress;
      TextView tvHistoricalOrderNumberExpress = rootView.findViewById(id);
      if (tvHistoricalOrderNumberExpress == null) {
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

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberManual;
      TextView tvOrderNumberManual = rootView.findViewById(id);
      if (tvOrderNumberManual == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneManual;
      TextView tvPhoneManual = rootView.findViewById(id);
      if (tvPhoneManual == null) {
        break missingId;
      }

      id = R.id.tvPrintTip;
      TextView tvPrintTip = rootView.findViewById(id);
      if (tvPrintTip == null) {
        break missingId;
      }

      id = R.id.tvReSubmit;
      TextView tvReSubmit = rootView.findViewById(id);
      if (tvReSubmit == null) {
        break missingId;
      }

      id = R.id.tvScanTip;
      TextView tvScanTip = rootView.findViewById(id);
      if (tvScanTip == null) {
        break missingId;
      }

      // Last of thirty required lookups; a missing view here is reported only after all
      // twenty-nine before it were found.
      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast of rootView happens here, after
      // every lookup, so a root of the wrong type surfaces only when all children exist.
      return new WarehousingLayoutBinding((FrameLayout) rootView, ctComplete, flTitle, flTop,
          imgBack, llBottom, llHistoricalData, llOrderNumber, llPhone, llScanTip,
          llSelectPhoneEndType, llSelectType, retryScan, scanView, switch2, tvAB, tvC, tvEditSingle,
          tvHistoricalArticleNumber, tvHistoricalOrderNumber, tvHistoricalOrderNumberExpress,
          tvHistoricalPhone, tvHistoricalStatus, tvOrderNumber, tvOrderNumberManual, tvPhone,
          tvPhoneManual, tvPrintTip, tvReSubmit, tvScanTip, tvType);
    }
    // Turns the numeric id into a resource name of the form package:id/entry. For example, if
    // ctComplete is found but flTitle is not, id holds R.id.flTitle and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
