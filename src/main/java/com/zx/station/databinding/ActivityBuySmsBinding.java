/*
 * Binds the activity_buy_sms layout, whose root is a NestedScrollView, to seventeen typed view
 * fields used by the screen. Both inflate overloads inflate without attaching, add the root to the
 * parent only when asked, and hand it to bind. bind checks each child id in a fixed order and
 * throws on the first one it cannot find. cBg is not looked up by id: it is the root view itself,
 * so cBg and getRoot return the same object.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.ui.view.DinTextView;
import com.zx.station.ui.view.PayView;

import widget.BaseToolBar;
import widget.CardView;

public final class ActivityBuySmsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final NestedScrollView cBg;

  @NonNull
  public final FrameLayout fySmsPackageLabel;

  @NonNull
  public final CardView llMessage;

  @NonNull
  public final ConstraintLayout llNoTake;

  @NonNull
  public final RelativeLayout llSend;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final PayView payView;

  @NonNull
  public final RecyclerView rvSmsPackage;

  @NonNull
  public final BaseToolBar toolBarBuySms;

  @NonNull
  public final DinTextView tvBalance;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPayMethodLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final DinTextView tvRechargePhone;

  @NonNull
  public final TextView tvRechargePhoneLabel;

  @NonNull
  public final TextView tvRemainSmsCountLabel;

  /**
   * Receives the root twice, as rootView and as cBg. bind has already checked every other argument
   * for null before calling this.
   */
  private ActivityBuySmsBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView cBg,
      @NonNull FrameLayout fySmsPackageLabel, @NonNull CardView llMessage,
      @NonNull ConstraintLayout llNoTake, @NonNull RelativeLayout llSend,
      @NonNull LinearLayout llTop, @NonNull PayView payView, @NonNull RecyclerView rvSmsPackage,
      @NonNull BaseToolBar toolBarBuySms, @NonNull DinTextView tvBalance,
      @NonNull TextView tvBottomTip, @NonNull TextView tvBuy, @NonNull TextView tvPayMethodLabel,
      @NonNull TextView tvPrice, @NonNull DinTextView tvRechargePhone,
      @NonNull TextView tvRechargePhoneLabel, @NonNull TextView tvRemainSmsCountLabel) {
    this.rootView = rootView;
    this.cBg = cBg;
    this.fySmsPackageLabel = fySmsPackageLabel;
    this.llMessage = llMessage;
    this.llNoTake = llNoTake;
    this.llSend = llSend;
    this.llTop = llTop;
    this.payView = payView;
    this.rvSmsPackage = rvSmsPackage;
    this.toolBarBuySms = toolBarBuySms;
    this.tvBalance = tvBalance;
    this.tvBottomTip = tvBottomTip;
    this.tvBuy = tvBuy;
    this.tvPayMethodLabel = tvPayMethodLabel;
    this.tvPrice = tvPrice;
    this.tvRechargePhone = tvRechargePhone;
    this.tvRechargePhoneLabel = tvRechargePhoneLabel;
    this.tvRemainSmsCountLabel = tvRemainSmsCountLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuySmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into parent LayoutParams
    // and the view is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so bind gets the layout root; with true it
    // would get the parent instead.
    View root = inflater.inflate(R.layout.activity_buy_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuySmsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break leaves it naming the view that was not
    // found.
    int id;
    missingId: {
      // Taken from the root by cast rather than by id, so it needs no null check. A root of
      // another type throws ClassCastException before any child is looked up.
      NestedScrollView cBg = (NestedScrollView) rootView;

      // Each id is stored before its lookup. For example, if payView is absent, the five earlier
      // lookups succeed, the break fires with id equal to R.id.payView, and the message names that
      // id.
      id = R.id.fy_sms_package_label;
      FrameLayout fySmsPackageLabel = rootView.findViewById(id);
      if (fySmsPackageLabel == null) {
        break missingId;
      }

      id = R.id.llMessage;
      CardView llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llNoTake;
      ConstraintLayout llNoTake = rootView.findViewById(id);
      if (llNoTake == null) {
        break missingId;
      }

      id = R.id.llSend;
      RelativeLayout llSend = rootView.findViewById(id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.payView;
      PayView payView = rootView.findViewById(id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.rv_sms_package;
      RecyclerView rvSmsPackage = rootView.findViewById(id);
      if (rvSmsPackage == null) {
        break missingId;
      }

      id = R.id.toolBar_buy_sms;
      BaseToolBar toolBarBuySms = rootView.findViewById(id);
      if (toolBarBuySms == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      DinTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      TextView tvBottomTip = rootView.findViewById(id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_label;
      TextView tvPayMethodLabel = rootView.findViewById(id);
      if (tvPayMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recharge_phone;
      DinTextView tvRechargePhone = rootView.findViewById(id);
      if (tvRechargePhone == null) {
        break missingId;
      }

      id = R.id.tv_recharge_phone_label;
      TextView tvRechargePhoneLabel = rootView.findViewById(id);
      if (tvRechargePhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_remain_sms_count_label;
      TextView tvRemainSmsCountLabel = rootView.findViewById(id);
      if (tvRemainSmsCountLabel == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as cBg.
      return new ActivityBuySmsBinding((NestedScrollView) rootView, cBg, fySmsPackageLabel,
          llMessage, llNoTake, llSend, llTop, payView, rvSmsPackage, toolBarBuySms, tvBalance,
          tvBottomTip, tvBuy, tvPayMethodLabel, tvPrice, tvRechargePhone, tvRechargePhoneLabel,
          tvRemainSmsCountLabel);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
