/*
 * Binds each Detail record into one row of the send-records list through BaseQuickAdapter's
 * convert callback. The status string given at construction picks the row mode: with "2" each row
 * shows a checkbox, and with any other value it shows an enter-detail arrow. Each bind fills in
 * the phone, the template title and the signed content. It then shows or removes the pickup-code
 * and number rows and rebuilds a strip of colored status chips from noticeStatusList.
 */
package com.zx.station.page.send_records

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zx.station.R
import com.zx.station.bean.Detail

import util.extended.getDp
import util.extended.setOnClick

class SendRecordItemAdapter(list: MutableList<Detail>?, private val status: String?) :
    BaseQuickAdapter<Detail, BaseViewHolder>(R.layout.item_send_reocrd, list) {
    override fun convert(helper: BaseViewHolder, item: Detail?) {
        helper.setText(R.id.tv_send_user_phone, item?.phone)
        helper.setText(R.id.tv_send_user_model, item?.templateTitle)
        helper.setText(
            R.id.tv_send_user_content,
            """【${item?.signature ?: "派件助手"}】${item?.content}"""
        )
        // Both the item and its isSelect flag must be non-null here, because the !! throws on a
        // null.
        helper.setChecked(R.id.check_send_user, item?.isSelect!!)
        // setVisible hides a view but keeps its space, so the two controls swap places without
        // shifting the row layout.
        helper.setVisible(R.id.check_send_user, status == "2")
        helper.setVisible(R.id.iv_enter_detail, status != "2")
        helper.itemView.setOnClick {

        }
        // Taps on the call icon and the checkbox go to the adapter's item-child click listener, so
        // the screen that owns the adapter handles them.
        helper.addOnClickListener(R.id.img_call_phone, R.id.check_send_user)

        // The elvis binds tighter than >, so this reads as (length ?: 0) > 0. A null or empty
        // takeCode gives 0, and the code row is removed.
        if (item!!.takeCode?.length ?: 0 > 0) {
            val takeCode = try {
                item!!.takeCode ?: ""
            } catch (e: Exception) {
                ""
            }
            if (takeCode.length > 0) {
                helper.setText(
                    R.id.tv_send_user_code, takeCode
                )
                // With this library's setGone, true makes the view visible and false sets it to
                // GONE.
                helper.setGone(R.id.llCode, true)
            } else {
                helper.setGone(R.id.llCode, false)
            }
        } else {
            helper.setGone(R.id.llCode, false)
        }
        helper.setVisible(R.id.check_send_user, status.equals("2"))
        val llStatus = helper.getView<LinearLayout>(R.id.llStatus)
        // Recycled holders still carry the chips from their previous item, so the strip is cleared
        // before it is rebuilt.
        llStatus.removeAllViews()
        item.noticeStatusList?.forEach {
            val tvS = AppCompatTextView(mContext)
            tvS.text = it.desc
            tvS.textSize = 13f
            tvS.setPadding(getDp(5).toInt(), 0, getDp(5).toInt(), 0)
            tvS.gravity = Gravity.CENTER
            tvS.height = getDp(26).toInt()

            // INIT and PROCESS share the orange style. Any other status keeps the default text
            // color and has no background.
            when (it.status) {
                "INIT" -> {
                    tvS.setTextColor(Color.parseColor("#FC8F09"))
                    tvS.setBackgroundResource(R.drawable.bg_shape_orange_shape)
                }
                "PROCESS" -> {
                    tvS.setTextColor(Color.parseColor("#FC8F09"))
                    tvS.setBackgroundResource(R.drawable.bg_shape_orange_shape)
                }
                "SUCCESS" -> {
                    tvS.setBackgroundResource(R.drawable.bg_shape_green_shape)
                    tvS.setTextColor(Color.parseColor("#62B9A4"))
                }
                "FAIL" -> {
                    tvS.setTextColor(Color.parseColor("#EB694A"))
                    tvS.setBackgroundResource(R.drawable.bg_shape_red_shape)
                }
            }
            llStatus.addView(tvS)
            // The parent assigns LinearLayout params during addView, so this cast only holds after
            // the view is added. The 6dp right margin spaces out neighbouring chips.
            val margin = tvS.layoutParams as LinearLayout.LayoutParams
            margin.setMargins(0, 0, getDp(6).toInt(), 0)
            tvS.layoutParams = margin
        }
        // The odd-number row is shown only when takeNum is non-empty, using the same
        // elvis-then-compare reading as the code row.
        helper.setGone(R.id.llOddNum, item.takeNum?.length ?: 0 > 0)
        helper.setText(R.id.tvllOddNum, item.takeNum ?: "")
    }
}
