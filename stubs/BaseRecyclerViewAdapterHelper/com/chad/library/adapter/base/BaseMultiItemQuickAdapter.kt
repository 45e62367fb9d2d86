// Replacement for BaseRecyclerViewAdapterHelper 2.x: only the members this app calls.
package com.chad.library.adapter.base

import android.util.SparseIntArray
import com.chad.library.adapter.base.entity.MultiItemEntity

/** BaseQuickAdapter whose rows pick their layout by MultiItemEntity.itemType (see addItemType). */
abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, K>(data: List<T>?) : BaseQuickAdapter<T, K>(0, data) {

    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int = mData[position].itemType

    override fun getLayoutIdForType(viewType: Int): Int = layouts.get(viewType)
}
