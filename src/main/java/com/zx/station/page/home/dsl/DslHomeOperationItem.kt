/*
 * Binds one Operation to a home-list row, keyed by its type as text. The label and image are
 * always set. A marker badge is shown only when the marker is non-null and non-empty.
 */
package com.zx.station.page.home.dsl

import android.widget.ImageView
import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zx.station.R
import com.zx.station.bean.Operation
import util.extended.gone
import util.extended.visible

class DslHomeOperationItem(val operation: Operation) : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.item_home_opreation_list;
        itemTag = operation.type.toString()
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        itemHolder.tv(R.id.tvContent)?.run {
            text = operation.label
        }
        itemHolder.img(R.id.ivContent)?.run {
            setImageResource(operation.imgRes)
        }
        itemHolder.tv(R.id.tv_marker)?.run {
            // Both branches set visibility, so a reused row never keeps a badge from the item it
            // showed before.
            if (operation.marker!=null && operation.marker!!.isNotEmpty()){
                visible()
                text = operation.marker.toString()
            }else{
                this.gone()
            }

        }
    }
}
