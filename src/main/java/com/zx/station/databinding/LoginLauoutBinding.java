/*
 * Gives typed access to the login_lauout layout: a ConstraintLayout root holding a CusBgTextView,
 * an AppCompatEditText, a TextInputLayout and five text views. The inflate overloads create the
 * tree and pass the root to bind. bind resolves all eight views by id in a fixed order and, before
 * any instance exists, throws naming the first missing id. Seven ids come from the app's own R
 * class; tvTitle is resolved through the com.azhon.appupdate R class.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zx.station.R;
import com.zx.station.ui.view.CusBgTextView;

public final class LoginLauoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned straight from findViewById, so the layout's view under ctLogin must be a
   * CusBgTextView or a subclass, else bind throws ClassCastException.
   */
  @NonNull
  public final CusBgTextView ctLogin;

  @NonNull
  public final AppCompatEditText edPhone;

  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvSubLogin;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private LoginLauoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusBgTextView ctLogin, @NonNull AppCompatEditText edPhone,
      @NonNull TextInputLayout textLayout, @NonNull TextView tvAgreement,
      @NonNull TextView tvLoginTip, @NonNull TextView tvSubLogin, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctLogin = ctLogin;
    this.edPhone = edPhone;
    this.textLayout = textLayout;
    this.tvAgreement = tvAgreement;
    this.tvLoginTip = tvLoginTip;
    this.tvSubLogin = tvSubLogin;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLauoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLauoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the inflater never attaches the root
    // itself, only the addView below does.
    View root = inflater.inflate(R.layout.login_lauout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLauoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ctLogin;
      CusBgTextView ctLogin = rootView.findViewById(id);
      if (ctLogin == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      AppCompatEditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.textLayout;
      TextInputLayout textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvLoginTip;
      TextView tvLoginTip = rootView.findViewById(id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tvSubLogin;
      TextView tvSubLogin = rootView.findViewById(id);
      if (tvSubLogin == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // This id constant comes from the app-update library's R class, not the app's own. The
      // lookup finds the view only when that constant equals the id the layout assigns to tvTitle.
      id = com.azhon.appupdate.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LoginLauoutBinding((ConstraintLayout) rootView, ctLogin, edPhone, textLayout,
          tvAgreement, tvLoginTip, tvSubLogin, tvTip, tvTitle);
    }
    // Example: if ed_phone is missing, ctLogin was already found and id holds R.id.ed_phone. The
    // message then ends with its full package:id/ed_phone name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
