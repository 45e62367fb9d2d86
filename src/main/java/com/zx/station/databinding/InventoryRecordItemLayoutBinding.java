/*
 * Binds the inventory record item layout, whose root is a LinearLayout, to typed fields for two
 * FrameLayouts, a RecyclerView, a SwipeRefreshLayout and two TextViews. Callers either inflate the
 * layout through an inflate overload or pass an already inflated view to bind. Both paths end in
 * bind, which resolves each child by ID once and keeps it in a final field. If any of the six IDs
 * is missing, bind throws rather than returning a binding with null fields.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

/**
 * 存件记录item
 */
public final class InventoryRecordItemLayoutBinding implements ViewBinding {
    /**
     * The root view of this binding
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 控件id flExpress
     */
    @NonNull
    public final FrameLayout flExpress;

    /**
     * 控件id flTimeRange
     */
    @NonNull
    public final FrameLayout flTimeRange;

    /**
     * 控件id rec_list
     */
    @NonNull
    public final RecyclerView recList;

    /**
     * 控件id refresh
     */
    @NonNull
    public final SwipeRefreshLayout refresh;

    /**
     * 控件id tvExpress
     */
    @NonNull
    public final TextView tvExpress;

    /**
     * 控件id tvTimeRange
     */
    @NonNull
    public final TextView tvTimeRange;

    /**
     * Private, so instances come only from bind, which has already checked each view for null.
     */
    private InventoryRecordItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flExpress, @NonNull FrameLayout flTimeRange,
            @NonNull RecyclerView recList, @NonNull SwipeRefreshLayout refresh,
            @NonNull TextView tvExpress, @NonNull TextView tvTimeRange) {
        this.rootView = rootView;
        this.flExpress = flExpress;
        this.flTimeRange = flTimeRange;
        this.recList = recList;
        this.refresh = refresh;
        this.tvExpress = tvExpress;
        this.tvTimeRange = tvTimeRange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InventoryRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container; the caller adds it to a
        // hierarchy later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InventoryRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent with attachToRoot false, so the root's layout_* attributes resolve against
        // parent but attaching waits for the next step; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.inventory_record_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InventoryRecordItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the first
        // missing view; if rec_list is absent, both FrameLayouts are found, the block exits with
        // id equal to R.id.rec_list, and the later lookups never run.
        missingId: {
            id = R.id.flExpress;
            FrameLayout flExpress = rootView.findViewById(id);
            if (flExpress == null) {
                break missingId;
            }

            id = R.id.flTimeRange;
            FrameLayout flTimeRange = rootView.findViewById(id);
            if (flTimeRange == null) {
                break missingId;
            }

            id = R.id.rec_list;
            RecyclerView recList = rootView.findViewById(id);
            if (recList == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.tvExpress;
            TextView tvExpress = rootView.findViewById(id);
            if (tvExpress == null) {
                break missingId;
            }

            id = R.id.tvTimeRange;
            TextView tvTimeRange = rootView.findViewById(id);
            if (tvTimeRange == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a LinearLayout.
            return new InventoryRecordItemLayoutBinding((LinearLayout) rootView, flExpress,
                    flTimeRange, recList, refresh, tvExpress, tvTimeRange);
        }
        // getResourceName turns the numeric ID into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
