/*
 * Binds the R.layout.station_info_layout form: a LinearLayout root holding five CustomEditText
 * inputs, a Button, three ImageViews, two nested LinearLayouts, a BaseToolBar and seven TextViews.
 * Inflation goes through the inflate overloads into bind, which looks up all nineteen children by
 * id one after another and only then calls the private constructor. Every field is final and set
 * once in that constructor, so the binding is a fixed record of which view objects the layout
 * produced. Changing the layout's ids or view types needs matching changes in the fields, the
 * constructor parameters and the lookups in bind.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.weight.CustomEditText;

import widget.BaseToolBar;

public final class StationInfoLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that type; getRoot returns it
   * with the same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComplete;

  /**
   * The five CustomEditText fields take whatever view findViewById returns for their ids, so each
   * of those ids must name a CustomEditText in the layout.
   */
  @NonNull
  public final CustomEditText edAddress;

  @NonNull
  public final CustomEditText edCity;

  @NonNull
  public final CustomEditText edPhone;

  @NonNull
  public final CustomEditText edStationName;

  @NonNull
  public final CustomEditText edUserName;

  @NonNull
  public final ImageView ivSelectCardBack;

  @NonNull
  public final ImageView ivSelectCardFront;

  @NonNull
  public final ImageView ivSelectFrontDoor;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final BaseToolBar stationInfoToolbar;

  @NonNull
  public final TextView tvEditTip;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvFrontDoor;

  @NonNull
  public final TextView tvFrontDoorError;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvIdcardError;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameters are in the same order as the lookups in bind and the field declarations. Because
   * several parameters share a type, swapping two of the same type would still type-check but bind
   * the wrong views.
   */
  private StationInfoLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnComplete,
      @NonNull CustomEditText edAddress, @NonNull CustomEditText edCity,
      @NonNull CustomEditText edPhone, @NonNull CustomEditText edStationName,
      @NonNull CustomEditText edUserName, @NonNull ImageView ivSelectCardBack,
      @NonNull ImageView ivSelectCardFront, @NonNull ImageView ivSelectFrontDoor,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llEdit,
      @NonNull BaseToolBar stationInfoToolbar, @NonNull TextView tvEditTip,
      @NonNull TextView tvErrorTip, @NonNull TextView tvFrontDoor,
      @NonNull TextView tvFrontDoorError, @NonNull TextView tvIdCard,
      @NonNull TextView tvIdcardError, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.edAddress = edAddress;
    this.edCity = edCity;
    this.edPhone = edPhone;
    this.edStationName = edStationName;
    this.edUserName = edUserName;
    this.ivSelectCardBack = ivSelectCardBack;
    this.ivSelectCardFront = ivSelectCardFront;
    this.ivSelectFrontDoor = ivSelectFrontDoor;
    this.llContainer = llContainer;
    this.llEdit = llEdit;
    this.stationInfoToolbar = stationInfoToolbar;
    this.tvEditTip = tvEditTip;
    this.tvErrorTip = tvErrorTip;
    this.tvFrontDoor = tvFrontDoor;
    this.tvFrontDoorError = tvFrontDoorError;
    this.tvIdCard = tvIdCard;
    this.tvIdcardError = tvIdcardError;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the layout's own root rather than the
    // parent, which bind needs for its LinearLayout cast. addView attaches it afterwards and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.station_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationInfoLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field declaration order, so when several views are missing the exception
    // names the earliest, for example btn_complete before tv_status. id is reassigned before every
    // lookup, so it always matches the lookup that failed.
    missingId: {
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.edAddress;
      CustomEditText edAddress = rootView.findViewById(id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.edCity;
      CustomEditText edCity = rootView.findViewById(id);
      if (edCity == null) {
        break missingId;
      }

      id = R.id.edPhone;
      CustomEditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edStationName;
      CustomEditText edStationName = rootView.findViewById(id);
      if (edStationName == null) {
        break missingId;
      }

      id = R.id.edUserName;
      CustomEditText edUserName = rootView.findViewById(id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.iv_select_card_back;
      ImageView ivSelectCardBack = rootView.findViewById(id);
      if (ivSelectCardBack == null) {
        break missingId;
      }

      id = R.id.iv_select_card_front;
      ImageView ivSelectCardFront = rootView.findViewById(id);
      if (ivSelectCardFront == null) {
        break missingId;
      }

      id = R.id.iv_select_front_door;
      ImageView ivSelectFrontDoor = rootView.findViewById(id);
      if (ivSelectFrontDoor == null) {
        break missingId;
      }

      // ll_container and ll_edit are searched from the root like every other id, so they may sit
      // at any depth. Views nested inside them are still found directly from the root.
      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.station_info_toolbar;
      BaseToolBar stationInfoToolbar = rootView.findViewById(id);
      if (stationInfoToolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit_tip;
      TextView tvEditTip = rootView.findViewById(id);
      if (tvEditTip == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = rootView.findViewById(id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_front_door;
      TextView tvFrontDoor = rootView.findViewById(id);
      if (tvFrontDoor == null) {
        break missingId;
      }

      id = R.id.tv_front_door_error;
      TextView tvFrontDoorError = rootView.findViewById(id);
      if (tvFrontDoorError == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_idcard_error;
      TextView tvIdcardError = rootView.findViewById(id);
      if (tvIdcardError == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups succeed. The root cast happens here,
      // after the children, so a wrong root type shows up as ClassCastException only in a layout
      // whose ids all resolve.
      return new StationInfoLayoutBinding((LinearLayout) rootView, btnComplete, edAddress, edCity,
          edPhone, edStationName, edUserName, ivSelectCardBack, ivSelectCardFront,
          ivSelectFrontDoor, llContainer, llEdit, stationInfoToolbar, tvEditTip, tvErrorTip,
          tvFrontDoor, tvFrontDoorError, tvIdCard, tvIdcardError, tvStatus);
    }
    // The id is turned into its full resource name, so the message shows the package, the id type
    // and an entry such as tv_idcard_error rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
