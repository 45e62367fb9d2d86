/*
 * Binds the view tree of R.layout.pop_filter_time: a FrameLayout root plus three RadioButtons. The
 * root is exposed twice, as the private rootView returned by getRoot and as the public
 * cardSortType, because bind assigns both from the same object. inflate loads the layout and
 * delegates to bind. bind finds the radio buttons in the order month, week, today and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class PopFilterTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. It is taken from the root rather than looked up by id, so it can
   * never be reported missing.
   */
  @NonNull
  public final FrameLayout cardSortType;

  @NonNull
  public final RadioButton rbtFilterTimeNearOneMonth;

  @NonNull
  public final RadioButton rbtFilterTimeNearOneWeek;

  @NonNull
  public final RadioButton rbtFilterTimeToday;

  private PopFilterTimeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardSortType,
      @NonNull RadioButton rbtFilterTimeNearOneMonth,
      @NonNull RadioButton rbtFilterTimeNearOneWeek, @NonNull RadioButton rbtFilterTimeToday) {
    this.rootView = rootView;
    this.cardSortType = cardSortType;
    this.rbtFilterTimeNearOneMonth = rbtFilterTimeNearOneMonth;
    this.rbtFilterTimeNearOneWeek = rbtFilterTimeNearOneWeek;
    this.rbtFilterTimeToday = rbtFilterTimeToday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFilterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_filter_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast directly rather than searched for. A root that is not a FrameLayout
      // throws ClassCastException before any id is checked.
      FrameLayout cardSortType = (FrameLayout) rootView;

      // Setting id before each lookup lets the code after the block report exactly which button
      // failed. For example, if only the week button is absent, id is
      // R.id.rbt_filter_time_near_one_week when the break runs.
      id = R.id.rbt_filter_time_near_one_month;
      RadioButton rbtFilterTimeNearOneMonth = rootView.findViewById(R.id.rbt_filter_time_near_one_month);
      if (rbtFilterTimeNearOneMonth == null) {
        break missingId;
      }

      id = R.id.rbt_filter_time_near_one_week;
      RadioButton rbtFilterTimeNearOneWeek = rootView.findViewById(R.id.rbt_filter_time_near_one_week);
      if (rbtFilterTimeNearOneWeek == null) {
        break missingId;
      }

      id = R.id.rbt_filter_time_today;
      RadioButton rbtFilterTimeToday = rootView.findViewById(R.id.rbt_filter_time_today);
      if (rbtFilterTimeToday == null) {
        break missingId;
      }

      return new PopFilterTimeBinding((FrameLayout) rootView, cardSortType,
          rbtFilterTimeNearOneMonth, rbtFilterTimeNearOneWeek, rbtFilterTimeToday);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
