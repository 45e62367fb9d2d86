/*
 * Binds one template list item: a FrameLayout root with fourteen exposed views, among them an
 * ImageView, three layouts, eight text views and two plain Views. inflate builds the root
 * detached, may add it to a parent, and calls bind. bind finds each child by id in declaration
 * order and stops at the first one that is missing. llBg needs no lookup because it is the root,
 * so llBg and getRoot return the same FrameLayout.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class TemplateListItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivDelete;

  /**
   * The same object as the root; bind sets it by casting rootView rather than by an id lookup.
   */
  public final FrameLayout llBg;

  public final LinearLayout llContent;

  public final LinearLayout llName;

  public final TextView tvContent;

  public final TextView tvCount;

  public final TextView tvEdit;

  public final TextView tvFailReason;

  /**
   * tvName and tvTip are typed AppCompatTextView, so the layout must declare views of that class
   * or a subclass under those ids, or the assignment in bind throws ClassCastException.
   */
  public final AppCompatTextView tvName;

  public final TextView tvOperate;

  public final TextView tvStatus;

  public final AppCompatTextView tvTip;

  public final View viewLine;

  public final View viewLine2;

  private TemplateListItemBinding(FrameLayout rootView, ImageView ivDelete, FrameLayout llBg,
      LinearLayout llContent, LinearLayout llName, TextView tvContent, TextView tvCount,
      TextView tvEdit, TextView tvFailReason, AppCompatTextView tvName, TextView tvOperate,
      TextView tvStatus, AppCompatTextView tvTip, View viewLine, View viewLine2) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llBg = llBg;
    this.llContent = llContent;
    this.llName = llName;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvEdit = tvEdit;
    this.tvFailReason = tvFailReason;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TemplateListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; the single-argument overload passes null and
   * false.
   */
  public static TemplateListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TemplateListItemBinding bind(View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    // The thirteen id lookups run in the order written. If, say, tvCount and viewLine2 are both
    // missing, the block breaks at tvCount and only that id is reported.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root itself is the background layout.
      FrameLayout llBg = (FrameLayout) rootView;

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvFailReason;
      TextView tvFailReason = rootView.findViewById(id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOperate;
      TextView tvOperate = rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout both here and earlier for llBg. A root of another type
      // therefore throws ClassCastException already at the llBg cast, which runs after only
      // ivDelete has been found.
      return new TemplateListItemBinding((FrameLayout) rootView, ivDelete, llBg, llContent, llName,
          tvContent, tvCount, tvEdit, tvFailReason, tvName, tvOperate, tvStatus, tvTip, viewLine,
          viewLine2);
    }
    // id holds whichever lookup failed, and getResourceName turns it into the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
