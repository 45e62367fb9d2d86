/*
 * Binds collection_agreement_new_layout: a LinearLayout root whose fourteen children are held in
 * public final fields. The children are a toolbar, a RecyclerView, several containers, text views,
 * an image and a Button. inflate produces the view tree and defers to bind, which resolves the
 * children one by one in the order the fields are declared. It returns a binding only when every
 * child exists. The first id not found ends the search and is reported by name in a
 * NullPointerException. A root that is not a LinearLayout fails the cast instead.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import widget.BaseToolBar;

public final class CollectionAgreementNewLayoutBinding implements ViewBinding {
  /**
   * This is the LinearLayout passed to bind. getRoot returns it typed as LinearLayout, so callers
   * can add it to a parent without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final BaseToolBar colToolbar;

  @NonNull
  public final ImageView ivCountAll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExamineStatus;

  @NonNull
  public final Button tvResend;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  private CollectionAgreementNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnEdit, @NonNull ConstraintLayout clBottom,
      @NonNull BaseToolBar colToolbar, @NonNull ImageView ivCountAll,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llList,
      @NonNull LinearLayout llSelectAll, @NonNull LinearLayout llTip,
      @NonNull RecyclerView recList, @NonNull TextView tvCount, @NonNull TextView tvExamineStatus,
      @NonNull Button tvResend, @NonNull TextView tvStationAddress, @NonNull TextView tvStationName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.clBottom = clBottom;
    this.colToolbar = colToolbar;
    this.ivCountAll = ivCountAll;
    this.llBottom = llBottom;
    this.llList = llList;
    this.llSelectAll = llSelectAll;
    this.llTip = llTip;
    this.recList = recList;
    this.tvCount = tvCount;
    this.tvExamineStatus = tvExamineStatus;
    this.tvResend = tvResend;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionAgreementNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionAgreementNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but not attached; the add below is the only attach,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.collection_agreement_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionAgreementNewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Example: if ll_tip is missing, the seven lookups before it succeed, id is left at
    // R.id.ll_tip, and the six views after it are never searched.
    missingId: {
      id = R.id.btn_edit;
      // findViewById is generic, so the cast to each local's type happens at the assignment. It
      // throws ClassCastException if the view found has a different class. A null result passes
      // the cast and is caught by the check below.
      TextView btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.col_toolbar;
      BaseToolBar colToolbar = rootView.findViewById(id);
      if (colToolbar == null) {
        break missingId;
      }

      id = R.id.ivCountAll;
      ImageView ivCountAll = rootView.findViewById(id);
      if (ivCountAll == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = rootView.findViewById(id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.rec_list;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_examine_status;
      TextView tvExamineStatus = rootView.findViewById(id);
      if (tvExamineStatus == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      Button tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_station_address;
      TextView tvStationAddress = rootView.findViewById(id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      // The fields are final, so the binding always refers to these exact view instances found
      // during this call.
      return new CollectionAgreementNewLayoutBinding((LinearLayout) rootView, btnEdit, clBottom,
          colToolbar, ivCountAll, llBottom, llList, llSelectAll, llTip, recList, tvCount,
          tvExamineStatus, tvResend, tvStationAddress, tvStationName);
    }
    // The message carries the resource's full name, for example a package:id/tv_resend string when
    // the tv_resend lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
