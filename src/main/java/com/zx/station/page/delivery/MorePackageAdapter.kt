/*
 * A list item for one delivery entry: it shows the company name joined directly to the odd number,
 * and the article number as text.
 */
package com.zx.station.page.delivery

import android.graphics.Color
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zx.station.R
import com.zx.station.bean.DeliveryEntity
import util.extended.dp

class MorePackageAdapter(
    private val deliveryEntity: DeliveryEntity,
    private val showLine: Boolean = false,
) : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.delivery_more_item_layout
        // With showLine, a 1dp light gray bottom inset is drawn as a divider under the item.
        if (showLine) {
            itemBottomInsert = 1.dp.toInt()
            itemDecorationColor = Color.parseColor("#FFF0F0F0")
        }
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        // Null-safe calls skip views the layout lacks.
        itemHolder.tv(R.id.tvOddNumber)?.apply {
            text = deliveryEntity.companyName+deliveryEntity.oddNumber
        }
        itemHolder.tv(R.id.tvArticleNumber)?.apply {
            text = deliveryEntity.articleNumber.toString()
        }
    }
}
