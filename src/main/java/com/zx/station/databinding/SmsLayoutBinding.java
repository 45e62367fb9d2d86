/*
 * Binds the R.layout.sms_layout screen: a LinearLayout root with a RecyclerView, a BaseToolBar and
 * two TextViews. inflate creates the tree, and bind resolves the four children by id in the order
 * rec_list, smsToolBar, tvLocation, tvPhone, stopping at the first one that is absent. The
 * resulting object holds only view references and no other state, so bind can be called again on
 * the same root to get another binding over the same views.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import widget.BaseToolBar;

public final class SmsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final BaseToolBar smsToolBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  private SmsLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recList,
      @NonNull BaseToolBar smsToolBar, @NonNull TextView tvLocation, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.recList = recList;
    this.smsToolBar = smsToolBar;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sms_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rec_list;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.smsToolBar;
      // findViewById is generic, so the result is cast to BaseToolBar on this assignment. A view
      // with this id but of another type throws ClassCastException instead of taking the
      // missing-view path.
      BaseToolBar smsToolBar = rootView.findViewById(id);
      if (smsToolBar == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new SmsLayoutBinding((LinearLayout) rootView, recList, smsToolBar, tvLocation,
          tvPhone);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, the name ends in id/tvPhone when only tvPhone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
