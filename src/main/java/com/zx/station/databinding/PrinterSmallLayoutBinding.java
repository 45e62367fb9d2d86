/*
 * Binds R.layout.printer_small_layout, a LinearLayout root with four TextViews. It uses the same
 * four ids as the big printer layout binding, so the two layouts can be filled by matching code.
 * inflate delegates to bind, which checks the ids in a fixed order and returns a binding only when
 * every view exists. Otherwise bind throws a NullPointerException with the resource name of the
 * first missing view.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class PrinterSmallLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOddNumberEnd;

  @NonNull
  public final TextView tvScanDate;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvTakeCode;

  private PrinterSmallLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOddNumberEnd, @NonNull TextView tvScanDate,
      @NonNull TextView tvStationName, @NonNull TextView tvTakeCode) {
    this.rootView = rootView;
    this.tvOddNumberEnd = tvOddNumberEnd;
    this.tvScanDate = tvScanDate;
    this.tvStationName = tvStationName;
    this.tvTakeCode = tvTakeCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrinterSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, so the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrinterSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.printer_small_layout, parent, false);
    // The inflater is never asked to attach; the view is added here instead, so a null parent with
    // attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrinterSmallLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the earliest one,
      // tvOddNumberEnd before tvScanDate and so on, is named in the error.
      id = R.id.tvOddNumberEnd;
      TextView tvOddNumberEnd = rootView.findViewById(R.id.tvOddNumberEnd);
      if (tvOddNumberEnd == null) {
        break missingId;
      }

      id = R.id.tvScanDate;
      TextView tvScanDate = rootView.findViewById(R.id.tvScanDate);
      if (tvScanDate == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = rootView.findViewById(R.id.tvStationName);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tvTakeCode;
      TextView tvTakeCode = rootView.findViewById(R.id.tvTakeCode);
      if (tvTakeCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      return new PrinterSmallLayoutBinding((LinearLayout) rootView, tvOddNumberEnd, tvScanDate,
          tvStationName, tvTakeCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
