/*
 * Binds empty_sub_account_manage, a layout whose root is a LinearLayoutCompat with no child views
 * exposed. inflate builds the tree and passes it to bind, which only checks for null and casts the
 * root.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class EmptySubAccountManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    private EmptySubAccountManageBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptySubAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptySubAccountManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_sub_account_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptySubAccountManageBinding bind(@NonNull View rootView) {
        // No child IDs are looked up here. The only failures are a null root, reported with the
        // message rootView, and a root of another type, which the cast rejects with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EmptySubAccountManageBinding((LinearLayoutCompat) rootView);
    }
}
