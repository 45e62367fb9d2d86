/*
 * Binds the resend_reminder_item layout, a LinearLayout with four required TextViews, to typed
 * fields. inflate creates the view and passes it to bind. bind looks up each TextView by ID,
 * throws if one is absent, and otherwise passes all four to the private constructor.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class ResendReminderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExpressCode;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ResendReminderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExpressCode, @NonNull TextView tvExpressName,
      @NonNull TextView tvExpressNumber, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvExpressCode = tvExpressCode;
    this.tvExpressName = tvExpressName;
    this.tvExpressNumber = tvExpressNumber;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResendReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResendReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The explicit addView below runs only when attachToParent is
    // true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.resend_reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResendReminderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches the root and its descendants. Lookups run in the order tvExpressCode,
    // tvExpressName, tvExpressNumber, tvPhone, and the first null result leaves its ID in id and
    // jumps to the throw. For example, a layout with only the first two views yields an error
    // naming tvExpressNumber.
    missingId: {
      id = R.id.tvExpressCode;
      TextView tvExpressCode = rootView.findViewById(id);
      if (tvExpressCode == null) {
        break missingId;
      }

      id = R.id.tvExpressName;
      TextView tvExpressName = rootView.findViewById(id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tvExpressNumber;
      TextView tvExpressNumber = rootView.findViewById(id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ResendReminderItemBinding((LinearLayout) rootView, tvExpressCode, tvExpressName,
          tvExpressNumber, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
