/*
 * Gives typed access to the views of the item_send_reocrd layout, whose root is a FrameLayout, so
 * callers use fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves each view by id once, in a fixed order, and stops with
 * the resource name of the first id it cannot find. All fields are final and set only by the
 * private constructor, so every instance comes from bind with each view non-null.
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

public final class ItemSendReocrdBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and handed out through getRoot, which is what
   * ViewBinding requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkSendUser;

  @NonNull
  public final ImageView imgCallPhone;

  @NonNull
  public final ImageView ivEnterDetail;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * Typed RelativeLayout: bind assigns the lookup result straight to this type, so a view of
   * another class under this id makes bind fail with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llOddNum;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvOddNumber;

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

  private ItemSendReocrdBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkSendUser,
      @NonNull ImageView imgCallPhone, @NonNull ImageView ivEnterDetail,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llDetail,
      @NonNull RelativeLayout llOddNum, @NonNull LinearLayout llStatus,
      @NonNull TextView tvOddNumber, @NonNull TextView tvSendUserCode,
      @NonNull TextView tvSendUserContent, @NonNull TextView tvSendUserModel,
      @NonNull TextView tvSendUserPhone, @NonNull TextView tvllOddNum) {
    this.rootView = rootView;
    this.checkSendUser = checkSendUser;
    this.imgCallPhone = imgCallPhone;
    this.ivEnterDetail = ivEnterDetail;
    this.llCode = llCode;
    this.llDetail = llDetail;
    this.llOddNum = llOddNum;
    this.llStatus = llStatus;
    this.tvOddNumber = tvOddNumber;
    this.tvSendUserCode = tvSendUserCode;
    this.tvSendUserContent = tvSendUserContent;
    this.tvSendUserModel = tvSendUserModel;
    this.tvSendUserPhone = tvSendUserPhone;
    this.tvllOddNum = tvllOddNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendReocrdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendReocrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attaching is
    // always left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_send_reocrd, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendReocrdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before looking it up, so a break leaves id naming exactly the first
    // missing view and skips the rest; findViewById checks the root and its descendants.
    missingId: {
      id = R.id.check_send_user;
      CheckBox checkSendUser = rootView.findViewById(id);
      if (checkSendUser == null) {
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

      id = R.id.tv_odd_number;
      TextView tvOddNumber = rootView.findViewById(id);
      if (tvOddNumber == null) {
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

      // Reached only when all thirteen lookups succeeded; the cast requires the root passed in to
      // be a FrameLayout.
      return new ItemSendReocrdBinding((FrameLayout) rootView, checkSendUser, imgCallPhone,
          ivEnterDetail, llCode, llDetail, llOddNum, llStatus, tvOddNumber, tvSendUserCode,
          tvSendUserContent, tvSendUserModel, tvSendUserPhone, tvllOddNum);
    }
    // Example: if tv_send_user_phone is absent, the first eleven lookups pass and id is still
    // R.id.tv_send_user_phone. getResourceName then yields its full name in
    // package:id/tv_send_user_phone form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
