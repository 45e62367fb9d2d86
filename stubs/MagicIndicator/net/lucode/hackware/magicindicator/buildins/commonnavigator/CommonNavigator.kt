// Replacement for the MagicIndicator library: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A row of titles from [adapter] with the adapter's indicator behind them. In adjust mode the
 * titles share the width equally; otherwise they keep their own width and the row scrolls.
 */
class CommonNavigator(context: Context) : FrameLayout(context) {

    /** The LinearLayout holding the title views. */
    val titleContainer: LinearLayout = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    private val indicatorContainer = FrameLayout(context)
    private var scrollView: HorizontalScrollView? = null
    private var indicator: IPagerIndicator? = null
    private var mAdapter: CommonNavigatorAdapter? = null
    private var currentIndex = 0
    private var scrollState = ViewPager.SCROLL_STATE_IDLE
    private var lastPositions: List<PositionData> = emptyList()

    private val observer = object : DataSetObserver() {
        override fun onChanged() = rebuild()
    }

    /**
     * Changing adjust mode here rebuilds the views at once when an adapter is set, unlike
     * MagicIndicator, whose setter only stores the flag; the real library reads the flag when the
     * navigator builds its layout on being attached to its MagicIndicator.
     */
    var isAdjustMode = false
        set(value) {
            field = value
            if (mAdapter != null) rebuild()
        }

    /**
     * Reading the adapter before one is set throws IllegalStateException in this stub, unlike
     * MagicIndicator, whose getAdapter() returns null.
     */
    var adapter: CommonNavigatorAdapter
        get() = mAdapter ?: throw IllegalStateException("CommonNavigator has no adapter")
        set(value) {
            mAdapter?.unregisterObserver(observer)
            mAdapter = value
            value.registerObserver(observer)
            rebuild()
        }

    fun getPagerTitleView(index: Int): IPagerTitleView? = titleContainer.getChildAt(index) as? IPagerTitleView

    private fun detach(view: View) = (view.parent as? ViewGroup)?.removeView(view)

    private fun rebuild() {
        val adapter = mAdapter ?: return
        removeAllViews()
        titleContainer.removeAllViews()
        indicatorContainer.removeAllViews()
        detach(titleContainer)
        detach(indicatorContainer)
        val content = FrameLayout(context)
        content.addView(indicatorContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        content.addView(titleContainer, LayoutParams(
            if (isAdjustMode) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        if (isAdjustMode) {
            scrollView = null
            addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
            scroll.addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            scrollView = scroll
            addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i) as? View ?: continue
            detach(title)
            titleContainer.addView(title, if (isAdjustMode) LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        indicator = adapter.getIndicator(context)
        (indicator as? View)?.let {
            detach(it)
            indicatorContainer.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        if (currentIndex >= titleContainer.childCount) currentIndex = 0
        lastPositions = emptyList()
        requestLayout()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val positions = (0 until titleContainer.childCount).map {
            val v = titleContainer.getChildAt(it)
            PositionData(v.left, v.top, v.right, v.bottom)
        }
        if (positions == lastPositions) return
        lastPositions = positions
        indicator?.onPositionDataProvide(positions)
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageSelected(currentIndex)
        }
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val total = titleContainer.childCount
        for (i in 0 until total) {
            val title = getPagerTitleView(i) ?: continue
            when {
                i == position && positionOffset == 0f -> title.onEnter(i, total, 1f, false)
                i == position -> title.onLeave(i, total, positionOffset, true)
                i == position + 1 && positionOffset > 0f -> title.onEnter(i, total, positionOffset, true)
                else -> title.onLeave(i, total, 1f, false)
            }
        }
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        scrollView?.let { scroll ->
            val current = titleContainer.getChildAt(position) ?: return@let
            val next = titleContainer.getChildAt(position + 1) ?: current
            val center = (current.left + current.width / 2f) * (1 - positionOffset) + (next.left + next.width / 2f) * positionOffset
            scroll.scrollTo((center - scroll.width / 2f).toInt(), 0)
        }
    }

    fun onPageSelected(position: Int) {
        currentIndex = position
        val total = titleContainer.childCount
        for (i in 0 until total) {
            val title = getPagerTitleView(i) ?: continue
            if (i == position) title.onSelected(i, total) else title.onDeselected(i, total)
        }
        indicator?.onPageSelected(position)
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) onPageScrolled(position, 0f, 0)
    }

    fun onPageScrollStateChanged(state: Int) {
        scrollState = state
        indicator?.onPageScrollStateChanged(state)
    }
}
