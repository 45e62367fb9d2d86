/*
 * Binds each daily usage record to a row with its date and its SMS, voice and total counts. It
 * uses the same text format as the monthly rows, but has no nested list or checkbox.
 */
package com.zx.station.page.notify_data

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zx.station.R
import com.zx.station.bean.NotifyDto

class NotifyDataDetailAdapter :
    BaseQuickAdapter<NotifyDto, BaseViewHolder>(R.layout.item_notify_data_detail) {
    override fun convert(helper: BaseViewHolder, item: NotifyDto?) {
        helper.setText(R.id.tvDate, item?.date.toString())
        helper.setText(
            R.id.tvData,
            "短信:${item?.SMS}\n语音:${item?.VOICE}\n累计扣次数:${item?.TOTAL}"
        )

    }
}
