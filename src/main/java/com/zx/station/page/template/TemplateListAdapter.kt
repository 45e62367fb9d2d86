/*
 * Binds one DataTemplateItem to each template_list_item row for BaseQuickAdapter. convert fills in
 * the title, the signed content and the billed-message count, then styles the status badge and
 * operate button from getStatusOld. After that, isChoice may override the operate button, so the
 * order of these steps decides what the row shows. The tvFailReason line shows a reject reason, an
 * off-hours review note or nothing, and hideDelete swaps the delete icon for tvTip. Taps on
 * ivDelete, tvOperate and tvEdit are registered as child clicks for the owning screen to handle.
 */
package com.zx.station.page.template

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zx.station.R
import com.zx.station.bean.DataTemplateItem
import com.zx.station.util.ChargingUtil
import java.util.Calendar
import util.extended.gone
import util.extended.log
import util.extended.visible
import widget.RoundDrawable

/**
 * isChoice sets the operate label for every row. hideDelete defaults to false, which leaves the
 * delete icon untouched.
 */
class TemplateListAdapter(
    data: MutableList<DataTemplateItem>,
    private val isChoice: Boolean, private val showPlay: Boolean,
    private val hideTakeCodeDesc: Boolean,
    private val hideDelete: Boolean = false,
) : BaseQuickAdapter<DataTemplateItem, BaseViewHolder>(R.layout.template_list_item, data) {


    override fun convert(helper: BaseViewHolder, item: DataTemplateItem?) {
        helper.getView<FrameLayout>(R.id.llBg).background = RoundDrawable(8f, 0.1F)
        // Child-click registration sends taps on these three views to the adapter's item-child
        // click listener, along with the row position.
        helper.addOnClickListener(R.id.ivDelete)
        helper.addOnClickListener(R.id.tvOperate)
        helper.addOnClickListener(R.id.tvEdit)
        helper.setText(R.id.tvName, item?.template_title)
        // The signature is wrapped in 【】 ahead of the body, and a null field prints as the text
        // null.
        helper.setText(R.id.tvContent,
            "【${item?.signature_content}】${item?.template_content}")
        val tvStatus = helper.getView<TextView>(R.id.tvStatus)
        val tvOperate = helper.getView<TextView>(R.id.tvOperate)
        val tvCount = helper.getView<TextView>(R.id.tvCount)
        val tvEdit = helper.getView<TextView>(R.id.tvEdit)
        item?.template_content?.let {
            // A result of 2 or more is labelled as a long SMS: 3 gives "(长短信）计费3条" and 1 gives
            // "计费1条". This step is skipped when template_content is null.
            val splitMessage = ChargingUtil.charging(it, item.signature_content)
            tvCount.text = ((if (splitMessage >= 2)
                { //是
                    "(长短信）计费${splitMessage}"
                } else
                { //否
                    "计费${splitMessage}"
                }
            ) + "条")
        }
        // Status 0 means under review, 1 approved, 2 rejected and 3 deleted. Only status 1 shows
        // tvEdit, and any other value leaves these views as they were.
        when (item?.getStatusOld()) {
            0 -> {
                tvStatus.text = "审核中（预计5分钟）"
                tvStatus.setTextColor(Color.parseColor("#FC8F09"))
                tvStatus.setBackgroundResource(R.drawable.template_status_audit)
                tvOperate.text = "使用"
                tvOperate.setTextColor(Color.parseColor("#FFFFFF"))
                tvOperate.setBackgroundResource(R.drawable.template_operate_user)
                tvEdit.gone()
            }
            1 -> {
                tvStatus.text = "审核通过"
                tvStatus.setTextColor(Color.parseColor("#62B9A4"))
                tvStatus.setBackgroundResource(R.drawable.template_status_pass)
                tvOperate.text = "使用"
                tvOperate.setTextColor(Color.parseColor("#FFFFFF"))
                tvOperate.setBackgroundResource(R.drawable.template_operate_use)
                tvEdit.visible()
            }
            2 -> {
                tvStatus.text = "审核未通过"
                tvStatus.setTextColor(Color.parseColor("#FFFFFF"))
                tvStatus.setBackgroundResource(R.drawable.template_status_refuse)
                tvOperate.text = "修改"
                tvOperate.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                tvOperate.setBackgroundResource(R.drawable.template_operate_edit)
                tvEdit.gone()
            }
            3 -> {
                "已删除".log()
                tvStatus.text = "已删除"
                tvStatus.setTextColor(Color.parseColor("#7f7f7f"))
                tvStatus.setBackgroundResource(0)
                tvOperate.text = "修改"
                tvOperate.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                tvOperate.setBackgroundResource(R.drawable.template_operate_edit)
                tvEdit.gone()
            }
        }

        //不是发送界面 就是修改界面
        if (!isChoice) {
            tvOperate.text = "修改"
            tvOperate.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            tvOperate.setBackgroundResource(R.drawable.template_operate_edit)
            tvEdit.gone()
        }
        // Here setGone(id, true) makes the view visible. The reject reason appears only for status
        // 2 with a non-empty reason.
        if (!item?.reject_reason.isNullOrEmpty() && item?.getStatusOld() == 2) {
            helper.setGone(R.id.tvFailReason, true)
            helper.setText(R.id.tvFailReason, "失败原因：${item.reject_reason}")
            helper.setTextColor(R.id.tvFailReason, Color.parseColor("#fff15b40"))
        } else {
            if (item?.getStatusOld() == 0) {
                val calendar = Calendar.getInstance()
                // Minutes since local midnight. At 07:30 this gives 450, outside 480..1380 (08:00
                // to 23:00 inclusive), so a pending row shows the off-hours note; at 14:00 it
                // gives 840 and the note is hidden. The check runs at bind time, so the row only
                // changes when it rebinds.
                val minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
                if (minute in 480..1380) {
                    helper.setGone(R.id.tvFailReason, false)
                } else {
                    helper.setGone(R.id.tvFailReason, true)
                    helper.setText(R.id.tvFailReason, "非工作时间 早8点之前审核完成")
                    helper.setTextColor(R.id.tvFailReason, Color.parseColor("#7f7f7f"))
                }

            } else {
                helper.setGone(R.id.tvFailReason, false)
            }

        }
        // When hideDelete is false, neither ivDelete nor tvTip is changed here.
        if (hideDelete) {
            helper.setGone(R.id.ivDelete, false)
            helper.setGone(R.id.tvTip, true)
        }
    }

}
