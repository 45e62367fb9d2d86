/*
 * Inflates or wraps the oddnumber_input_layout layout and exposes an edit field and a completion
 * text view from its LinearLayout root. Both inflate overloads end in bind, which looks up the two
 * children in order and throws naming the first missing ID.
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

public final class OddnumberInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edOddNumber;

  @NonNull
  public final TextView tvComplete;

  private OddnumberInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edOddNumber, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.edOddNumber = edOddNumber;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OddnumberInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OddnumberInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, and addView is called only on request. A null parent with
    // attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.oddnumber_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OddnumberInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if edOddNumber is found but tvComplete is not, the break leaves id equal to
    // R.id.tvComplete, and the thrown message names it.
    missingId: {
      id = R.id.edOddNumber;
      EditText edOddNumber = rootView.findViewById(id);
      if (edOddNumber == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // Both children are non-null here. The root must be a LinearLayout for the cast to pass.
      return new OddnumberInputLayoutBinding((LinearLayout) rootView, edOddNumber, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
