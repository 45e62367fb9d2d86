/*
 * Binds the customer service screen, a LinearLayout root holding a BaseToolBar, two CardViews, a
 * FrameLayout, a RecyclerView and three TextViews. inflate creates the layout and passes its root
 * to bind. bind looks up each child by id in a fixed order and builds the binding only after every
 * lookup succeeds. BaseToolBar and CardView come from the widget package, so the views under
 * cardPhone, cdTop and csToolBar must be of those classes, or the typed lookups throw
 * ClassCastException.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import widget.BaseToolBar;
import widget.CardView;

public final class CustomerServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardPhone;

  @NonNull
  public final FrameLayout cardWx;

  @NonNull
  public final CardView cdTop;

  @NonNull
  public final BaseToolBar csToolBar;

  @NonNull
  public final TextView ctLogin;

  @NonNull
  public final RecyclerView helpRec;

  /**
   * Typed as a TextView, so the view under iv_dot in the layout must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView ivDot;

  @NonNull
  public final TextView tvDesc;

  private CustomerServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardPhone, @NonNull FrameLayout cardWx, @NonNull CardView cdTop,
      @NonNull BaseToolBar csToolBar, @NonNull TextView ctLogin, @NonNull RecyclerView helpRec,
      @NonNull TextView ivDot, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.cardPhone = cardPhone;
    this.cardWx = cardWx;
    this.cdTop = cdTop;
    this.csToolBar = csToolBar;
    this.ctLogin = ctLogin;
    this.helpRec = helpRec;
    this.ivDot = ivDot;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the view only when asked, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.customer_service_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The first failing id in this sequence is the one reported. For example, if both helpRec
      // and tvDesc are absent, the message names helpRec, because the block is left before tvDesc
      // is searched.
      id = R.id.cardPhone;
      CardView cardPhone = rootView.findViewById(id);
      if (cardPhone == null) {
        break missingId;
      }

      id = R.id.cardWx;
      FrameLayout cardWx = rootView.findViewById(id);
      if (cardWx == null) {
        break missingId;
      }

      id = R.id.cdTop;
      CardView cdTop = rootView.findViewById(id);
      if (cdTop == null) {
        break missingId;
      }

      id = R.id.csToolBar;
      BaseToolBar csToolBar = rootView.findViewById(id);
      if (csToolBar == null) {
        break missingId;
      }

      id = R.id.ctLogin;
      TextView ctLogin = rootView.findViewById(id);
      if (ctLogin == null) {
        break missingId;
      }

      id = R.id.helpRec;
      RecyclerView helpRec = rootView.findViewById(id);
      if (helpRec == null) {
        break missingId;
      }

      // This constant uses the underscore form iv_dot, while the field is ivDot; renaming the id
      // in the layout means changing this constant.
      id = R.id.iv_dot;
      TextView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // after all eight lookups have succeeded.
      return new CustomerServiceLayoutBinding((LinearLayout) rootView, cardPhone, cardWx, cdTop,
          csToolBar, ctLogin, helpRec, ivDot, tvDesc);
    }
    // Reached only through a break, and each break follows an assignment to id, so the message
    // always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
