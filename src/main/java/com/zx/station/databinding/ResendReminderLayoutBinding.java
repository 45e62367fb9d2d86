/*
 * Gives typed access to the resend_reminder_layout views under a LinearLayout root: a TextView
 * held as btnSend, a LinearLayout, two RadioButtons, a RecyclerView and another TextView. The
 * layout may be inflated here or elsewhere. In both cases bind gathers the six children by ID and
 * either builds the binding or throws on the first one missing.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class ResendReminderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView rather than a Button, so only TextView methods are reachable through
   * this field.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final LinearLayout llSelectTemplate;

  @NonNull
  public final RadioButton rbSms;

  @NonNull
  public final RadioButton rbSmsPhone;

  /**
   * Found under the ID rec_list, the same ID name that SearchLayoutBinding looks up. The two
   * searches stay separate because each runs only within its own root.
   */
  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final TextView tvTemplate;

  private ResendReminderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull LinearLayout llSelectTemplate, @NonNull RadioButton rbSms,
      @NonNull RadioButton rbSmsPhone, @NonNull RecyclerView recList,
      @NonNull TextView tvTemplate) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.llSelectTemplate = llSelectTemplate;
    this.rbSms = rbSms;
    this.rbSmsPhone = rbSmsPhone;
    this.recList = recList;
    this.tvTemplate = tvTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResendReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResendReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent, if given, only supplies layout params. Attaching with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.resend_reminder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResendReminderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and each first stores its ID in id. A null result therefore
    // leaves the missing view's ID for the message and skips the remaining lookups.
    missingId: {
      id = R.id.btnSend;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.llSelectTemplate;
      LinearLayout llSelectTemplate = rootView.findViewById(id);
      if (llSelectTemplate == null) {
        break missingId;
      }

      id = R.id.rbSms;
      RadioButton rbSms = rootView.findViewById(id);
      if (rbSms == null) {
        break missingId;
      }

      id = R.id.rbSmsPhone;
      RadioButton rbSmsPhone = rootView.findViewById(id);
      if (rbSmsPhone == null) {
        break missingId;
      }

      id = R.id.rec_list;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TextView tvTemplate = rootView.findViewById(id);
      if (tvTemplate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ResendReminderLayoutBinding((LinearLayout) rootView, btnSend, llSelectTemplate,
          rbSms, rbSmsPhone, recList, tvTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
