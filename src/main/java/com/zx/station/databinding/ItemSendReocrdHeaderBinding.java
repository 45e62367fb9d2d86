/*
 * Gives typed access to the views of the item_send_reocrd_header layout, whose root is a
 * LinearLayout. Its ids include every id the plain send-record item binds, plus a batch-select
 * check box, a FrameLayout flContent, a RelativeLayout title row and two record text views. The
 * inflate overloads create the tree and hand its root to bind. bind resolves all eighteen views by
 * id in a fixed order and throws with the first missing id's resource name. Fields are final and
 * assigned only in the private constructor, so an instance exists only after every lookup has
 * succeeded.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class ItemSendReocrdHeaderBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; its LinearLayout type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking it reports check_batch_select no matter what else
   * is missing.
   */
  @NonNull
  public final CheckBox checkBatchSelect;

  @NonNull
  public final CheckBox checkSendUser;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgCallPhone;

  @NonNull
  public final ImageView ivEnterDetail;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final RelativeLayout llOddNum;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Typed RelativeLayout; because findViewById's result is assigned to this type, a different view
   * class under this id fails in bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rySendLogTitle;

  @NonNull
  public final TextView tvOddNumber;

  @NonNull
  public final TextView tvSendRecordData;

  @NonNull
  public final TextView tvSendRecordTime;

  @NonNull
  public final TextView tvSendUserCode;

  @NonNull
  public final TextView tvSendUserContent;

  @NonNull
  public final TextView tvSendUserModel;

  @NonNull
  public final TextView tvSendUserPhone;

  @NonNull
  public final TextView tvllOddNum;

  private ItemSendReocrdHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBatchSelect, @NonNull CheckBox checkSendUser,
      @NonNull FrameLayout flContent, @NonNull ImageView imgCallPhone,
      @NonNull ImageView ivEnterDetail, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llDetail, @NonNull RelativeLayout llOddNum,
      @NonNull LinearLayout llStatus, @NonNull RelativeLayout rySendLogTitle,
      @NonNull TextView tvOddNumber, @NonNull TextView tvSendRecordData,
      @NonNull TextView tvSendRecordTime, @NonNull TextView tvSendUserCode,
      @NonNull TextView tvSendUserContent, @NonNull TextView tvSendUserModel,
      @NonNull TextView tvSendUserPhone, @NonNull TextView tvllOddNum) {
    this.rootView = rootView;
    this.checkBatchSelect = checkBatchSelect;
    this.checkSendUser = checkSendUser;
    this.flContent = flContent;
    this.imgCallPhone = imgCallPhone;
    this.ivEnterDetail = ivEnterDetail;
    this.llCode = llCode;
    this.llDetail = llDetail;
    this.llOddNum = llOddNum;
    this.llStatus = llStatus;
    this.rySendLogTitle = rySendLogTitle;
    this.tvOddNumber = tvOddNumber;
    this.tvSendRecordData = tvSendRecordData;
    this.tvSendRecordTime = tvSendRecordTime;
    this.tvSendUserCode = tvSendUserCode;
    this.tvSendUserContent = tvSendUserContent;
    this.tvSendUserModel = tvSendUserModel;
    this.tvSendUserPhone = tvSendUserPhone;
    this.tvllOddNum = tvllOddNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendReocrdHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent, so no parent-specific layout params are
    // generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendReocrdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent serves only for layout params, and attaching
    // happens in the separate addView step.
    View root = inflater.inflate(R.layout.item_send_reocrd_header, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendReocrdHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // findViewById searches the root and its descendants and returns the first match, so if an id
    // appears more than once in this layout, only one of those views is bound. A break leaves id
    // at the first id not found.
    missingId: {
      id = R.id.check_batch_select;
      CheckBox checkBatchSelect = rootView.findViewById(id);
      if (checkBatchSelect == null) {
        break missingId;
      }

      id = R.id.check_send_user;
      CheckBox checkSendUser = rootView.findViewById(id);
      if (checkSendUser == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_call_phone;
      ImageView imgCallPhone = rootView.findViewById(id);
      if (imgCallPhone == null) {
        break missingId;
      }

      id = R.id.iv_enter_detail;
      ImageView ivEnterDetail = rootView.findViewById(id);
      if (ivEnterDetail == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llOddNum;
      RelativeLayout llOddNum = rootView.findViewById(id);
      if (llOddNum == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ry_send_log_title;
      RelativeLayout rySendLogTitle = rootView.findViewById(id);
      if (rySendLogTitle == null) {
        break missingId;
      }

      id = R.id.tv_odd_number;
      TextView tvOddNumber = rootView.findViewById(id);
      if (tvOddNumber == null) {
        break missingId;
      }

      id = R.id.tv_send_record_data;
      TextView tvSendRecordData = rootView.findViewById(id);
      if (tvSendRecordData == null) {
        break missingId;
      }

      id = R.id.tv_send_record_time;
      TextView tvSendRecordTime = rootView.findViewById(id);
      if (tvSendRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_send_user_code;
      TextView tvSendUserCode = rootView.findViewById(id);
      if (tvSendUserCode == null) {
        break missingId;
      }

      id = R.id.tv_send_user_content;
      TextView tvSendUserContent = rootView.findViewById(id);
      if (tvSendUserContent == null) {
        break missingId;
      }

      id = R.id.tv_send_user_model;
      TextView tvSendUserModel = rootView.findViewById(id);
      if (tvSendUserModel == null) {
        break missingId;
      }

      id = R.id.tv_send_user_phone;
      TextView tvSendUserPhone = rootView.findViewById(id);
      if (tvSendUserPhone == null) {
        break missingId;
      }

      id = R.id.tvllOddNum;
      TextView tvllOddNum = rootView.findViewById(id);
      if (tvllOddNum == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups found their views. Many arguments share a type, so
      // their order must match the constructor's parameter order exactly.
      return new ItemSendReocrdHeaderBinding((LinearLayout) rootView, checkBatchSelect,
          checkSendUser, flContent, imgCallPhone, ivEnterDetail, llCode, llDetail, llOddNum,
          llStatus, rySendLogTitle, tvOddNumber, tvSendRecordData, tvSendRecordTime, tvSendUserCode,
          tvSendUserContent, tvSendUserModel, tvSendUserPhone, tvllOddNum);
    }
    // Example: if only ry_send_log_title is missing, nine lookups pass and the tenth breaks with
    // id set to R.id.ry_send_log_title. The thrown message then ends with that id's full
    // package:id/ry_send_log_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
