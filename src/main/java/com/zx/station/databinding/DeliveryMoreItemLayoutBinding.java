/*
 * Wraps a LinearLayout-rooted list row holding two TextViews, giving typed access to them without
 * repeated lookups. Callers get an instance either from inflate, which builds the view tree from
 * delivery_more_item_layout and then delegates to bind, or from bind directly on an existing view.
 * bind is the only path to the private constructor.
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

public final class DeliveryMoreItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvArticleNumber;

    @NonNull
    public final TextView tvOddNumber;

    private DeliveryMoreItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvArticleNumber, @NonNull TextView tvOddNumber) {
        this.rootView = rootView;
        this.tvArticleNumber = tvArticleNumber;
        this.tvOddNumber = tvOddNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliveryMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params while this
        // method decides on its own whether to add the view, so passing attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.delivery_more_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryMoreItemLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each ID is stored in id before its lookup, so when a lookup returns null the break
            // leaves id holding that missing view's ID. For example, if tvArticleNumber exists but
            // tvOddNumber does not, the exception names tvOddNumber.
            id = R.id.tvArticleNumber;
            TextView tvArticleNumber = rootView.findViewById(R.id.tvArticleNumber);
            if (tvArticleNumber == null) {
                break missingId;
            }

            id = R.id.tvOddNumber;
            TextView tvOddNumber = rootView.findViewById(R.id.tvOddNumber);
            if (tvOddNumber == null) {
                break missingId;
            }

            return new DeliveryMoreItemLayoutBinding((LinearLayout) rootView, tvArticleNumber,
                    tvOddNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
