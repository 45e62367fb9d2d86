/*
 * Inflates or wraps the mine_layout screen and gives typed references to eleven child views, among
 * them a station info block, two SMS count areas, an operation list and balance figures. Both
 * inflate overloads end in bind. bind resolves every child once by ID and throws naming the first
 * one missing, so a constructed instance has no null fields. The root must be a LinearLayout, and
 * getRoot returns that same object.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.ui.view.DinTextView;

public final class MineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llStationInfo;

  /**
   * This field is a LinearLayoutCompat while lyUseSmsCount below is a plain LinearLayout. Each
   * field type must match the view class the layout declares under that ID, because a mismatch
   * raises ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final LinearLayoutCompat lyRemainSmsCount;

  @NonNull
  public final LinearLayout lyUseSmsCount;

  @NonNull
  public final RecyclerView rvMineOperation;

  @NonNull
  public final DinTextView tvBalance;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final DinTextView tvCumulative;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationPhone;

  @NonNull
  public final TextView tvStationStatus;

  private MineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat llStationInfo,
      @NonNull LinearLayoutCompat lyRemainSmsCount, @NonNull LinearLayout lyUseSmsCount,
      @NonNull RecyclerView rvMineOperation, @NonNull DinTextView tvBalance,
      @NonNull TextView tvBuy, @NonNull DinTextView tvCumulative, @NonNull TextView tvLogout,
      @NonNull TextView tvStationName, @NonNull TextView tvStationPhone,
      @NonNull TextView tvStationStatus) {
    this.rootView = rootView;
    this.llStationInfo = llStationInfo;
    this.lyRemainSmsCount = lyRemainSmsCount;
    this.lyUseSmsCount = lyUseSmsCount;
    this.rvMineOperation = rvMineOperation;
    this.tvBalance = tvBalance;
    this.tvBuy = tvBuy;
    this.tvCumulative = tvCumulative;
    this.tvLogout = tvLogout;
    this.tvStationName = tvStationName;
    this.tvStationPhone = tvStationPhone;
    this.tvStationStatus = tvStationStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then attached by hand, so the value returned is the layout
    // root, not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in a fixed order. The first null result breaks out with id still holding
    // that view's ID, which is then used to build the error message.
    missingId: {
      id = R.id.llStationInfo;
      LinearLayoutCompat llStationInfo = rootView.findViewById(id);
      if (llStationInfo == null) {
        break missingId;
      }

      // The field name is the camel-case form of the snake_case ID ly_remain_sms_count. Renaming
      // the ID in the layout means changing this R.id reference too.
      id = R.id.ly_remain_sms_count;
      LinearLayoutCompat lyRemainSmsCount = rootView.findViewById(id);
      if (lyRemainSmsCount == null) {
        break missingId;
      }

      id = R.id.ly_use_sms_count;
      LinearLayout lyUseSmsCount = rootView.findViewById(id);
      if (lyUseSmsCount == null) {
        break missingId;
      }

      id = R.id.rvMineOperation;
      RecyclerView rvMineOperation = rootView.findViewById(id);
      if (rvMineOperation == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      DinTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_cumulative;
      DinTextView tvCumulative = rootView.findViewById(id);
      if (tvCumulative == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_station_phone;
      TextView tvStationPhone = rootView.findViewById(id);
      if (tvStationPhone == null) {
        break missingId;
      }

      id = R.id.tv_station_status;
      TextView tvStationStatus = rootView.findViewById(id);
      if (tvStationStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new MineLayoutBinding((LinearLayout) rootView, llStationInfo, lyRemainSmsCount,
          lyUseSmsCount, rvMineOperation, tvBalance, tvBuy, tvCumulative, tvLogout, tvStationName,
          tvStationPhone, tvStationStatus);
    }
    // Example: if tv_buy is absent while the five views before it are found, id equals R.id.tv_buy
    // here, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
