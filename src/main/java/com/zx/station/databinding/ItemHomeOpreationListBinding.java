/*
 * Binds the home operation list item, a ConstraintLayout root holding an ImageView, a title
 * TextView and a marker TextView. Callers either inflate the layout or pass an existing view to
 * bind. Either way, bind resolves all three children and returns a fully populated binding, or
 * throws with the first missing ID.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

/**
 * 执行操作
 * 操作布局
 */
public final class ItemHomeOpreationListBinding implements ViewBinding {
    /**
     * The root view of this binding
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 图片控件id ivContent
     */
    @NonNull
    public final ImageView ivContent;

    /**
     * 标题控件id tvContent
     */
    @NonNull
    public final TextView tvContent;

    /**
     * 红点控件id tv_marker
     */
    @NonNull
    public final TextView tvMarker;

    /**
     * Private, so only bind creates instances, after its null checks.
     */
    private ItemHomeOpreationListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivContent, @NonNull TextView tvContent, @NonNull TextView tvMarker) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.tvContent = tvContent;
        this.tvMarker = tvMarker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeOpreationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeOpreationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the returned view is the item root; the
        // addView that follows needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_opreation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeOpreationListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends any failed lookup to a single error path; since id is reassigned
        // before each search, a missing tv_marker leaves id at R.id.tv_marker after ivContent and
        // tvContent were found.
        missingId: {
            id = R.id.ivContent;
            ImageView ivContent = rootView.findViewById(id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_marker;
            TextView tvMarker = rootView.findViewById(id);
            if (tvMarker == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemHomeOpreationListBinding((ConstraintLayout) rootView, ivContent,
                    tvContent, tvMarker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
