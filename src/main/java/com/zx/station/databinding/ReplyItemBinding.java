/*
 * Wraps the views of the reply_item layout so callers reach its ten required children through
 * typed final fields instead of repeated lookups. Callers either inflate the layout here or bind a
 * view that is already inflated. Both paths end in bind, which finds every child by ID and hands
 * them to the private constructor. A layout that lacks any of the ten IDs never yields a binding,
 * because bind throws instead of returning partly filled fields.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class ReplyItemBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the root it is given to LinearLayout, so a root of any other
   * type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rySendLogTitle;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvSendRecordData;

  @NonNull
  public final TextView tvSendRecordTime;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvSendUserContent;

  @NonNull
  public final TextView tvSendUserModel;

  @NonNull
  public final TextView tvSendUserPhone;

  @NonNull
  public final TextView tvUnRead;

  @NonNull
  public final TextView tvUserReplyContent;

  /**
   * Private, so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ReplyItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rySendLogTitle,
      @NonNull TextView tvCallPhone, @NonNull TextView tvSendRecordData,
      @NonNull TextView tvSendRecordTime, @NonNull TextView tvSendSms,
      @NonNull TextView tvSendUserContent, @NonNull TextView tvSendUserModel,
      @NonNull TextView tvSendUserPhone, @NonNull TextView tvUnRead,
      @NonNull TextView tvUserReplyContent) {
    this.rootView = rootView;
    this.rySendLogTitle = rySendLogTitle;
    this.tvCallPhone = tvCallPhone;
    this.tvSendRecordData = tvSendRecordData;
    this.tvSendRecordTime = tvSendRecordTime;
    this.tvSendSms = tvSendSms;
    this.tvSendUserContent = tvSendUserContent;
    this.tvSendUserModel = tvSendUserModel;
    this.tvSendUserPhone = tvSendUserPhone;
    this.tvUnRead = tvUnRead;
    this.tvUserReplyContent = tvUserReplyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies its layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null and breaks
    // out of this block, id names the first missing view and later views are not checked. For
    // example, if tvSendSms is absent, the four lookups before it succeed, id is R.id.tvSendSms,
    // and the error names that ID.
    missingId: {
      id = R.id.ry_send_log_title;
      RelativeLayout rySendLogTitle = rootView.findViewById(id);
      if (rySendLogTitle == null) {
        break missingId;
      }

      id = R.id.tvCallPhone;
      TextView tvCallPhone = rootView.findViewById(id);
      if (tvCallPhone == null) {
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

      id = R.id.tvSendSms;
      TextView tvSendSms = rootView.findViewById(id);
      if (tvSendSms == null) {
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

      id = R.id.tvUnRead;
      TextView tvUnRead = rootView.findViewById(id);
      if (tvUnRead == null) {
        break missingId;
      }

      id = R.id.tv_user_reply_content;
      TextView tvUserReplyContent = rootView.findViewById(id);
      if (tvUserReplyContent == null) {
        break missingId;
      }

      return new ReplyItemBinding((LinearLayout) rootView, rySendLogTitle, tvCallPhone,
          tvSendRecordData, tvSendRecordTime, tvSendSms, tvSendUserContent, tvSendUserModel,
          tvSendUserPhone, tvUnRead, tvUserReplyContent);
    }
    // getResourceName yields a name of the form package:id/entry, so the message reads "Missing
    // required view with ID: " followed by a name ending in, say, tvSendSms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
