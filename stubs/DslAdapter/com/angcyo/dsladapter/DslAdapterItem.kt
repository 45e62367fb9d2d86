// Replacement for the DslAdapter library: only the members this app calls.
package com.angcyo.dsladapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

typealias ItemBind = (itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) -> Unit

/**
 * One row of a [DslAdapter]: inflates [itemLayoutId] and binds it. Subclasses override either
 * onItemBind form (with or without payloads); the adapter calls the 4-argument one, whose default
 * calls the 3-argument one, then [itemBind] and [itemBindOverride].
 */
open class DslAdapterItem {

    /** Layout inflated for this item; also its view type. */
    var itemLayoutId: Int = 0

    /** Free tag, used to look the item up again (see findItemByTag). */
    var itemTag: String? = null

    var itemBind: ItemBind? = null
    var itemBindOverride: ItemBind? = null

    /** Click on the whole item. Settable both as `itemClick = {}` and `setItemClick {}`. */
    @set:JvmName("assignItemClick")
    var itemClick: ((View) -> Unit)? = null

    fun setItemClick(action: (View) -> Unit) {
        itemClick = action
    }

    /** Insets drawn by [DslItemDecoration] in [itemDecorationColor]. */
    var itemLeftInsert = 0
    var itemTopInsert = 0
    var itemRightInsert = 0
    var itemBottomInsert = 0
    var itemDecorationColor = Color.TRANSPARENT

    internal var itemDslAdapter: DslAdapter? = null

    internal open val itemViewType: Int get() = itemLayoutId

    internal open fun createItemView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)

    open fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        onItemBind(itemHolder, itemPosition, adapterItem)
        itemBind?.invoke(itemHolder, itemPosition, adapterItem, payloads)
        itemBindOverride?.invoke(itemHolder, itemPosition, adapterItem, payloads)
    }

    open fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
    }

    /** Rebinds this item's row, if it is shown. */
    fun updateAdapterItem() {
        itemDslAdapter?.notifyItemChanged(this)
    }
}
