/*
 * Binds the notify data item, rooted at a CardView from the widget package, to a CheckBox, a
 * RecyclerView, a NestedScrollView and two TextViews. Both inflate overloads, like direct callers,
 * end at bind, which looks up the five children in a fixed order. A binding is returned only when
 * all five are found; otherwise a NullPointerException names the first missing one. The root cast
 * also requires the root to be that CardView type.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import widget.CardView;

/**
 * 准备邮件/短信类型
 */
public final class ItemNotifyDataBinding implements ViewBinding {
    /**
     * The root view of this binding
     */
    @NonNull
    private final CardView rootView;

    /**
     * 选中状态 控件id checkbox_look_notify_data_detail
     */
    @NonNull
    public final CheckBox checkboxLookNotifyDataDetail;

    /**
     * 详细 控件id rv_notify_data_detail
     */
    @NonNull
    public final RecyclerView rvNotifyDataDetail;

    /**
     * 滚动布局 控件id scroll_notify_data_detail
     */
    @NonNull
    public final NestedScrollView scrollNotifyDataDetail;

    /**
     * 邮件类型 控件id tvData
     */
    @NonNull
    public final TextView tvData;

    /**
     * 控件id tvDate 创建日期
     */
    @NonNull
    public final TextView tvDate;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private ItemNotifyDataBinding(@NonNull CardView rootView,
            @NonNull CheckBox checkboxLookNotifyDataDetail,
            @NonNull RecyclerView rvNotifyDataDetail,
            @NonNull NestedScrollView scrollNotifyDataDetail, @NonNull TextView tvData,
            @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.checkboxLookNotifyDataDetail = checkboxLookNotifyDataDetail;
        this.rvNotifyDataDetail = rvNotifyDataDetail;
        this.scrollNotifyDataDetail = scrollNotifyDataDetail;
        this.tvData = tvData;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotifyDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are ignored at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotifyDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the item root; addView then attaches it
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_notify_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotifyDataBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order matters only for the error: checkbox, RecyclerView, scroll view, tvData,
        // then tvDate; if both rv_notify_data_detail and tvDate are missing, only
        // rv_notify_data_detail is reported because the block exits at the first failure.
        missingId: {
            id = R.id.checkbox_look_notify_data_detail;
            CheckBox checkboxLookNotifyDataDetail = rootView.findViewById(id);
            if (checkboxLookNotifyDataDetail == null) {
                break missingId;
            }

            id = R.id.rv_notify_data_detail;
            RecyclerView rvNotifyDataDetail = rootView.findViewById(id);
            if (rvNotifyDataDetail == null) {
                break missingId;
            }

            id = R.id.scroll_notify_data_detail;
            NestedScrollView scrollNotifyDataDetail = rootView.findViewById(id);
            if (scrollNotifyDataDetail == null) {
                break missingId;
            }

            id = R.id.tvData;
            TextView tvData = rootView.findViewById(id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // CardView here is the imported widget.CardView, so the cast throws ClassCastException
            // for any other root type.
            return new ItemNotifyDataBinding((CardView) rootView, checkboxLookNotifyDataDetail,
                    rvNotifyDataDetail, scrollNotifyDataDetail, tvData, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
