/*
 * Binds the template review layout, a LinearLayout root with two text views. inflate creates the
 * root detached, may add it to a parent, and calls bind. bind finds tvContentSendSms before tvOk
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class TemplateReviewLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvContentSendSms;

  public final TextView tvOk;

  private TemplateReviewLayoutBinding(LinearLayout rootView, TextView tvContentSendSms,
      TextView tvOk) {
    this.rootView = rootView;
    this.tvContentSendSms = tvContentSendSms;
    this.tvOk = tvOk;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TemplateReviewLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it after the
   * detached inflate.
   */
  public static TemplateReviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_review_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateReviewLayoutBinding bind(View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.tvContentSendSms;
      TextView tvContentSendSms = rootView.findViewById(id);
      if (tvContentSendSms == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new TemplateReviewLayoutBinding((LinearLayout) rootView, tvContentSendSms, tvOk);
    }
    // Only a break reaches this line. For example, when tvContentSendSms is found but tvOk is not,
    // id is R.id.tvOk and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
