// Replacement for the DslAdapter library: only the members this app calls.
package com.angcyo.dsladapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over a list of [DslAdapterItem]s, each inflating its own layout. While the
 * status item is in a non-normal state only the status row is shown; otherwise the items, then the
 * load-more row when it is enabled and there are items.
 */
open class DslAdapter : RecyclerView.Adapter<DslViewHolder>() {

    /** The data items, in order. */
    val adapterItems: MutableList<DslAdapterItem> = mutableListOf()

    var dslAdapterStatusItem: DslAdapterStatusItem = DslAdapterStatusItem()
        set(value) {
            field = value
            value.itemDslAdapter = this
            notifyDataSetChanged()
        }

    val dslLoadMoreItem: DslLoadMoreItem = DslLoadMoreItem()

    init {
        dslAdapterStatusItem.itemDslAdapter = this
        dslLoadMoreItem.itemDslAdapter = this
    }

    private fun shownItems(): List<DslAdapterItem> = when {
        dslAdapterStatusItem.itemState != DslAdapterStatusItem.ADAPTER_STATUS_NORMAL -> listOf(dslAdapterStatusItem)
        dslLoadMoreItem.itemLoadMoreEnable && adapterItems.isNotEmpty() -> adapterItems + dslLoadMoreItem
        else -> adapterItems
    }

    internal fun itemAt(position: Int): DslAdapterItem? = shownItems().getOrNull(position)

    override fun getItemCount(): Int = shownItems().size

    override fun getItemViewType(position: Int): Int = shownItems()[position].itemViewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DslViewHolder {
        val item = shownItems().firstOrNull { it.itemViewType == viewType }
        return DslViewHolder(item?.createItemView(parent) ?: View(parent.context))
    }

    override fun onBindViewHolder(holder: DslViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: DslViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = shownItems()[position]
        val click = item.itemClick
        if (click != null) {
            holder.itemView.setOnClickListener { click(it) }
        } else if (item !is DslAdapterStatusItem && item !is DslLoadMoreItem) {
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        }
        item.onItemBind(holder, position, item, payloads)
    }

    internal fun notifyItemChanged(item: DslAdapterItem) {
        val index = shownItems().indexOf(item)
        if (index >= 0) notifyItemChanged(index)
    }

    fun addLastItem(item: DslAdapterItem) {
        item.itemDslAdapter = this
        adapterItems.add(item)
        notifyDataSetChanged()
    }

    /** Adds a plain item configured by [init]. */
    fun renderDslItem(init: DslAdapterItem.() -> Unit) {
        addLastItem(DslAdapterItem().apply(init))
    }

    fun clearItems() {
        adapterItems.clear()
        dslLoadMoreItem.lastRequestCount = -1
        notifyDataSetChanged()
    }

    fun clearAllItems() = clearItems()

    fun updateAllItem() = notifyDataSetChanged()

    /** Lets [change] edit the item list in place, then redraws. */
    fun changeDataItems(change: (MutableList<DslAdapterItem>) -> Unit) {
        change(adapterItems)
        adapterItems.forEach { it.itemDslAdapter = this }
        notifyDataSetChanged()
    }

    /** A copy of the data items. */
    @Suppress("UNUSED_PARAMETER")
    fun getDataList(useFilterList: Boolean = true): List<DslAdapterItem> = adapterItems.toList()

    /** The first item tagged [tag]. */
    fun get(tag: String?): DslAdapterItem? = findItemByTag(tag)

    fun setAdapterStatus(status: Int) {
        dslAdapterStatusItem.itemState = status
        notifyDataSetChanged()
    }

    fun setLoadMoreEnable(enable: Boolean) {
        dslLoadMoreItem.itemLoadMoreEnable = enable
        notifyDataSetChanged()
    }

    /** Load-more state: 0 normal, 1 loading, 2 no more data, 10 error. */
    fun setLoadMore(state: Int) {
        dslLoadMoreItem.itemState = state
        notifyItemChanged(dslLoadMoreItem)
    }
}

/** Current status item state (see DslAdapterStatusItem.ADAPTER_STATUS_*). */
fun DslAdapter.adapterStatus(): Int = dslAdapterStatusItem.itemState

fun DslAdapter.findItem(predicate: (DslAdapterItem) -> Boolean): DslAdapterItem? = adapterItems.firstOrNull(predicate)

fun DslAdapter.findItemByTag(tag: String?): DslAdapterItem? =
    if (tag == null) null else findItem { it.itemTag == tag }

fun View.setWidth(width: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.width = width
    layoutParams = params
}

fun View.setHeight(height: Int) {
    val params = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    params.height = height
    layoutParams = params
}
