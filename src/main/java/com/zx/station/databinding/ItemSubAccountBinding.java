/*
 * Gives typed access to the item_sub_account layout's views: a LinearLayout root holding one image
 * view and five text views. The inflate overloads create the tree and pass it to bind. bind looks
 * up each view by id in order and, before any instance is built, throws naming the first missing
 * id.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class ItemSubAccountBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to LinearLayout, so it must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ImageView; bind assigns the lookup result to this type, so the layout's view under this
   * id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivDisableStatus;

  @NonNull
  public final TextView tvDisable;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvStationAccount;

  @NonNull
  public final TextView tvStationSubAccount;

  @NonNull
  public final TextView tvStationSubAccountName;

  private ItemSubAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDisableStatus, @NonNull TextView tvDisable, @NonNull TextView tvEdit,
      @NonNull TextView tvStationAccount, @NonNull TextView tvStationSubAccount,
      @NonNull TextView tvStationSubAccountName) {
    this.rootView = rootView;
    this.ivDisableStatus = ivDisableStatus;
    this.tvDisable = tvDisable;
    this.tvEdit = tvEdit;
    this.tvStationAccount = tvStationAccount;
    this.tvStationSubAccount = tvStationSubAccount;
    this.tvStationSubAccountName = tvStationSubAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; the parent, if given, only shapes the
    // layout params before the explicit addView.
    View root = inflater.inflate(R.layout.item_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break out of this block carries the id of the first view not found; later ids are not
    // checked.
    missingId: {
      id = R.id.ivDisableStatus;
      ImageView ivDisableStatus = rootView.findViewById(id);
      if (ivDisableStatus == null) {
        break missingId;
      }

      id = R.id.tvDisable;
      TextView tvDisable = rootView.findViewById(id);
      if (tvDisable == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_station_account;
      TextView tvStationAccount = rootView.findViewById(id);
      if (tvStationAccount == null) {
        break missingId;
      }

      id = R.id.tv_station_sub_account;
      TextView tvStationSubAccount = rootView.findViewById(id);
      if (tvStationSubAccount == null) {
        break missingId;
      }

      id = R.id.tv_station_sub_account_name;
      TextView tvStationSubAccountName = rootView.findViewById(id);
      if (tvStationSubAccountName == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed.
      return new ItemSubAccountBinding((LinearLayout) rootView, ivDisableStatus, tvDisable, tvEdit,
          tvStationAccount, tvStationSubAccount, tvStationSubAccountName);
    }
    // getResourceName turns the numeric id into a readable package:id/name string, for example
    // ending in id/tvEdit when that view is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
