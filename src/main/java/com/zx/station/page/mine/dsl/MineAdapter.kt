/*
 * Renders the mine menu rows with their icon, label and a background picked by position. The first
 * row gets the top background, the last row gets the bottom one, and all other rows are white.
 */
package com.zx.station.page.mine.dsl

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zx.station.R
import com.zx.station.bean.Operation

class MineAdapter(data: List<Operation>) : BaseQuickAdapter<Operation, BaseViewHolder>(R.layout.item_mine_opreation_list, data) {
    override fun convert(helper: BaseViewHolder, item: Operation) {
        helper.setImageResource(R.id.ivContent, item.imgRes)
        helper.setText(R.id.tvContent, item.label)
        // indexOf returns the first equal element, so duplicate operations share one index.
        val index = mData.indexOf(item)
        // With a single row, index 0 matches first, so it gets the top background. With six rows,
        // index 5 equals itemCount minus one and gets the bottom background.
        when (index) {
            0 -> {
                helper.itemView.setBackgroundResource(R.drawable.mine_iten_top)
            }
            itemCount - 1 -> {
                helper.itemView.setBackgroundResource(R.drawable.mine_iten_bottom)
            }
            else -> {
                helper.itemView.setBackgroundResource(R.drawable.white_background)
            }

        }
    }
}
