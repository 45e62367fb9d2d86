/*
 * Binds the web_layout resource, exposing its LinearLayout root, a toolbar, a web view, a
 * countdown TextView and a RelativeLayout as final fields. inflate builds the tree and passes its
 * root to bind. bind looks up each child by id, stops at the first one missing and reports its
 * resource name in a NullPointerException.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.weight.web.BWebView;

import widget.BaseToolBar;

public final class WebLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlWebBg;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final LinearLayout webBg;

  @NonNull
  public final BaseToolBar webTitle;

  @NonNull
  public final BWebView webView;

  private WebLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlWebBg,
      @NonNull TextView tvCountDown, @NonNull LinearLayout webBg, @NonNull BaseToolBar webTitle,
      @NonNull BWebView webView) {
    this.rootView = rootView;
    this.rlWebBg = rlWebBg;
    this.tvCountDown = tvCountDown;
    this.webBg = webBg;
    this.webTitle = webTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException;
    // parent is passed here only so the root's LayoutParams can be built.
    View root = inflater.inflate(R.layout.web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rlWebBg;
      RelativeLayout rlWebBg = rootView.findViewById(id);
      if (rlWebBg == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      // webBg is the root view itself, cast to LinearLayout, not a lookup. It can never be
      // reported missing, and it is the same object that getRoot returns.
      LinearLayout webBg = (LinearLayout) rootView;

      // id is reassigned only at lookups, so a failure on webTitle or webView reports that view's
      // own id.
      id = R.id.webTitle;
      BaseToolBar webTitle = rootView.findViewById(id);
      if (webTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      BWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new WebLayoutBinding((LinearLayout) rootView, rlWebBg, tvCountDown, webBg, webTitle,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
