/*
 * Binds home_center_operation_layout, a FrameLayout panel holding a nested FrameLayout and four
 * TextViews. It is built either by its own inflate or by HomeLayoutBinding, which passes the view
 * found under homeCenterOperation to this bind. bind resolves the five children in a fixed order
 * and reports the first one missing.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class HomeCenterOperationLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flToNotify;

    @NonNull
    public final TextView tvNotifyMarker;

    @NonNull
    public final TextView tvToDelivery;

    @NonNull
    public final TextView tvToNotify;

    @NonNull
    public final TextView tvToWarehousing;

    private HomeCenterOperationLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flToNotify, @NonNull TextView tvNotifyMarker,
            @NonNull TextView tvToDelivery, @NonNull TextView tvToNotify,
            @NonNull TextView tvToWarehousing) {
        this.rootView = rootView;
        this.flToNotify = flToNotify;
        this.tvNotifyMarker = tvNotifyMarker;
        this.tvToDelivery = tvToDelivery;
        this.tvToNotify = tvToNotify;
        this.tvToWarehousing = tvToWarehousing;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCenterOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCenterOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached means a parent can be passed only to shape layout params. The view is
        // added afterwards only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.home_center_operation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCenterOperationLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Every ID is written to id before the lookup that may fail, so the exception names
            // that view. For example, with flToNotify and tvNotifyMarker present but tvToDelivery
            // missing, the message carries tvToDelivery's resource name and the last two IDs are
            // never looked up.
            id = R.id.flToNotify;
            FrameLayout flToNotify = rootView.findViewById(R.id.flToNotify);
            if (flToNotify == null) {
                break missingId;
            }

            id = R.id.tvNotifyMarker;
            TextView tvNotifyMarker = rootView.findViewById(R.id.tvNotifyMarker);
            if (tvNotifyMarker == null) {
                break missingId;
            }

            id = R.id.tvToDelivery;
            TextView tvToDelivery = rootView.findViewById(R.id.tvToDelivery);
            if (tvToDelivery == null) {
                break missingId;
            }

            id = R.id.tvToNotify;
            TextView tvToNotify = rootView.findViewById(R.id.tvToNotify);
            if (tvToNotify == null) {
                break missingId;
            }

            id = R.id.tvToWarehousing;
            TextView tvToWarehousing = rootView.findViewById(R.id.tvToWarehousing);
            if (tvToWarehousing == null) {
                break missingId;
            }

            // The root cast happens only after all five lookups succeed, so when this binding is
            // reached through HomeLayoutBinding, the included view's root must be a FrameLayout.
            return new HomeCenterOperationLayoutBinding((FrameLayout) rootView, flToNotify,
                    tvNotifyMarker, tvToDelivery, tvToNotify, tvToWarehousing);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
