/*
 * Binds the activity_return_send layout, rooted at a LinearLayout, to two AppCompatCheckBox views
 * and three text views. inflate inflates without attaching, adds the root to parent only when
 * asked, and calls bind. bind looks up each child by id in a fixed order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class ActivityReturnSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btRightSend;

  @NonNull
  public final AppCompatCheckBox rbtReturnSendPhone;

  @NonNull
  public final AppCompatCheckBox rbtReturnSendSms;

  @NonNull
  public final TextView toolBarReturnSend;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so the only way to build one is through bind, after every view has been null-checked.
   */
  private ActivityReturnSendBinding(@NonNull LinearLayout rootView, @NonNull TextView btRightSend,
      @NonNull AppCompatCheckBox rbtReturnSendPhone, @NonNull AppCompatCheckBox rbtReturnSendSms,
      @NonNull TextView toolBarReturnSend, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btRightSend = btRightSend;
    this.rbtReturnSendPhone = rbtReturnSendPhone;
    this.rbtReturnSendSms = rbtReturnSendSms;
    this.toolBarReturnSend = toolBarReturnSend;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root itself reaches bind; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_return_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnSendBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break reports the right view.
    int id;
    missingId: {
      id = R.id.bt_right_send;
      TextView btRightSend = rootView.findViewById(id);
      if (btRightSend == null) {
        break missingId;
      }

      id = R.id.rbt_return_send_phone;
      AppCompatCheckBox rbtReturnSendPhone = rootView.findViewById(id);
      if (rbtReturnSendPhone == null) {
        break missingId;
      }

      id = R.id.rbt_return_send_sms;
      AppCompatCheckBox rbtReturnSendSms = rootView.findViewById(id);
      if (rbtReturnSendSms == null) {
        break missingId;
      }

      id = R.id.toolBar_return_send;
      TextView toolBarReturnSend = rootView.findViewById(id);
      if (toolBarReturnSend == null) {
        break missingId;
      }

      // This id is resolved through the com.azhon.appupdate R class instead of com.zx.station.R.
      // The lookup finds the view in this layout whose id has that value.
      id = com.azhon.appupdate.R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails the cast with ClassCastException.
      return new ActivityReturnSendBinding((LinearLayout) rootView, btRightSend, rbtReturnSendPhone,
          rbtReturnSendSms, toolBarReturnSend, tvCancel);
    }
    // Reached only on a break; converts the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
