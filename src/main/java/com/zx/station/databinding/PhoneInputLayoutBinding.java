/*
 * Inflates or wraps the phone_input_layout layout and exposes a phone edit field and a completion
 * text view from its LinearLayout root. Both inflate overloads end in bind, which finds the two
 * children by ID in order and throws naming the first one missing.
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

public final class PhoneInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView tvComplete;

  private PhoneInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edPhone,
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
  public static PhoneInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so root layout parameters from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root. It is attached by hand only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.phone_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if edPhone is absent, the block exits at once with id equal to R.id.edPhone, and
    // tvComplete is never looked up.
    missingId: {
      id = R.id.edPhone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a LinearLayout for this cast.
      return new PhoneInputLayoutBinding((LinearLayout) rootView, edPhone, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
