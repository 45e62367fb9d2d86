/*
 * Binds the template list layout: a ConstraintLayout root with an EditText, two TextViews, a
 * LinearLayout and a MultipleStatusView. inflate creates the root detached, may add it to a
 * parent, and calls bind. bind looks up all five views by id in a fixed order and throws on the
 * first one that is absent.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.zx.station.R;

public final class TemplateListLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText editSearchKey;

  /**
   * Typed as TextView, so the view under flAdd must be a TextView or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  public final TextView flAdd;

  public final LinearLayout llSearch;

  public final MultipleStatusView muTemplateList;

  public final TextView tvSearch;

  private TemplateListLayoutBinding(ConstraintLayout rootView, EditText editSearchKey,
      TextView flAdd, LinearLayout llSearch, MultipleStatusView muTemplateList,
      TextView tvSearch) {
    this.rootView = rootView;
    this.editSearchKey = editSearchKey;
    this.flAdd = flAdd;
    this.llSearch = llSearch;
    this.muTemplateList = muTemplateList;
    this.tvSearch = tvSearch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TemplateListLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; otherwise the parent only supplies layout
   * params for the detached root.
   */
  public static TemplateListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateListLayoutBinding bind(View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.edit_search_key;
      EditText editSearchKey = rootView.findViewById(id);
      if (editSearchKey == null) {
        break missingId;
      }

      id = R.id.flAdd;
      TextView flAdd = rootView.findViewById(id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // The lookup's result is assigned to a MultipleStatusView, so the view under
      // mu_template_list must be of that class or a subclass.
      id = R.id.mu_template_list;
      MultipleStatusView muTemplateList = rootView.findViewById(id);
      if (muTemplateList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TemplateListLayoutBinding((ConstraintLayout) rootView, editSearchKey, flAdd,
          llSearch, muTemplateList, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
