/*
 * Binds a small dialog layout with a LinearLayout root and three TextViews: cancel, content and
 * confirm. Inflating through either overload, or passing an existing root, ends in bind. bind
 * finds the three children in order and fails on the first one it cannot find. Two of the three
 * ids come from the com.azhon.appupdate R class; the content view's id comes from the app's R.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class AgreementPersonDialogBinding implements ViewBinding {
  /**
   * Private root, handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentSendSms;

  @NonNull
  public final TextView tvOk;

  private AgreementPersonDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContentSendSms, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContentSendSms = tvContentSendSms;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementPersonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the dialog host must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementPersonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the dialog's own root even when a parent
    // is supplied.
    View root = inflater.inflate(R.layout.agreement_person_dialog, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the view is added after inflation completes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementPersonDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out with id holding its constant. For example, if tvContentSendSms is
    // missing, tvCancel passes, id becomes R.id.tvContentSendSms, and tvOk is never searched.
    missingId: {
      // tvCancel and tvOk are recorded and searched through com.azhon.appupdate.R. The recording
      // line and the lookup must use the same class, or the error would name a different id.
      id = com.azhon.appupdate.R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(com.azhon.appupdate.R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContentSendSms;
      TextView tvContentSendSms = rootView.findViewById(R.id.tvContentSendSms);
      if (tvContentSendSms == null) {
        break missingId;
      }

      id = com.azhon.appupdate.R.id.tvOk;
      TextView tvOk = rootView.findViewById(com.azhon.appupdate.R.id.tvOk);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast fails if the root is not a LinearLayout.
      return new AgreementPersonDialogBinding((LinearLayout) rootView, tvCancel, tvContentSendSms,
          tvOk);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
