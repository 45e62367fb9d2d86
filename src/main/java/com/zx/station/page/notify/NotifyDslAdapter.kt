/*
 * A grid tile that binds one Operation's label, image and badge marker into notify_grid_item.
 * operation is a var, so the activity can swap in a copy and request a rebind to change the badge.
 */
package com.zx.station.page.notify

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zx.station.R
import com.zx.station.bean.Operation
import util.extended.gone
import util.extended.visible

/**
 * type = 0, 跳转到新建通知，带 value 的标志，显示未通知的数量
 * type = 1, 跳转到通知失败列表
 * type = 2, 跳转到通知记录列表
 * type = 3, 跳转到超市待提
 */
class NotifyDslAdapter(var operation: Operation) : DslAdapterItem() {


    init {
        itemLayoutId = R.layout.notify_grid_item
        // The tag is the type as a string, for example "0" for the unannounced tile.
        itemTag = "${operation.type}"
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        itemHolder.tv(R.id.tvDesc)?.text = operation.label
        itemHolder.img(R.id.ivImg)?.run { setImageResource(operation.imgRes) }
        itemHolder.tv(R.id.tvMarker).apply {
            // The badge shows only for a non-empty marker other than "0". A marker of "3" is
            // shown, while null, "" or "0" hides the view.
            if (!operation.marker.isNullOrEmpty() && operation.marker != "0") {
                this?.visible()
                this?.text = "${operation.marker}"
            } else {
                this?.gone()
            }
        }
    }
}
