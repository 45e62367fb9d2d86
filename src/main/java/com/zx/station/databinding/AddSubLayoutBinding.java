/*
 * Binds the views of the add-sub-account form: a toolbar, a completion button and five
 * CustomEditText inputs under a LinearLayout root. Callers either inflate the layout through an
 * inflate overload or pass an existing root straight to bind. Both routes end in bind, which
 * resolves all seven children by id in a fixed order. An instance exists only once every child is
 * found, so no public field is ever null. A missing child stops construction with an exception
 * that names its resource.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.weight.CustomEditText;

import widget.BaseToolBar;

public final class AddSubLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar addSubToolBar;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final CustomEditText edStationAgainPassword;

  @NonNull
  public final CustomEditText edStationName;

  @NonNull
  public final CustomEditText edStationPassword;

  @NonNull
  public final CustomEditText edSubAccount;

  @NonNull
  public final CustomEditText edSubName;

  private AddSubLayoutBinding(@NonNull LinearLayout rootView, @NonNull BaseToolBar addSubToolBar,
      @NonNull Button btnComplete, @NonNull CustomEditText edStationAgainPassword,
      @NonNull CustomEditText edStationName, @NonNull CustomEditText edStationPassword,
      @NonNull CustomEditText edSubAccount, @NonNull CustomEditText edSubName) {
    this.rootView = rootView;
    this.addSubToolBar = addSubToolBar;
    this.btnComplete = btnComplete;
    this.edStationAgainPassword = edStationAgainPassword;
    this.edStationName = edStationName;
    this.edStationPassword = edStationPassword;
    this.edSubAccount = edSubAccount;
    this.edSubName = edSubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root; if it were
    // true, the return would be the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.add_sub_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root is added only after
      // inflation finishes.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSubLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null one breaks out with id set to its constant.
    // For example, if ed_station_password is missing, the toolbar, button, again-password and name
    // lookups pass, id becomes R.id.ed_station_password, and the later two lookups never run.
    missingId: {
      id = R.id.addSubToolBar;
      BaseToolBar addSubToolBar = rootView.findViewById(R.id.addSubToolBar);
      if (addSubToolBar == null) {
        break missingId;
      }

      // Snake-case layout ids map to the camelCase fields; the id constant, not the field name, is
      // what must match the layout.
      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(R.id.btn_complete);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.ed_station_again_password;
      CustomEditText edStationAgainPassword = rootView.findViewById(R.id.ed_station_again_password);
      if (edStationAgainPassword == null) {
        break missingId;
      }

      id = R.id.ed_station_name;
      CustomEditText edStationName = rootView.findViewById(R.id.ed_station_name);
      if (edStationName == null) {
        break missingId;
      }

      id = R.id.ed_station_password;
      CustomEditText edStationPassword = rootView.findViewById(R.id.ed_station_password);
      if (edStationPassword == null) {
        break missingId;
      }

      id = R.id.ed_sub_account;
      CustomEditText edSubAccount = rootView.findViewById(R.id.ed_sub_account);
      if (edSubAccount == null) {
        break missingId;
      }

      id = R.id.ed_sub_name;
      CustomEditText edSubName = rootView.findViewById(R.id.ed_sub_name);
      if (edSubName == null) {
        break missingId;
      }

      // The arguments are positional, and five of them share the CustomEditText type, so swapping
      // two here would compile and silently bind the wrong inputs.
      return new AddSubLayoutBinding((LinearLayout) rootView, addSubToolBar, btnComplete,
          edStationAgainPassword, edStationName, edStationPassword, edSubAccount, edSubName);
    }
    // Only reached after a break. Resolving the recorded id to its resource name makes the message
    // say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
