// Replacement for BaseRecyclerViewAdapterHelper 2.x: only the members this app calls.
package com.chad.library.adapter.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over [mData], one [mLayoutResId] row per item, with optional header views,
 * footer views, an empty view (shown alone while there is no data) and a load-more row.
 *
 * The holder type parameter K is left unbounded on purpose: the app overrides convert either with a
 * nullable or a non-null item, and the two forms below only get distinct JVM signatures this way.
 * Every subclass in the app uses BaseViewHolder for K.
 */
abstract class BaseQuickAdapter<T, K>(
    protected var mLayoutResId: Int,
    data: List<T>? = null
) : RecyclerView.Adapter<BaseViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    fun interface OnItemChildClickListener {
        fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    fun interface RequestLoadMoreListener {
        fun onLoadMoreRequested()
    }

    private companion object {
        const val HEADER_VIEW = Int.MIN_VALUE + 1
        const val FOOTER_VIEW = Int.MIN_VALUE + 2
        const val EMPTY_VIEW = Int.MIN_VALUE + 3
        const val LOAD_MORE_VIEW = Int.MIN_VALUE + 4
        const val LOAD_DEFAULT = 0
        const val LOAD_LOADING = 1
        const val LOAD_FAIL = 2
        const val LOAD_END = 3
    }

    protected lateinit var mContext: Context

    protected var mData: MutableList<T> = toMutable(data)

    val data: MutableList<T> get() = mData

    @set:JvmName("assignOnItemClickListener")
    var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    @set:JvmName("assignOnItemChildClickListener")
    var onItemChildClickListener: OnItemChildClickListener? = null

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    private var headerLayout: LinearLayout? = null
    private var footerLayout: LinearLayout? = null
    private var emptyLayout: FrameLayout? = null

    private var loadMoreListener: RequestLoadMoreListener? = null
    private var loadMoreEnable = false
    private var loadMoreStatus = LOAD_DEFAULT
    private var lastRequestSize = -1

    private fun toMutable(list: List<T>?): MutableList<T> = (list as? ArrayList<T>) ?: ArrayList(list ?: emptyList())

    /** Binds one row; override this form or the non-null one below. */
    protected open fun convert(helper: K, item: T?) {
    }

    /** Binds one row with a non-null item; override this form or the nullable one above. */
    protected open fun convert(helper: BaseViewHolder, item: T) {
    }

    protected open fun getDefItemViewType(position: Int): Int = 0

    protected open fun getLayoutIdForType(viewType: Int): Int = mLayoutResId

    val headerLayoutCount: Int get() = if ((headerLayout?.childCount ?: 0) > 0) 1 else 0

    private val footerLayoutCount: Int get() = if ((footerLayout?.childCount ?: 0) > 0) 1 else 0

    private val showEmpty: Boolean get() = mData.isEmpty() && (emptyLayout?.childCount ?: 0) > 0

    private val loadMoreCount: Int
        get() = if (loadMoreEnable && loadMoreListener != null && mData.isNotEmpty()) 1 else 0

    override fun getItemCount(): Int =
        if (showEmpty) 1 else headerLayoutCount + mData.size + footerLayoutCount + loadMoreCount

    override fun getItemViewType(position: Int): Int {
        if (showEmpty) return EMPTY_VIEW
        if (position < headerLayoutCount) return HEADER_VIEW
        val index = position - headerLayoutCount
        if (index < mData.size) return getDefItemViewType(index)
        return if (index - mData.size < footerLayoutCount) FOOTER_VIEW else LOAD_MORE_VIEW
    }

    private fun detach(view: View): View = view.also { (it.parent as? ViewGroup)?.removeView(it) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        mContext = parent.context
        val holder = when (viewType) {
            HEADER_VIEW -> BaseViewHolder(detach(headerLayout!!))
            FOOTER_VIEW -> BaseViewHolder(detach(footerLayout!!))
            EMPTY_VIEW -> BaseViewHolder(detach(emptyLayout!!))
            LOAD_MORE_VIEW -> BaseViewHolder(TextView(mContext).apply {
                gravity = Gravity.CENTER
                val pad = (14 * resources.displayMetrics.density).toInt()
                setPadding(0, pad, 0, pad)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
            else -> BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutIdForType(viewType), parent, false)).also { h ->
                h.itemView.setOnClickListener { v ->
                    // As laid out (see BaseViewHolder.addOnClickListener).
                    val position = h.layoutPosition
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClickListener?.onItemClick(this, v, position - headerLayoutCount)
                    }
                }
            }
        }
        holder.adapter = this
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder.itemViewType) {
            HEADER_VIEW, FOOTER_VIEW, EMPTY_VIEW -> return
            LOAD_MORE_VIEW -> bindLoadMore(holder.itemView as TextView)
            else -> {
                val item = mData[position - headerLayoutCount]
                if (item != null) convert(holder, item)
                convert(holder.let { it as K }, item)
            }
        }
    }

    private fun bindLoadMore(view: TextView) {
        view.setOnClickListener(null)
        view.isClickable = false
        when (loadMoreStatus) {
            LOAD_LOADING -> view.text = "加载中..."
            LOAD_END -> view.text = "没有更多数据了"
            LOAD_FAIL -> {
                view.text = "加载失败，点击重试"
                view.setOnClickListener { requestLoadMore(view) }
            }
            else -> if (mData.size != lastRequestSize) {
                requestLoadMore(view)
            } else {
                view.text = "点击加载更多"
                view.setOnClickListener { requestLoadMore(view) }
            }
        }
    }

    private fun requestLoadMore(view: TextView) {
        loadMoreStatus = LOAD_LOADING
        lastRequestSize = mData.size
        view.text = "加载中..."
        // Posted: the listener may change the data, which is not allowed during a layout pass.
        Handler(Looper.getMainLooper()).post { loadMoreListener?.onLoadMoreRequested() }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager as? GridLayoutManager ?: return
        val appLookup = manager.spanSizeLookup
        // Header, footer, empty and load-more rows span the whole width; data rows keep the
        // app's own lookup, given data positions.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = when (getItemViewType(position)) {
                HEADER_VIEW, FOOTER_VIEW, EMPTY_VIEW, LOAD_MORE_VIEW -> manager.spanCount
                else -> appLookup.getSpanSize(position - headerLayoutCount)
            }
        }
    }

    fun getItem(position: Int): T? = mData.getOrNull(position)

    fun setNewData(data: List<T>?) {
        // In this stub a list that is not an ArrayList is copied, unlike the library's setNewData,
        // which keeps the caller's list object itself.
        mData = toMutable(data)
        loadMoreStatus = LOAD_DEFAULT
        lastRequestSize = -1
        notifyDataSetChanged()
    }

    fun addData(newData: Collection<T>) {
        // If the list cannot grow, this stub copies it and retries, whereas the library's addData
        // just calls addAll and lets the exception through.
        try {
            mData.addAll(newData)
        } catch (e: UnsupportedOperationException) {
            mData = ArrayList(mData).apply { addAll(newData) }
        }
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        // In this stub an out-of-range position does nothing; in the library, remove passes it
        // straight to the list, which throws. The stub also refreshes everything rather than
        // notifying one removal.
        if (position !in mData.indices) return
        mData.removeAt(position)
        notifyDataSetChanged()
    }

    fun addHeaderView(header: View) {
        val layout = headerLayout ?: LinearLayout(header.context).apply { orientation = LinearLayout.VERTICAL }
        headerLayout = layout
        layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.addView(detach(header))
        notifyDataSetChanged()
    }

    fun addFooterView(footer: View) {
        val layout = footerLayout ?: LinearLayout(footer.context).apply { orientation = LinearLayout.VERTICAL }
        footerLayout = layout
        layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layout.addView(detach(footer))
        notifyDataSetChanged()
    }

    /** View shown instead of the list while it has no data. Settable as `emptyView =` and `setEmptyView()`. */
    @set:JvmName("assignEmptyView")
    var emptyView: View?
        get() = emptyLayout?.getChildAt(0)
        set(value) {
            emptyLayout?.removeAllViews()
            if (value != null) {
                val layout = emptyLayout ?: FrameLayout(value.context)
                emptyLayout = layout
                layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layout.addView(detach(value))
            }
            notifyDataSetChanged()
        }

    fun setEmptyView(view: View?) {
        emptyView = view
    }

    /** Turns load-more on; [listener] is asked for the next page when the load-more row shows. */
    @Suppress("UNUSED_PARAMETER")
    fun setOnLoadMoreListener(listener: RequestLoadMoreListener?, recyclerView: RecyclerView?) {
        // This stub ignores recyclerView; the library's form also records it as the adapter's
        // RecyclerView when none is set.
        loadMoreListener = listener
        loadMoreEnable = true
        notifyDataSetChanged()
    }

    fun setEnableLoadMore(enable: Boolean) {
        loadMoreEnable = enable
        notifyDataSetChanged()
    }

    fun loadMoreComplete() = setLoadMoreStatus(LOAD_DEFAULT)

    fun loadMoreEnd() = setLoadMoreStatus(LOAD_END)

    fun loadMoreFail() = setLoadMoreStatus(LOAD_FAIL)

    private fun setLoadMoreStatus(status: Int) {
        loadMoreStatus = status
        if (loadMoreCount > 0 && !showEmpty) notifyItemChanged(itemCount - 1)
    }
}
