// Replacement for BaseRecyclerViewAdapterHelper 2.x: only the members this app calls.
package com.chad.library.adapter.base.entity

/** A row of a BaseMultiItemQuickAdapter; [itemType] picks its layout. */
interface MultiItemEntity {
    val itemType: Int
}
