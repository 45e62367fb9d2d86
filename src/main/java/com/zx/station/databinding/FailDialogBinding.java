/*
 * Binds fail_dialog, a FrameLayout-rooted dialog body with a message TextView and a confirm
 * TextView. inflate builds the tree and hands it to bind, which resolves both children by ID in
 * order and throws a NullPointerException naming the first one missing.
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

public final class FailDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvContentSendSms;

    @NonNull
    public final TextView tvOk;

    private FailDialogBinding(@NonNull FrameLayout rootView,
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
    public static FailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without the inflater attaching the
        // view. The view is added separately only when attachToParent is true, and then a non-null
        // parent is needed.
        View root = inflater.inflate(R.layout.fail_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FailDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.tv_content_sendSms;
            TextView tvContentSendSms = rootView.findViewById(R.id.tv_content_sendSms);
            if (tvContentSendSms == null) {
                break missingId;
            }

            // This ID comes from the com.azhon.appupdate library's R class, not the app's own, so
            // the layout's confirm view must be declared with that library ID for the lookup to
            // succeed.
            id = com.azhon.appupdate.R.id.tvOk;
            TextView tvOk = rootView.findViewById(com.azhon.appupdate.R.id.tvOk);
            if (tvOk == null) {
                break missingId;
            }

            return new FailDialogBinding((FrameLayout) rootView, tvContentSendSms, tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
