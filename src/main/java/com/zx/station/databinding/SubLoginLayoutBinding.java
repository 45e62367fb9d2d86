/*
 * Gathers the nine named views of the sub-login layout behind one object whose root is a
 * LinearLayout: a CusBgTextView, three EditTexts, a BaseToolBar, two TextViews and two plain
 * Views. inflate creates the layout detached, may add it to a parent, and then calls bind. bind
 * looks each view up in a fixed order and aborts on the first one it cannot find. Callers then
 * reach the views through the public final fields.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.ui.view.CusBgTextView;

import widget.BaseToolBar;

public final class SubLoginLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CusBgTextView ctLogin;

  public final EditText edPassword;

  public final EditText edPhone;

  public final EditText edSubAccount;

  public final BaseToolBar subLoginToolbar;

  public final TextView tvPasswordError;

  public final TextView tvPhoneError;

  public final View viewPassword;

  public final View viewPhone;

  private SubLoginLayoutBinding(LinearLayout rootView, CusBgTextView ctLogin, EditText edPassword,
      EditText edPhone, EditText edSubAccount, BaseToolBar subLoginToolbar,
      TextView tvPasswordError, TextView tvPhoneError, View viewPassword, View viewPhone) {
    this.rootView = rootView;
    this.ctLogin = ctLogin;
    this.edPassword = edPassword;
    this.edPhone = edPhone;
    this.edSubAccount = edSubAccount;
    this.subLoginToolbar = subLoginToolbar;
    this.tvPasswordError = tvPasswordError;
    this.tvPhoneError = tvPhoneError;
    this.viewPassword = viewPassword;
    this.viewPhone = viewPhone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent; the caller adds the returned root to a
   * hierarchy itself.
   */
  public static SubLoginLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the root is added to it with
   * addView after inflation.
   */
  public static SubLoginLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubLoginLayoutBinding bind(View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported.
    // For example, if ed_phone and view_phone are both absent, id is R.id.ed_phone at the break
    // and the message names that id.
    missingId: {
      id = R.id.ctLogin;
      CusBgTextView ctLogin = rootView.findViewById(id);
      if (ctLogin == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = rootView.findViewById(id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_sub_account;
      EditText edSubAccount = rootView.findViewById(id);
      if (edSubAccount == null) {
        break missingId;
      }

      id = R.id.sub_login_toolbar;
      BaseToolBar subLoginToolbar = rootView.findViewById(id);
      if (subLoginToolbar == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = rootView.findViewById(id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.tv_phone_error;
      TextView tvPhoneError = rootView.findViewById(id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = R.id.view_password;
      View viewPassword = rootView.findViewById(id);
      if (viewPassword == null) {
        break missingId;
      }

      id = R.id.view_phone;
      View viewPhone = rootView.findViewById(id);
      if (viewPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a view of another type fails with a
      // ClassCastException, but only after every lookup has succeeded.
      return new SubLoginLayoutBinding((LinearLayout) rootView, ctLogin, edPassword, edPhone,
          edSubAccount, subLoginToolbar, tvPasswordError, tvPhoneError, viewPassword, viewPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
