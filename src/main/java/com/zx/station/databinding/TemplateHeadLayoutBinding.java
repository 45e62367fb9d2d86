/*
 * Binds the template header layout, a LinearLayout root with one count text view. inflate builds
 * the root detached, may add it to the parent, and passes it to bind. bind finds the text view by
 * id or throws a NullPointerException carrying the id's resource name.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class TemplateHeadLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvAllCount;

  private TemplateHeadLayoutBinding(LinearLayout rootView, TextView tvAllCount) {
    this.rootView = rootView;
    this.tvAllCount = tvAllCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TemplateHeadLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; with false the parent only supplies layout params
   * and may be null.
   */
  public static TemplateHeadLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateHeadLayoutBinding bind(View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.tvAllCount;
      TextView tvAllCount = rootView.findViewById(id);
      if (tvAllCount == null) {
        break missingId;
      }

      // This cast requires the root to be a LinearLayout.
      return new TemplateHeadLayoutBinding((LinearLayout) rootView, tvAllCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
