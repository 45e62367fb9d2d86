/*
 * Binds R.layout.recharge_record_activity: a LinearLayout root with one RecyclerView found by the
 * id rec_list. inflate loads the layout unattached, adds it to parent when asked, and calls bind.
 * bind returns the binding when the RecyclerView exists, and otherwise throws a
 * NullPointerException naming rec_list.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class RechargeRecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id rec_list, the same id the phone layout binding uses for its list.
   */
  @NonNull
  public final RecyclerView recList;

  private RechargeRecordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recList) {
    this.rootView = rootView;
    this.recList = recList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recharge_record_activity, parent, false);
    // parent is annotated Nullable, but that holds only when attachToParent is false; a true flag
    // with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeRecordActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rec_list;
      RecyclerView recList = rootView.findViewById(R.id.rec_list);
      if (recList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException even
      // though rec_list was found.
      return new RechargeRecordActivityBinding((LinearLayout) rootView, recList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
