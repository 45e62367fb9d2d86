/*
 * Binds the activity_send_record layout, rooted at a LinearLayout, to a CheckBox, a
 * MagicIndicator, a toolbar and a ViewPager. inflate inflates without attaching, adds the root to
 * the parent only when asked, and passes it to bind. bind looks up the four children by id in
 * order and throws NullPointerException naming the first absent one, so every field of a returned
 * binding is non-null.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zx.station.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import widget.BaseToolBar;

public final class ActivitySendRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxSortTypeSendRecord;

  @NonNull
  public final MagicIndicator tabSendRecordType;

  @NonNull
  public final BaseToolBar toolBarSendRecords;

  @NonNull
  public final ViewPager viewpagerSendRecords;

  /**
   * Only bind calls this, once all four looked-up views are known to be non-null.
   */
  private ActivitySendRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxSortTypeSendRecord, @NonNull MagicIndicator tabSendRecordType,
      @NonNull BaseToolBar toolBarSendRecords, @NonNull ViewPager viewpagerSendRecords) {
    this.rootView = rootView;
    this.checkboxSortTypeSendRecord = checkboxSortTypeSendRecord;
    this.tabSendRecordType = tabSendRecordType;
    this.toolBarSendRecords = toolBarSendRecords;
    this.viewpagerSendRecords = viewpagerSendRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so bind gets the layout root rather than the parent; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_send_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendRecordBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.checkbox_sort_type_send_record;
      CheckBox checkboxSortTypeSendRecord = rootView.findViewById(id);
      if (checkboxSortTypeSendRecord == null) {
        break missingId;
      }

      id = R.id.tab_send_record_type;
      MagicIndicator tabSendRecordType = rootView.findViewById(id);
      if (tabSendRecordType == null) {
        break missingId;
      }

      id = R.id.toolBar_send_records;
      BaseToolBar toolBarSendRecords = rootView.findViewById(id);
      if (toolBarSendRecords == null) {
        break missingId;
      }

      id = R.id.viewpager_send_records;
      ViewPager viewpagerSendRecords = rootView.findViewById(id);
      if (viewpagerSendRecords == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a different root type throws ClassCastException here.
      return new ActivitySendRecordBinding((LinearLayout) rootView, checkboxSortTypeSendRecord,
          tabSendRecordType, toolBarSendRecords, viewpagerSendRecords);
    }
    // Runs only after a break, turning the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
