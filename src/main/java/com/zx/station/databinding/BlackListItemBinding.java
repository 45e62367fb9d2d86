/*
 * Binds one list row: a ConstraintLayout root holding a delete ImageView and a phone-number
 * TextView. Inflating through either overload, or passing an existing row root, ends in bind. bind
 * finds both children in order and throws on the first missing id.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class BlackListItemBinding implements ViewBinding {
  /**
   * Private root, returned as the ConstraintLayout that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDeletePhone;

  @NonNull
  public final TextView tvPhoneNumber;

  private BlackListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDeletePhone, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.imgDeletePhone = imgDeletePhone;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a container is passed with attachToParent false, the row takes layout params suited to
    // that container but stays unattached, and root is still the row's own top view.
    View root = inflater.inflate(R.layout.black_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the row is added only after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // If img_delete_phone is missing, id stays R.id.img_delete_phone and the phone-number lookup
      // never runs.
      id = R.id.img_delete_phone;
      ImageView imgDeletePhone = rootView.findViewById(R.id.img_delete_phone);
      if (imgDeletePhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(R.id.tv_phone_number);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // Reached only when both children exist; the cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new BlackListItemBinding((ConstraintLayout) rootView, imgDeletePhone, tvPhoneNumber);
    }
    // Converts the recorded id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
