/*
 * Binds the custom edit-text layout, a LinearLayout holding an EditText, an ImageView and two
 * TextViews. inflate builds the layout without attaching it, adds it to the parent afterwards only
 * when attachToParent is true, and then calls bind. bind looks up the four children by id and
 * returns them together with the root, or throws if any is absent.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class CustomEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLabel;

  private CustomEditTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull ImageView ivEnter, @NonNull TextView tvError, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.ivEnter = ivEnter;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the view no parent layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.custom_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditTextLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so if both ed_content and tv_label are missing, the
      // exception names ed_content.
      id = R.id.ed_content;
      EditText edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all four children exist.
      return new CustomEditTextLayoutBinding((LinearLayout) rootView, edContent, ivEnter, tvError,
          tvLabel);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view,
    // for example tv_error, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
