/*
 * Binds collection_agreement_list_head_layout, whose single TextView is the root, so getRoot and
 * tvTitle return one object. inflate creates the view unattached, adds it to the parent only when
 * asked, and hands it to bind.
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

public final class CollectionAgreementListHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private CollectionAgreementListHeadLayoutBinding(@NonNull TextView rootView,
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
  public static CollectionAgreementListHeadLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionAgreementListHeadLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_agreement_list_head_layout, parent, false);
    // Needs a non-null parent; when attachToParent is false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionAgreementListHeadLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get this one object. The cast throws ClassCastException if the view came from a
    // layout with another root type.
    TextView tvTitle = (TextView) rootView;

    return new CollectionAgreementListHeadLayoutBinding((TextView) rootView, tvTitle);
  }
}
