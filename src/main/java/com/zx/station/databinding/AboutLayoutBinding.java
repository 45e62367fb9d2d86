/*
 * Wraps the about_layout view tree and holds typed references to its toolbar, logo image and three
 * text views. Both inflate overloads end in bind, and bind can also be called directly on an
 * already inflated root. bind looks up every child by id and throws at the first one it cannot
 * find, so a binding that is returned never holds a null view.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import widget.BaseToolBar;

public final class AboutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseToolBar aboutToolBar;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAgreementPerson;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, after each looked-up view has passed its null
   * check.
   */
  private AboutLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull BaseToolBar aboutToolBar,
      @NonNull ImageView icLogo, @NonNull TextView tvAbout, @NonNull TextView tvAgreementPerson,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.aboutToolBar = aboutToolBar;
    this.icLogo = icLogo;
    this.tvAbout = tvAbout;
    this.tvAgreementPerson = tvAgreementPerson;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout root, not the
    // parent. The root is added by hand only when asked; a null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing,
    // which the message below turns into a name.
    int id;
    missingId: {
      id = R.id.aboutToolBar;
      BaseToolBar aboutToolBar = rootView.findViewById(id);
      if (aboutToolBar == null) {
        break missingId;
      }

      id = R.id.icLogo;
      ImageView icLogo = rootView.findViewById(id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAgreementPerson;
      TextView tvAgreementPerson = rootView.findViewById(id);
      if (tvAgreementPerson == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout rooted in another type fails here with
      // ClassCastException.
      return new AboutLayoutBinding((ConstraintLayout) rootView, aboutToolBar, icLogo, tvAbout,
          tvAgreementPerson, tvVersion);
    }
    // Reached only through a break; getResourceName gives the readable resource name of the id for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
