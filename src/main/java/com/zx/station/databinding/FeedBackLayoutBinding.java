/*
 * Binds feed_back_layout, a LinearLayout screen with a BaseToolBar, a TextView and an EditText.
 * inflate creates the tree from the layout and passes it to bind, which looks up aboutToolBar,
 * cgNext and ed_content in that order. The private constructor is reached only after all three are
 * found.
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
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import widget.BaseToolBar;

public final class FeedBackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar aboutToolBar;

  @NonNull
  public final TextView cgNext;

  @NonNull
  public final EditText edContent;

  private FeedBackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar aboutToolBar, @NonNull TextView cgNext, @NonNull EditText edContent) {
    this.rootView = rootView;
    this.aboutToolBar = aboutToolBar;
    this.cgNext = cgNext;
    this.edContent = edContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is left to the next step, so inflate
    // still returns a binding for a detached view when attachToParent is false.
    View root = inflater.inflate(R.layout.feed_back_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.aboutToolBar;
      BaseToolBar aboutToolBar = rootView.findViewById(R.id.aboutToolBar);
      if (aboutToolBar == null) {
        break missingId;
      }

      id = R.id.cgNext;
      TextView cgNext = rootView.findViewById(R.id.cgNext);
      if (cgNext == null) {
        break missingId;
      }

      // For example, with the toolbar and cgNext present but ed_content missing, id holds
      // ed_content at the break, and the exception text ends with its resource name in
      // package:id/ed_content form.
      id = R.id.ed_content;
      EditText edContent = rootView.findViewById(R.id.ed_content);
      if (edContent == null) {
        break missingId;
      }

      return new FeedBackLayoutBinding((LinearLayout) rootView, aboutToolBar, cgNext, edContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
