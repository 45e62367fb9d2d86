/*
 * Binds the activity_notify_data layout, rooted at a LinearLayout, to a toolbar, a RecyclerView
 * and two DinTextView fields. The inflate overloads inflate without attaching and pass the root to
 * bind. bind finds each child by id in order and throws NullPointerException naming the first
 * missing one, so a returned binding has every field set.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;
import com.zx.station.ui.view.DinTextView;

import widget.BaseToolBar;

public final class ActivityNotifyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolBar notifyToolBar;

  @NonNull
  public final RecyclerView rvNotifyData;

  @NonNull
  public final DinTextView tvBalance;

  @NonNull
  public final DinTextView tvCumulative;

  /**
   * Private; bind builds the instance once all four children have been found.
   */
  private ActivityNotifyDataBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolBar notifyToolBar, @NonNull RecyclerView rvNotifyData,
      @NonNull DinTextView tvBalance, @NonNull DinTextView tvCumulative) {
    this.rootView = rootView;
    this.notifyToolBar = notifyToolBar;
    this.rvNotifyData = rvNotifyData;
    this.tvBalance = tvBalance;
    this.tvCumulative = tvCumulative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; the root is added to parent afterwards
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notify_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyDataBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; a break leaves it pointing at the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.notify_tool_bar;
      BaseToolBar notifyToolBar = rootView.findViewById(id);
      if (notifyToolBar == null) {
        break missingId;
      }

      id = R.id.rv_notify_data;
      RecyclerView rvNotifyData = rootView.findViewById(id);
      if (rvNotifyData == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      DinTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCumulative;
      DinTextView tvCumulative = rootView.findViewById(id);
      if (tvCumulative == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise the cast throws ClassCastException.
      return new ActivityNotifyDataBinding((LinearLayout) rootView, notifyToolBar, rvNotifyData,
          tvBalance, tvCumulative);
    }
    // Only reached through a break; the id is converted to its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
