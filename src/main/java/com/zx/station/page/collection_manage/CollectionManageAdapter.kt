/*
 * Binds one CollectionManageEntity into a DslAdapter row: the init block sets the row layout, and
 * onItemBind copies the entity's name, description and logo URL into the row's views. It also sets
 * a status label whose text and colour both follow the entity's status flag.
 */
package com.zx.station.page.collection_manage

import android.widget.ImageView
import android.widget.TextView

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zx.station.R
import com.zx.station.bean.CollectionManageEntity

import util.extended.application
import util.extended.loadUrl

class CollectionManageAdapter(private val itemEntity:CollectionManageEntity) :
    DslAdapterItem() {
    init {
        itemLayoutId = R.layout.collection_manage_item_layout
    }
    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        itemHolder.tv(R.id.tv_title)?.run {
            text = itemEntity.name
        }
        itemHolder.tv(R.id.tv_desc)?.run {
            text = itemEntity.description
        }
        itemHolder.tv(R.id.tv_status)?.run {
            // status is compared with true, so a null status is treated like false and gets the
            // "去开通" text with colorAccent.
            text = if (itemEntity.status==true) "已开通" else  "去开通"
            setTextColor(if (itemEntity.status==true) {application.getColor(R.color.redpack_red)} else {application.getColor(R.color.colorAccent)} )
        }
        itemHolder.img(R.id.iv_logo)?.run {
            loadUrl(itemEntity.picture_url)
        }
    }

}
