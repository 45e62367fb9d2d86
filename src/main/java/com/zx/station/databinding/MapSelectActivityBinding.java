/*
 * Inflates or wraps the map_select_activity layout and gives typed, non-null references to six of
 * its children, among them a MapView, a completion button, a detail text field and a toolbar. Both
 * inflate overloads end in bind. bind looks up each child by ID once, stores it in a final field
 * and fails fast if any child is absent. After that, callers can use the fields directly without
 * repeating lookups or checking for null.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.zx.station.R;

import widget.BaseToolBar;

public final class MapSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView bMapView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final EditText edDetail;

  @NonNull
  public final LinearLayout llSelectCity;

  @NonNull
  public final BaseToolBar mapToolBar;

  @NonNull
  public final TextView tvCity;

  private MapSelectActivityBinding(@NonNull LinearLayout rootView, @NonNull MapView bMapView,
      @NonNull Button btnComplete, @NonNull EditText edDetail,
      @NonNull LinearLayout llSelectCity, @NonNull BaseToolBar mapToolBar,
      @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.bMapView = bMapView;
    this.btnComplete = btnComplete;
    this.edDetail = edDetail;
    this.llSelectCity = llSelectCity;
    this.mapToolBar = mapToolBar;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are generated for the root from its XML
    // attributes. Use the three-argument form when a parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root rather than the parent, while a
    // non-null parent still supplies layout parameters. Attaching is done by hand below, and
    // passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.map_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path. id always holds the ID of
    // the lookup just tried, so the exception names the first view not found. All six lookups must
    // succeed before the root is cast to LinearLayout.
    missingId: {
      id = R.id.bMapView;
      MapView bMapView = rootView.findViewById(id);
      if (bMapView == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.edDetail;
      EditText edDetail = rootView.findViewById(id);
      if (edDetail == null) {
        break missingId;
      }

      id = R.id.llSelectCity;
      LinearLayout llSelectCity = rootView.findViewById(id);
      if (llSelectCity == null) {
        break missingId;
      }

      id = R.id.mapToolBar;
      BaseToolBar mapToolBar = rootView.findViewById(id);
      if (mapToolBar == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      return new MapSelectActivityBinding((LinearLayout) rootView, bMapView, btnComplete, edDetail,
          llSelectCity, mapToolBar, tvCity);
    }
    // Example: if every view up to btnComplete is found but btnComplete is not, id is
    // R.id.btnComplete here, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
