/*
 * A list item that shows one InventoryRecordEntity in a StockItem view and can add a selection
 * toggle. The selected state is stored on the entity, and each change is reported to the shared
 * StockViewModel through refreshSelectCount.
 */
package com.zx.station.page.inventory_record.fragment

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zx.station.R
import com.zx.station.bean.InventoryRecordEntity
import com.zx.station.ui.view.stock.StockItem
import com.zx.station.ui.view.stock.StockViewModel

class RecordDslAdapter(private val stockViewModel: StockViewModel,
                       var inventoryRecordEntity: InventoryRecordEntity,
                       private val showSelectImg: Boolean = false
) :
    DslAdapterItem() {
    init {
        itemLayoutId = R.layout.inventory_record_adapter_layout
    }
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        val item = itemHolder.v<StockItem>(R.id.stockItem)
        item?.apply {
            setData(this@RecordDslAdapter.inventoryRecordEntity,this@RecordDslAdapter.stockViewModel)
            // A tap flips the entity's select flag, redraws the check mark and sets
            // refreshSelectCount so that observers count the selection again.
            setIvSelectVisible(showSelectImg){
                this@RecordDslAdapter.inventoryRecordEntity.select = !this@RecordDslAdapter.inventoryRecordEntity.select
                select(this@RecordDslAdapter.inventoryRecordEntity.select)
                this@RecordDslAdapter.stockViewModel.refreshSelectCount.value = true
            }
            // The stored flag is applied again on every bind, so a recycled view shows this
            // entity's selection and not the state of the row it showed before.
            if(showSelectImg) select(this@RecordDslAdapter.inventoryRecordEntity.select)
        }
    }
}
