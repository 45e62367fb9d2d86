/*
 * Wraps the search_layout views: an EditText, four RadioButtons, a RecyclerView and a TextView
 * under a LinearLayout root. Both inflate overloads delegate to bind. bind finds all seven
 * children by ID and builds the binding, or throws if any is absent, so callers never see a null
 * field.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  /**
   * This class adds no link between the four radio buttons; each one is just a field.
   */
  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbNumber;

  @NonNull
  public final RadioButton rbPhone;

  @NonNull
  public final RadioButton rbYear;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private. bind is the only caller and passes views it has already null-checked.
   */
  private SearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull RadioButton rbMonth, @NonNull RadioButton rbNumber, @NonNull RadioButton rbPhone,
      @NonNull RadioButton rbYear, @NonNull RecyclerView recList, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.rbMonth = rbMonth;
    this.rbNumber = rbNumber;
    this.rbPhone = rbPhone;
    this.rbYear = rbYear;
    this.recList = recList;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent, if any, only provides layout params. attachToParent true
    // calls addView on parent and so needs it to be non-null.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first and then searches, and the first null result breaks out with id
    // still naming that view. For example, if rbPhone is missing, ed_content, rbMonth and rbNumber
    // are found, the search stops at rbPhone, and rbYear, rec_list and tvSearch are never looked
    // up.
    missingId: {
      id = R.id.ed_content;
      EditText edContent = rootView.findViewById(id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      RadioButton rbMonth = rootView.findViewById(id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbNumber;
      RadioButton rbNumber = rootView.findViewById(id);
      if (rbNumber == null) {
        break missingId;
      }

      id = R.id.rbPhone;
      RadioButton rbPhone = rootView.findViewById(id);
      if (rbPhone == null) {
        break missingId;
      }

      id = R.id.rbYear;
      RadioButton rbYear = rootView.findViewById(id);
      if (rbYear == null) {
        break missingId;
      }

      id = R.id.rec_list;
      RecyclerView recList = rootView.findViewById(id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new SearchLayoutBinding((LinearLayout) rootView, edContent, rbMonth, rbNumber,
          rbPhone, rbYear, recList, tvSearch);
    }
    // getResourceName turns the int ID into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
