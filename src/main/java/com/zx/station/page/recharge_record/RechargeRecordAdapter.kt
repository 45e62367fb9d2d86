/*
 * Binds each order record to one row, showing its count with a fixed text suffix, its creation
 * time, and its amount in yuan.
 */
package com.zx.station.page.recharge_record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zx.station.R
import com.zx.station.bean.OrderRecDto

class RechargeRecordAdapter : BaseQuickAdapter<OrderRecDto, BaseViewHolder>(R.layout.recharge_record_item) {
    /**
     * The item is nullable, so each field is read with a safe call.
     */
    override fun convert(helper: BaseViewHolder, item: OrderRecDto?) {
        helper.apply {
            setText(R.id.tvTitle, "${item?.recharge_count}条短信/电话")
            setText(R.id.tvTime, "${item?.create_time}")
            setText(R.id.tvAmount, "${item?.amount}元")
        }
    }
}
