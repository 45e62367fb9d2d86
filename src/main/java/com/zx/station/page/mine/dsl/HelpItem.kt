/*
 * A list item that shows one help entry's description in the help_item layout. The entry is fixed
 * at construction, so each rebind shows the same text.
 */
package com.zx.station.page.mine.dsl

import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zx.station.R
import com.zx.station.bean.HelpDto

class HelpItem(private val item: HelpDto): DslAdapterItem(){
    init {
        itemLayoutId = R.layout.help_item
    }
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // The safe call skips the text when the layout has no tvDesc view.
        itemHolder.tv(R.id.tvDesc)?.text = item.desc
        itemHolder.group(R.id.clBg)
    }
}
