/*
 * Binds the delivery_more_layout view tree, whose root LinearLayout holds a RecyclerView. inflate
 * builds the tree and hands it to bind, which resolves the RecyclerView by ID and throws a
 * NullPointerException naming it if it is absent.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

public final class DeliveryMoreLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same view object as rootView, since bind assigns the root to both fields.
     */
    @NonNull
    public final LinearLayout llMorePackage;

    @NonNull
    public final RecyclerView recList;

    private DeliveryMoreLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llMorePackage, @NonNull RecyclerView recList) {
        this.rootView = rootView;
        this.llMorePackage = llMorePackage;
        this.recList = recList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliveryMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delivery_more_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryMoreLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The root is cast rather than looked up, so a root that is not a LinearLayout fails
            // here with ClassCastException instead of the missing-ID exception.
            LinearLayout llMorePackage = (LinearLayout) rootView;

            id = R.id.recList;
            RecyclerView recList = rootView.findViewById(R.id.recList);
            if (recList == null) {
                break missingId;
            }

            return new DeliveryMoreLayoutBinding((LinearLayout) rootView, llMorePackage, recList);
        }
        // getResourceName turns the numeric ID into its package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
