/*
 * Binds the verification_code_layout tree, a LinearLayout root with one EditText and five
 * TextViews, to final fields. The inflate overloads create the tree and pass it to bind. bind
 * looks up each child in a fixed order and throws on the first one missing. Otherwise it builds
 * the instance, whose references stay tied to that one tree.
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

public final class VerificationCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edCode;

  /**
   * Declared as TextView rather than EditText, so only TextView methods are reachable through this
   * field without a cast.
   */
  @NonNull
  public final TextView edPhone;

  @NonNull
  public final TextView tvComplete;

  /**
   * Looked up under R.id.tv_error, not tvError, so the layout must use tv_error and a missing-view
   * message reports it under that name.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOddNumber;

  @NonNull
  public final TextView tvResend;

  private VerificationCodeLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edCode,
      @NonNull TextView edPhone, @NonNull TextView tvComplete, @NonNull TextView tvError,
      @NonNull TextView tvOddNumber, @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.tvComplete = tvComplete;
    this.tvError = tvError;
    this.tvOddNumber = tvOddNumber;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent layout params that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.verification_code_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the lookup in progress, so a break reports exactly the first absent view;
    // for example, a missing tvComplete stops here before tv_error, tvOddNumber or tvResend are
    // searched.
    missingId: {
      id = R.id.edCode;
      // If the view under this id is not an EditText, the assignment cast throws
      // ClassCastException rather than breaking.
      EditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.edPhone;
      TextView edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvOddNumber;
      TextView tvOddNumber = rootView.findViewById(id);
      if (tvOddNumber == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = rootView.findViewById(id);
      if (tvResend == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new VerificationCodeLayoutBinding((LinearLayout) rootView, edCode, edPhone,
          tvComplete, tvError, tvOddNumber, tvResend);
    }
    // The message names the failing id in full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
