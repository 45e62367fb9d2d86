/*
 * Binds collection_agreement_list_footer_layout, whose root is itself the only bound view, so
 * rootView and tvTitle are the same TextView. inflate creates it without attaching, optionally
 * adds it to the parent, and passes it to bind.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class CollectionAgreementListFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private CollectionAgreementListFooterLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionAgreementListFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionAgreementListFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_agreement_list_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionAgreementListFooterLayoutBinding bind(@NonNull View rootView) {
    // No id lookup is done here. The only checks are this null test and the cast below, which
    // throws ClassCastException for a view that is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvTitle = (TextView) rootView;

    return new CollectionAgreementListFooterLayoutBinding((TextView) rootView, tvTitle);
  }
}
