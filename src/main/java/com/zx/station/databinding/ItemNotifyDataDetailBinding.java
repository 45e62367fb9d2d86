/*
 * Binds the notify data detail item, a widget.CardView root with the two TextViews tvData and
 * tvDate. Inflating the layout goes through bind, which finds both children and throws naming the
 * first absent ID.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import widget.CardView;

/**
 * 邮包单号详细数据布局
 */
public final class ItemNotifyDataDetailBinding implements ViewBinding {
    /**
     * The root view of this binding
     */
    @NonNull
    private final CardView rootView;

    /**
     * 邮件 控件id tvData
     */
    @NonNull
    public final TextView tvData;

    /**
     * 日期控件id tvDate
     */
    @NonNull
    public final TextView tvDate;

    /**
     * Only bind creates instances, after both lookups have succeeded.
     */
    private ItemNotifyDataDetailBinding(@NonNull CardView rootView, @NonNull TextView tvData,
            @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvData = tvData;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotifyDataDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotifyDataDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view returned here is the item root because attachToRoot is false; addView then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_notify_data_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotifyDataDetailBinding bind(@NonNull View rootView) {
        int id;
        // If tvData is present and tvDate absent, id holds R.id.tvDate when the block is left, and
        // that name goes into the exception.
        missingId: {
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

            // The cast throws ClassCastException if the root is not a widget.CardView.
            return new ItemNotifyDataDetailBinding((CardView) rootView, tvData, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
