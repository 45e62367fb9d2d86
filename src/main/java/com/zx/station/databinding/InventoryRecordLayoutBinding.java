/*
 * Binds the inventory record screen layout to its search LinearLayout, MagicIndicator and
 * ViewPager. The views come either from inflating the layout or from binding a view that is
 * already inflated. Both inflate overloads lead into bind, which looks up the three children in
 * order and returns a binding only when all are present.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zx.station.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 存件记录界面
 */
public final class InventoryRecordLayoutBinding implements ViewBinding {
    /**
     * The root view of this binding
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 控件id llSearch
     */
    @NonNull
    public final LinearLayout llSearch;

    /**
     * 控件id magicIndicator
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    /**
     * 控件id viewPage
     */
    @NonNull
    public final ViewPager viewPage;

    /**
     * Reachable only through bind, so every field is known to be non-null once set.
     */
    private InventoryRecordLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llSearch, @NonNull MagicIndicator magicIndicator,
            @NonNull ViewPager viewPage) {
        this.rootView = rootView;
        this.llSearch = llSearch;
        this.magicIndicator = magicIndicator;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InventoryRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes have nothing to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InventoryRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent-based layout params; the
        // explicit addView then attaches the view and requires parent to be non-null.
        View root = inflater.inflate(R.layout.inventory_record_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InventoryRecordLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If magicIndicator is missing, id already holds R.id.magicIndicator at the break, so the
        // message names that view and viewPage is never looked up.
        missingId: {
            id = R.id.llSearch;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.viewPage;
            ViewPager viewPage = rootView.findViewById(id);
            if (viewPage == null) {
                break missingId;
            }

            // Throws ClassCastException when the given root is not a LinearLayout.
            return new InventoryRecordLayoutBinding((LinearLayout) rootView, llSearch, magicIndicator,
                    viewPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
