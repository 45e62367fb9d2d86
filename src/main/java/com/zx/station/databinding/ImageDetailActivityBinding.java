/*
 * Binds the image_detail_activity layout: a LinearLayout root holding a zoomable TouchImageView, a
 * plain ImageView and two TextViews. Inflation goes through the three-argument inflate and then
 * bind. bind finds each child by id in a fixed order and throws a NullPointerException naming the
 * first one that is missing. Callers use the four children through final public fields; the root
 * is reached only through getRoot.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ortiz.touchview.TouchImageView;
import com.zx.station.R;

public final class ImageDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchImageView ivImg;

  @NonNull
  public final ImageView ivImgError;

  @NonNull
  public final TextView tvOddNumber;

  @NonNull
  public final TextView tvWxts;

  private ImageDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TouchImageView ivImg,
      @NonNull ImageView ivImgError, @NonNull TextView tvOddNumber, @NonNull TextView tvWxts) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgError = ivImgError;
    this.tvOddNumber = tvOddNumber;
    this.tvWxts = tvWxts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the inflated layout itself and never the
    // parent.
    View root = inflater.inflate(R.layout.image_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivImg;
      // findViewById's result is cast to the declared type, so a view with this id that is not a
      // TouchImageView throws ClassCastException rather than reaching the null check.
      TouchImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivImgError;
      ImageView ivImgError = rootView.findViewById(id);
      if (ivImgError == null) {
        break missingId;
      }

      id = R.id.tvOddNumber;
      TextView tvOddNumber = rootView.findViewById(id);
      if (tvOddNumber == null) {
        break missingId;
      }

      id = R.id.tvWxts;
      TextView tvWxts = rootView.findViewById(id);
      if (tvWxts == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new ImageDetailActivityBinding((LinearLayout) rootView, ivImg, ivImgError,
          tvOddNumber, tvWxts);
    }
    // Only reached by a break, when id holds the first lookup that returned null. For example,
    // with ivImgError absent, ivImg is found first and the message names ivImgError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
