// Replacement for the DslAdapter library: only the members this app calls.
package com.angcyo.dsladapter

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The whole-list status row (loading, empty, error, or any custom state). While [itemState] is not
 * ADAPTER_STATUS_NORMAL the adapter shows only this row. A state's layout comes from
 * [itemStateLayoutMap]; states without one get a plain built-in view.
 */
open class DslAdapterStatusItem : DslAdapterItem() {

    companion object {
        /** NONE and NORMAL both mean "no status, show the items". */
        const val ADAPTER_STATUS_NONE = 0
        const val ADAPTER_STATUS_NORMAL = 0
        const val ADAPTER_STATUS_EMPTY = 1
        const val ADAPTER_STATUS_LOADING = 2
        const val ADAPTER_STATUS_ERROR = 3
    }

    /** State -> layout resource. */
    val itemStateLayoutMap: MutableMap<Int, Int> = hashMapOf()

    var itemState: Int = ADAPTER_STATUS_NONE

    /** Called when the user taps the error view. Settable as `onRefresh = {}` and `setOnRefresh {}`. */
    @set:JvmName("assignOnRefresh")
    var onRefresh: (DslViewHolder) -> Unit = {}

    fun setOnRefresh(action: (DslViewHolder) -> Unit) {
        onRefresh = action
    }

    override val itemViewType: Int
        get() = itemStateLayoutMap[itemState] ?: (-1000 - itemState)

    /**
     * Unlike DslAdapter, whose map starts with library layouts for loading, empty and error, this
     * map starts empty, so those states get the plain views below.
     */
    override fun createItemView(parent: ViewGroup): View {
        itemStateLayoutMap[itemState]?.let { return LayoutInflater.from(parent.context).inflate(it, parent, false) }
        val context = parent.context
        val view: View = when (itemState) {
            ADAPTER_STATUS_LOADING -> FrameLayout(context).apply {
                addView(ProgressBar(context), FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            }
            ADAPTER_STATUS_EMPTY -> TextView(context).apply { text = "暂无数据"; gravity = Gravity.CENTER }
            ADAPTER_STATUS_ERROR -> TextView(context).apply { text = "加载失败，点击重试"; gravity = Gravity.CENTER }
            else -> View(context)
        }
        val pad = (48 * context.resources.displayMetrics.density).toInt()
        view.setPadding(0, pad, 0, pad)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        if (itemState == ADAPTER_STATUS_ERROR) {
            itemHolder.itemView.setOnClickListener {
                itemDslAdapter?.setAdapterStatus(ADAPTER_STATUS_LOADING)
                onRefresh(itemHolder)
            }
        } else {
            itemHolder.itemView.setOnClickListener(null)
            itemHolder.itemView.isClickable = false
        }
    }
}

/**
 * The load-more row shown after the items once load-more is enabled. When it comes into view in the
 * normal state it asks for the next page (once per item count, so an empty page does not loop);
 * otherwise a tap asks for it.
 */
open class DslLoadMoreItem : DslAdapterItem() {

    companion object {
        const val LOAD_MORE_NORMAL = 0
        const val LOAD_MORE_LOADING = 1
        const val LOAD_MORE_NO_MORE = 2
        const val LOAD_MORE_ERROR = 10
    }

    var itemLoadMoreEnable = false
    var itemState = LOAD_MORE_NORMAL

    /** Settable as `onLoadMore = {}` and `setOnLoadMore {}`. */
    @set:JvmName("assignOnLoadMore")
    var onLoadMore: (DslViewHolder) -> Unit = {}

    fun setOnLoadMore(action: (DslViewHolder) -> Unit) {
        onLoadMore = action
    }

    internal var lastRequestCount = -1

    override val itemViewType: Int get() = -2000

    override fun createItemView(parent: ViewGroup): View = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        val pad = (14 * parent.context.resources.displayMetrics.density).toInt()
        setPadding(0, pad, 0, pad)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        val textView = itemHolder.itemView as TextView
        val count = itemDslAdapter?.adapterItems?.size ?: 0
        textView.setOnClickListener(null)
        textView.isClickable = false
        when (itemState) {
            LOAD_MORE_LOADING -> textView.text = "加载中..."
            LOAD_MORE_NO_MORE -> textView.text = "没有更多了"
            LOAD_MORE_ERROR -> {
                textView.text = "加载失败，点击重试"
                textView.setOnClickListener { request(itemHolder, count) }
            }
            else -> if (count != lastRequestCount) {
                request(itemHolder, count)
            } else {
                textView.text = "点击加载更多"
                textView.setOnClickListener { request(itemHolder, count) }
            }
        }
    }

    private fun request(holder: DslViewHolder, count: Int) {
        itemState = LOAD_MORE_LOADING
        lastRequestCount = count
        (holder.itemView as TextView).text = "加载中..."
        // Posted: the callback may change the adapter, which is not allowed during a layout pass.
        Handler(Looper.getMainLooper()).post { onLoadMore(holder) }
    }
}
