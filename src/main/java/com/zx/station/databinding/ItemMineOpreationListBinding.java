/*
 * Binds the mine operation list item, rooted at a LinearLayoutCompat, to an ImageView, a TextView
 * and a plain divider View. Inflating the layout and binding an existing view both go through
 * bind. bind finds the three children in order and throws a NullPointerException naming the first
 * ID it cannot find.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

/**
 * 我的(mime)操作栏列表
 */
public final class ItemMineOpreationListBinding implements ViewBinding {
    /**
     * The root view of this binding
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * 控件id ivContent
     */
    @NonNull
    public final ImageView ivContent;

    /**
     * 控件id tvContent
     */
    @NonNull
    public final TextView tvContent;

    /**
     * 控件id viewDivideLine
     */
    @NonNull
    public final View viewDivideLine;

    /**
     * Only bind calls this, after confirming that each view exists.
     */
    private ItemMineOpreationListBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView ivContent, @NonNull TextView tvContent,
            @NonNull View viewDivideLine) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.tvContent = tvContent;
        this.viewDivideLine = viewDivideLine;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineOpreationListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes stay unresolved until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineOpreationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params, but the view is attached only by the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_mine_opreation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineOpreationListBinding bind(@NonNull View rootView) {
        int id;
        // viewDivideLine is typed as View, so any widget type with that ID passes; only its
        // absence breaks out of the block, and id then holds R.id.viewDivideLine.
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

            id = R.id.viewDivideLine;
            View viewDivideLine = rootView.findViewById(id);
            if (viewDivideLine == null) {
                break missingId;
            }

            // Throws ClassCastException for a root that is not a LinearLayoutCompat.
            return new ItemMineOpreationListBinding((LinearLayoutCompat) rootView, ivContent,
                    tvContent, viewDivideLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
