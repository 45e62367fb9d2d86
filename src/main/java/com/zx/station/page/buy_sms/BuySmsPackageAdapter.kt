/*
 * Binds each SMS package to a list row: a discount label whose text and background depend on
 * recommendation, a struck-through original price, a count and a final price that each end in a
 * smaller unit character, and a selected or unselected frame background. All values are read
 * null-safely from the item, so a null item or field leaves that view as the recycled row had it.
 * Extra horizontal padding goes on the first and last positions, found by searching the adapter's
 * data list.
 */
package com.zx.station.page.buy_sms

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zx.station.R
import com.zx.station.bean.Package

import util.DensityUtil
import util.extended.yes
import util.extended.otherwise

class BuySmsPackageAdapter(list: List<Package>) :
    BaseQuickAdapter<Package, BaseViewHolder>(R.layout.item_bug_sms_package, list) {

    /**
     * Runs once for each row bind; recommendation decides both the label text and its background
     * below.
     */
    override fun convert(helper: BaseViewHolder, item: Package?) {
        val type = item?.recommendation
        helper.setText(
            R.id.tv_buy_sms_discount_des, when (type) {
                // Only when recommendation is 1 is package_type checked: "NEW_USER" shows the
                // new-user label with no score; otherwise the label is the recommend prefix plus
                // the discount, e.g. discount 8 gives "推荐8分".
                1 -> {
                    if (item?.package_type.equals("NEW_USER")) "新用户福利" else "推荐" + "${item?.discount}分"
                }
                else -> {
                    "${item?.discount}分"
                }
            }
        )
        helper.setText(R.id.tv_buy_sms_price, "原价${item?.original_amount}元")
        helper.getView<TextView>(R.id.tv_buy_sms_price).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG//中间横线（删除线格式）

        // Kept in step with the text branch above, so recommended rows use the type-one background
        // and all other values, null included, use type two.
        when (type) {
            1 ->
                helper.setBackgroundRes(
                    R.id.tv_buy_sms_discount_des,
                    R.drawable.bg_buy_sms_package_type_one
                )
            else ->
                helper.setBackgroundRes(
                    R.id.tv_buy_sms_discount_des,
                    R.drawable.bg_buy_sms_package_type_two
                )
        }

        // Counts below 10000 are shown as-is with one unit; larger ones are divided by 10000 and
        // shown with the ten-thousand unit.
        item?.count?.let {
            if(it < 10000){
                val textString = "${it}条"
                val spannableStr = SpannableStringBuilder(textString)
                val wakePreSizeSpan =
                    AbsoluteSizeSpan(DensityUtil.sp2px(12f).toInt())
                // The span covers only the last character, so a 12sp unit sits after larger
                // digits: for "500条" it spans index 3 to 4.
                spannableStr.setSpan(
                    wakePreSizeSpan,
                    textString.length - 1,
                    textString.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                helper.setText(R.id.tv_buy_sms_count, spannableStr)
            }else{
                val textString =
                    "${it / 10000}万"
                val spannableStr = SpannableStringBuilder(textString)
                val wakePreSizeSpan =
                    AbsoluteSizeSpan(DensityUtil.sp2px(12f).toInt())
                spannableStr.setSpan(
                    wakePreSizeSpan,
                    textString.length - 1,
                    textString.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                helper.setText(R.id.tv_buy_sms_count, spannableStr)
            }

        }
        // Same trailing-unit styling as the count, applied to the final price.
        item?.total_amount?.let {
            val textString = "${it}元"
            val spannableStr = SpannableStringBuilder(textString)
            val wakePreSizeSpan =
                AbsoluteSizeSpan(DensityUtil.sp2px(12f).toInt())
            spannableStr.setSpan(
                wakePreSizeSpan,
                textString.length - 1,
                textString.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            helper.setText(R.id.tv_buy_sms_discount_price, spannableStr)
        }
        // The trailing elvis applies the unselected background when item or its select flag is
        // null.
        helper.getView<LinearLayout>(R.id.llSelect).run {
            item?.select?.yes {
                setBackgroundResource(R.drawable.bg_shape_buy_sms_package_select)
            }?.otherwise {
                setBackgroundResource(R.drawable.bg_shape_buy_sms_package_no_select)
            } ?: setBackgroundResource(R.drawable.bg_shape_buy_sms_package_no_select)
        }

        helper.getView<FrameLayout>(R.id.flBg).run {
            // indexOf matches by equals and returns the first hit, so an item equal to an earlier
            // one gets that earlier position; in a one-item list only the left padding is set.
            if (data.indexOf(item) == 0) {
                setPadding(DensityUtil.dip2px(16f).toInt(), 0, 0, 0)
            } else if (data.indexOf(item) == data.size - 1) {
                setPadding(0, 0, DensityUtil.dip2px(16f).toInt(), 0)
            }
        }

    }


}
