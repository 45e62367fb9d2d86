/*
 * Binds the SMS package item layout, rooted at a FrameLayout, to a CardView, a LinearLayout and
 * four TextViews for count, price, discount price and discount text. Inflating the layout and
 * binding an existing view both end in bind. bind looks up the required children one by one and
 * throws on the first missing ID. flBg is not searched for, so flBg and getRoot() return the same
 * object.
 */
package com.zx.station.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.station.R;

import widget.CardView;

/**
 * 充值套餐Item
 */
public final class ItemBugSmsPackageBinding implements ViewBinding {
    /**
     * The root view of this binding
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * 是否被选中 控件id cardSelect
     */
    @NonNull
    public final CardView cardSelect;

    /**
     * 主要背景控件id flBg
     */
    @NonNull
    public final FrameLayout flBg;

    /**
     * 控件id llSelect
     */
    @NonNull
    public final LinearLayout llSelect;

    /**
     * 控件id tv_buy_sms_count 短信条数
     */
    @NonNull
    public final TextView tvBuySmsCount;

    /**
     * 控件id tv_buy_sms_discount_des 折扣文字描述
     */
    @NonNull
    public final TextView tvBuySmsDiscountDes;

    /**
     * 控件id tv_buy_sms_discount_price
     */
    @NonNull
    public final TextView tvBuySmsDiscountPrice;

    /**
     * 控件id tv_buy_sms_price 价格
     */
    @NonNull
    public final TextView tvBuySmsPrice;

    /**
     * Private; instances are built only in bind, after the null checks.
     */
    private ItemBugSmsPackageBinding(@NonNull FrameLayout rootView, @NonNull CardView cardSelect,
            @NonNull FrameLayout flBg, @NonNull LinearLayout llSelect,
            @NonNull TextView tvBuySmsCount, @NonNull TextView tvBuySmsDiscountDes,
            @NonNull TextView tvBuySmsDiscountPrice, @NonNull TextView tvBuySmsPrice) {
        this.rootView = rootView;
        this.cardSelect = cardSelect;
        this.flBg = flBg;
        this.llSelect = llSelect;
        this.tvBuySmsCount = tvBuySmsCount;
        this.tvBuySmsDiscountDes = tvBuySmsDiscountDes;
        this.tvBuySmsDiscountPrice = tvBuySmsDiscountPrice;
        this.tvBuySmsPrice = tvBuySmsPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBugSmsPackageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not applied against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBugSmsPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the inflated root rather than the
        // parent, and that root is what bind receives; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_bug_sms_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBugSmsPackageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that a break leaves it naming the missing view; if
        // tv_buy_sms_discount_des is absent, cardSelect, llSelect and tv_buy_sms_count are found,
        // the block exits with that ID, and the two price TextViews are never looked up.
        missingId: {
            id = R.id.cardSelect;
            CardView cardSelect = rootView.findViewById(id);
            if (cardSelect == null) {
                break missingId;
            }

            // The root view itself is the background layout
            FrameLayout flBg = (FrameLayout) rootView;

            id = R.id.llSelect;
            LinearLayout llSelect = rootView.findViewById(id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.tv_buy_sms_count;
            TextView tvBuySmsCount = rootView.findViewById(id);
            if (tvBuySmsCount == null) {
                break missingId;
            }

            id = R.id.tv_buy_sms_discount_des;
            TextView tvBuySmsDiscountDes = rootView.findViewById(id);
            if (tvBuySmsDiscountDes == null) {
                break missingId;
            }

            id = R.id.tv_buy_sms_discount_price;
            TextView tvBuySmsDiscountPrice = rootView.findViewById(id);
            if (tvBuySmsDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tv_buy_sms_price;
            TextView tvBuySmsPrice = rootView.findViewById(id);
            if (tvBuySmsPrice == null) {
                break missingId;
            }

            // This cast and the flBg cast both throw ClassCastException if the root is not a
            // FrameLayout; the flBg cast runs first, right after cardSelect is found.
            return new ItemBugSmsPackageBinding((FrameLayout) rootView, cardSelect, flBg, llSelect,
                    tvBuySmsCount, tvBuySmsDiscountDes, tvBuySmsDiscountPrice, tvBuySmsPrice);
        }
        // The resource name gives the message a readable package:type/entry form in place of the
        // raw integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
