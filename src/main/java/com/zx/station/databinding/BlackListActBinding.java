/*
 * Binds the list screen's views under a LinearLayout root: a search EditText, a RecyclerView and
 * two TextViews. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and call bind. bind looks up the four children in order and either builds the binding or
 * throws with the first missing id's resource name. Every public field is final and non-null once
 * an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class BlackListActBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearchKey;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSearchRecord;

  /**
   * The two TextView parameters sit next to each other, so swapping tvRecommend and tvSearchRecord
   * here or in bind would compile but mislabel them.
   */
  private BlackListActBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearchKey,
      @NonNull RecyclerView recList, @NonNull TextView tvRecommend,
      @NonNull TextView tvSearchRecord) {
    this.rootView = rootView;
    this.editSearchKey = editSearchKey;
    this.recList = recList;
    this.tvRecommend = tvRecommend;
    this.tvSearchRecord = tvSearchRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackListActBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackListActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is this layout's top view and not the parent.
    View root = inflater.inflate(R.layout.black_list_act, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackListActBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each step records its id before searching, so a break leaves id on the first missing view.
    // For example, if recList is missing, editSearchKey passes, id is R.id.recList, and the two
    // TextView lookups are skipped.
    missingId: {
      id = R.id.editSearchKey;
      EditText editSearchKey = rootView.findViewById(R.id.editSearchKey);
      if (editSearchKey == null) {
        break missingId;
      }

      id = R.id.recList;
      RecyclerView recList = rootView.findViewById(R.id.recList);
      if (recList == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = rootView.findViewById(R.id.tvRecommend);
      if (tvRecommend == null) {
        break missingId;
      }

      // Last lookup; success here means all four references are non-null.
      id = R.id.tvSearchRecord;
      TextView tvSearchRecord = rootView.findViewById(R.id.tvSearchRecord);
      if (tvSearchRecord == null) {
        break missingId;
      }

      // Argument order must match the constructor; the cast fails if the root is not a
      // LinearLayout.
      return new BlackListActBinding((LinearLayout) rootView, editSearchKey, recList, tvRecommend,
          tvSearchRecord);
    }
    // Only reached after a break; the message names the missing resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
