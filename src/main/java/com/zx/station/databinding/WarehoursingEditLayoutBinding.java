/*
 * Binds the warehoursing_edit_layout tree, a LinearLayout root holding two EditTexts and three
 * TextViews, to typed fields. Both inflate overloads create the tree with the parent used only for
 * layout params, attach it if asked, and then call bind. bind finds the five children in a fixed
 * order and stops at the first one absent. It throws there instead of returning a partial binding.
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

public final class WarehoursingEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edArticleNumber;

  /**
   * Declared as TextView, not EditText, so bind accepts any TextView under this id and callers get
   * only TextView methods through it.
   */
  @NonNull
  public final TextView edExpressName;

  /**
   * Must be an EditText in the layout; a plain TextView under edPhone makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final EditText edPhone;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvOddNumber;

  private WarehoursingEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edArticleNumber, @NonNull TextView edExpressName, @NonNull EditText edPhone,
      @NonNull TextView tvComplete, @NonNull TextView tvOddNumber) {
    this.rootView = rootView;
    this.edArticleNumber = edArticleNumber;
    this.edExpressName = edExpressName;
    this.edPhone = edPhone;
    this.tvComplete = tvComplete;
    this.tvOddNumber = tvOddNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehoursingEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehoursingEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.warehoursing_edit_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehoursingEditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run edArticleNumber, edExpressName, edPhone, tvComplete, tvOddNumber; if edPhone and
    // tvOddNumber were both absent, only edPhone would be named.
    missingId: {
      id = R.id.edArticleNumber;
      EditText edArticleNumber = rootView.findViewById(id);
      if (edArticleNumber == null) {
        break missingId;
      }

      id = R.id.edExpressName;
      TextView edExpressName = rootView.findViewById(id);
      if (edExpressName == null) {
        break missingId;
      }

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

      id = R.id.tvOddNumber;
      TextView tvOddNumber = rootView.findViewById(id);
      if (tvOddNumber == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new WarehoursingEditLayoutBinding((LinearLayout) rootView, edArticleNumber,
          edExpressName, edPhone, tvComplete, tvOddNumber);
    }
    // The id left from the failing lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
