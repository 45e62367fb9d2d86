/*
 * A list row showing one inventory record: the layout is fixed at construction, and each bind
 * copies the record's company, article number, odd number and phone into the row's text views.
 */
package com.zx.station.page.notify.send.fragment

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zx.station.R
import com.zx.station.bean.InventoryRecordEntity

class SendDslAdapter(val item:InventoryRecordEntity) : DslAdapterItem() {

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        // Shows companyName, falling back to expressCompany when it is null.
        itemHolder.tv(R.id.tvExpressName)?.text=item.companyName?:item.expressCompany
        itemHolder.tv(R.id.tvExpressCode)?.text=item.articleNumber
        itemHolder.tv(R.id.tvExpressNumber)?.text=item.oddNumber
        itemHolder.tv(R.id.tvPhone)?.text=item.phone
    }

    init {
        itemLayoutId=R.layout.resend_reminder_item
    }


}
