/*
 * Binds the template layout: a LinearLayout root holding a MagicIndicator and a ViewPager. inflate
 * creates the root detached, may attach it, and calls bind. bind finds the indicator first and the
 * pager second, stopping at the first one that is missing. The binding only hands both views out
 * and does not connect them to each other.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zx.station.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TemplateLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MagicIndicator tabTemplates;

  public final ViewPager viewpagerTemplates;

  private TemplateLayoutBinding(LinearLayout rootView, MagicIndicator tabTemplates,
      ViewPager viewpagerTemplates) {
    this.rootView = rootView;
    this.tabTemplates = tabTemplates;
    this.viewpagerTemplates = viewpagerTemplates;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TemplateLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attachToRoot false lets the root take the parent's layout params
   * without being added at inflate time; addView below does the attaching when asked.
   */
  public static TemplateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateLayoutBinding bind(View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // If both views are missing, id holds R.id.tab_templates at the break, so the error names only
    // the indicator.
    missingId: {
      id = R.id.tab_templates;
      MagicIndicator tabTemplates = rootView.findViewById(id);
      if (tabTemplates == null) {
        break missingId;
      }

      id = R.id.viewpager_templates;
      ViewPager viewpagerTemplates = rootView.findViewById(id);
      if (viewpagerTemplates == null) {
        break missingId;
      }

      return new TemplateLayoutBinding((LinearLayout) rootView, tabTemplates, viewpagerTemplates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
