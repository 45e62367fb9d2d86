/*
 * Binds R.layout.remark_input_layout: a LinearLayout root holding an EditText with id edPhone and
 * a TextView with id tvComplete. inflate loads the layout and passes it to bind. bind checks
 * edPhone first, then tvComplete, and returns the binding only when both are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class RemarkInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById returns whatever view has this id, so a view of another type with the id edPhone
   * fails with ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView tvComplete;

  private RemarkInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edPhone,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarkInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarkInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remark_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarkInputLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views are missing, only edPhone is reported, because it is checked first.
      id = R.id.edPhone;
      EditText edPhone = rootView.findViewById(R.id.edPhone);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(R.id.tvComplete);
      if (tvComplete == null) {
        break missingId;
      }

      return new RemarkInputLayoutBinding((LinearLayout) rootView, edPhone, tvComplete);
    }
    // getResourceName gives the full resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
