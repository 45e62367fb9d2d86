/*
 * Binds empty_record_view, a LinearLayout-rooted view with a single TextView found under
 * tv_change_time. inflate creates the tree and passes it to bind, which is the only caller of the
 * private constructor, so every instance has both views resolved.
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

public final class EmptyRecordViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvChangeTime;

    private EmptyRecordViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvChangeTime) {
        this.rootView = rootView;
        this.tvChangeTime = tvChangeTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyRecordViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params, and attaching happens in the next step, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.empty_record_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyRecordViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // If tv_change_time is absent, id already holds it, so the thrown message names
            // tv_change_time. The cast of the root to LinearLayout is reached only after the
            // lookup succeeds.
            id = R.id.tv_change_time;
            TextView tvChangeTime = rootView.findViewById(R.id.tv_change_time);
            if (tvChangeTime == null) {
                break missingId;
            }

            return new EmptyRecordViewBinding((LinearLayout) rootView, tvChangeTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
