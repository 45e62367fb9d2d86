/*
 * Binds an item layout whose LinearLayout root holds a status count TextView and a status type
 * TextView. Both inflate overloads end in bind, which resolves the two children and returns a
 * binding only when both exist.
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

/**
 * 取件记录item默认头部item
 */
public final class ItemSendRecordTypeBinding implements ViewBinding {
    /**
     * The root view of this binding
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 控件id tv_send_record_status_count
     */
    @NonNull
    public final TextView tvSendRecordStatusCount;

    /**
     * 类型控件id tv_send_record_status_type
     */
    @NonNull
    public final TextView tvSendRecordStatusType;

    /**
     * Private, so every instance comes from bind with non-null views.
     */
    private ItemSendRecordTypeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSendRecordStatusCount, @NonNull TextView tvSendRecordStatusType) {
        this.rootView = rootView;
        this.tvSendRecordStatusCount = tvSendRecordStatusCount;
        this.tvSendRecordStatusType = tvSendRecordStatusType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSendRecordTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_* attributes unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSendRecordTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the item root is returned; the explicit addView
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_send_record_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSendRecordTypeBinding bind(@NonNull View rootView) {
        int id;
        // The count view is searched first, so if both IDs are missing the exception names
        // tv_send_record_status_count.
        missingId: {
            id = R.id.tv_send_record_status_count;
            TextView tvSendRecordStatusCount = rootView.findViewById(id);
            if (tvSendRecordStatusCount == null) {
                break missingId;
            }

            id = R.id.tv_send_record_status_type;
            TextView tvSendRecordStatusType = rootView.findViewById(id);
            if (tvSendRecordStatusType == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new ItemSendRecordTypeBinding((LinearLayout) rootView, tvSendRecordStatusCount,
                    tvSendRecordStatusType);
        }
        // getResourceName yields the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
