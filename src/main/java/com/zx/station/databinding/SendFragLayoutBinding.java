/*
 * Inflates the send_frag_layout resource and binds its LinearLayout root to six child views: a
 * TextView, a LinearLayout, two RadioButtons, a RecyclerView and a second TextView. inflate
 * creates the view tree and passes its root to bind. bind checks the six IDs one by one in
 * declaration order. The first ID that resolves to no view stops the search and is reported in a
 * NullPointerException. When all six are found, the private constructor stores them in final
 * fields that callers read directly.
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

public final class SendFragLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView although the name starts with btn, so callers get only the TextView
   * interface for this view.
   */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final LinearLayout llSelectTemplate;

  /**
   * rbSms and rbSmsPhone are looked up by ID only, so nothing here ties them to one radio group or
   * keeps either checked.
   */
  @NonNull
  public final RadioButton rbSms;

  @NonNull
  public final RadioButton rbSmsPhone;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final TextView tvTemplate;

  /**
   * Private, and called only from bind after all six lookups returned non-null views.
   */
  private SendFragLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull LinearLayout llSelectTemplate, @NonNull RadioButton rbSms,
      @NonNull RadioButton rbSmsPhone, @NonNull RecyclerView recList, @NonNull TextView tvTemplate) {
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
  public static SendFragLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendFragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is attached to parent only through the addView call below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.send_frag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendFragLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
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

      // The same R.id.rec_list is used by SelectBluetoothLayoutBinding. Each lookup searches only
      // under its own root, so the two bindings do not clash.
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

      return new SendFragLayoutBinding((LinearLayout) rootView, btnSend, llSelectTemplate, rbSms,
          rbSmsPhone, recList, tvTemplate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
