/*
 * A tab title view for the MagicIndicator navigator that shows a title and a count. Selection
 * callbacks switch both texts between mSelectedColor and mNormalColor. During a swipe, onEnter and
 * onLeave blend the colours by percent and scale the view between 0.9 and 1. The count is bold
 * while a tab is entering and regular while it is leaving. setData and setCount only fill the
 * text.
 */
package com.zx.station.page.inventory_management.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zx.station.R
import com.zx.station.databinding.InventoryManagementTabBinding
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class InventoryManagementTab : LinearLayout, IPagerTitleView {
    /**
     * This is the scale of a fully left tab, and an entering tab grows from it back to 1.
     */
    private val mMinScale = 0.9f
    var mSelectedColor = Color.parseColor("#ffffff")
    var mNormalColor = Color.parseColor("#FFD6DFFD")
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * The layout is inflated into this view when the view is constructed, so both text views exist
     * before any setter runs.
     */
    private var viewBinding =
        InventoryManagementTabBinding.bind(inflate(context, R.layout.inventory_management_tab, this))

    fun setData(title:String){
        viewBinding.run {
            tvTitle.text = title
        }
    }
    fun setCount(total:Int?){
        viewBinding.run {
            // A null count is shown as 0.
            tvCount.text = (total?:0).toString()
        }
    }

    /**
     * Only the colours change here, while scale and typeface are left to onEnter and onLeave.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        viewBinding.tvTitle.setTextColor(mSelectedColor)
        viewBinding.tvCount.setTextColor(mSelectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        viewBinding.tvTitle.setTextColor(mNormalColor)
        viewBinding.tvCount.setTextColor(mNormalColor)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        // The colour moves from selected toward normal as leavePercent goes from 0 to 1.
        val color = ArgbEvaluatorHolder.eval(
            leavePercent,
            mSelectedColor,
            mNormalColor
        )
        viewBinding.tvTitle.setTextColor(color)
        viewBinding.tvCount.setTextColor(color)
        // A leavePercent of 0 gives a scale of 1, 0.5 gives 0.95, and 1 gives 0.9.
        setScaleX(1 + (mMinScale - 1) * leavePercent)
        setScaleY(1 + (mMinScale - 1) * leavePercent)
        viewBinding.tvCount.typeface = Typeface.DEFAULT
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        val color = ArgbEvaluatorHolder.eval(
            enterPercent,
            mNormalColor,
            mSelectedColor
        )
        viewBinding.tvTitle.setTextColor(color)
        viewBinding.tvCount.setTextColor(color)
        // This mirrors onLeave: an enterPercent of 0 gives 0.9, 0.5 gives 0.95, and 1 gives 1.0.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent)
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent)
        viewBinding.tvCount.typeface = Typeface.DEFAULT_BOLD
    }

}
