/*
 * Wraps the hy_printer_layout view tree, which has a LinearLayout root, and keeps direct
 * references to its three Button children and its one TextView. Both inflate overloads build the
 * tree and pass it to bind. bind looks up each child by id once and throws if any is missing. It
 * also accepts a tree inflated elsewhere. All fields are final and set only by the private
 * constructor, so a binding either holds every child or is never created.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class HyPrinterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAuthorization;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final TextView btnConnectStatus;

  @NonNull
  public final Button btnPrinter;

  private HyPrinterLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnAuthorization,
      @NonNull Button btnConnect, @NonNull TextView btnConnectStatus,
      @NonNull Button btnPrinter) {
    this.rootView = rootView;
    this.btnAuthorization = btnAuthorization;
    this.btnConnect = btnConnect;
    this.btnConnectStatus = btnConnectStatus;
    this.btnPrinter = btnPrinter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HyPrinterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyPrinterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that suitable layout params are built. Attaching happens below,
    // so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.hy_printer_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyPrinterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the view that was not found.
      id = R.id.btnAuthorization;
      Button btnAuthorization = rootView.findViewById(id);
      if (btnAuthorization == null) {
        break missingId;
      }

      id = R.id.btnConnect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnConnectStatus;
      TextView btnConnectStatus = rootView.findViewById(id);
      if (btnConnectStatus == null) {
        break missingId;
      }

      id = R.id.btnPrinter;
      Button btnPrinter = rootView.findViewById(id);
      if (btnPrinter == null) {
        break missingId;
      }

      return new HyPrinterLayoutBinding((LinearLayout) rootView, btnAuthorization, btnConnect,
          btnConnectStatus, btnPrinter);
    }
    // getResourceName gives a package:id/name string, so a missing btnConnect ends the message
    // with "id/btnConnect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
