/*
 * Binds fail_reason_dialog, whose FrameLayout root holds the same pair of TextViews as fail_dialog
 * under the same IDs, so the two bindings expose matching fields over different layouts. bind
 * checks tv_content_sendSms first and then tvOk, stopping at the first absent one.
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

public final class FailReasonDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvContentSendSms;

    @NonNull
    public final TextView tvOk;

    private FailReasonDialogBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvContentSendSms, @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.tvContentSendSms = tvContentSendSms;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FailReasonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FailReasonDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fail_reason_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FailReasonDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it naming the view that was not
            // found. If both views are missing, only tv_content_sendSms is reported, because the
            // check stops there.
            id = R.id.tv_content_sendSms;
            TextView tvContentSendSms = rootView.findViewById(R.id.tv_content_sendSms);
            if (tvContentSendSms == null) {
                break missingId;
            }

            // Uses the appupdate library's R class for this ID, so renaming or removing that ID in
            // the layout makes this lookup return null.
            id = com.azhon.appupdate.R.id.tvOk;
            TextView tvOk = rootView.findViewById(com.azhon.appupdate.R.id.tvOk);
            if (tvOk == null) {
                break missingId;
            }

            return new FailReasonDialogBinding((FrameLayout) rootView, tvContentSendSms, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
