/*
 * Binds fragment_send_records, a FrameLayout screen holding a send button, a nested FrameLayout, a
 * MultipleStatusView from com.classic.common and two TextViews. inflate creates the tree and
 * delegates to bind, which resolves the five children by ID one after another and builds the
 * binding only when all are present. Any absent child stops the lookup and raises a
 * NullPointerException whose message carries that child's resource name.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.zx.station.R;

public final class FragmentSendRecordsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btReturnSend;

    /**
     * Found by its own ID under the root, so it is a separate view from rootView even though both
     * are FrameLayouts.
     */
    @NonNull
    public final FrameLayout fyReturnOrder;

    /**
     * Typed as the library's MultipleStatusView, so the view declared under sendStatusView must be
     * that class or a subclass, or the assignment from findViewById fails with ClassCastException.
     */
    @NonNull
    public final MultipleStatusView sendStatusView;

    @NonNull
    public final TextView tvFailReason;

    @NonNull
    public final TextView tvSelectOrderCount;

    private FragmentSendRecordsBinding(@NonNull FrameLayout rootView,
            @NonNull Button btReturnSend, @NonNull FrameLayout fyReturnOrder,
            @NonNull MultipleStatusView sendStatusView, @NonNull TextView tvFailReason,
            @NonNull TextView tvSelectOrderCount) {
        this.rootView = rootView;
        this.btReturnSend = btReturnSend;
        this.fyReturnOrder = fyReturnOrder;
        this.sendStatusView = sendStatusView;
        this.tvFailReason = tvFailReason;
        this.tvSelectOrderCount = tvSelectOrderCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSendRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSendRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so layout params can be computed. The view is attached in the next
        // step when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_send_records, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendRecordsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The five lookups run in a fixed order, so if both tv_fail_reason and
            // tv_select_order_count are missing, only tv_fail_reason is reported.
            id = R.id.bt_return_send;
            Button btReturnSend = rootView.findViewById(R.id.bt_return_send);
            if (btReturnSend == null) {
                break missingId;
            }

            id = R.id.fy_return_order;
            FrameLayout fyReturnOrder = rootView.findViewById(R.id.fy_return_order);
            if (fyReturnOrder == null) {
                break missingId;
            }

            id = R.id.sendStatusView;
            MultipleStatusView sendStatusView = rootView.findViewById(R.id.sendStatusView);
            if (sendStatusView == null) {
                break missingId;
            }

            id = R.id.tv_fail_reason;
            TextView tvFailReason = rootView.findViewById(R.id.tv_fail_reason);
            if (tvFailReason == null) {
                break missingId;
            }

            id = R.id.tv_select_order_count;
            TextView tvSelectOrderCount = rootView.findViewById(R.id.tv_select_order_count);
            if (tvSelectOrderCount == null) {
                break missingId;
            }

            return new FragmentSendRecordsBinding((FrameLayout) rootView, btReturnSend,
                    fyReturnOrder, sendStatusView, tvFailReason, tvSelectOrderCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
