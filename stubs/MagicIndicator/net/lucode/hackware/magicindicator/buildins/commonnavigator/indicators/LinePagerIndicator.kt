// Replacement for the MagicIndicator library: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * A rounded line at the bottom under the current title, sliding with the pager. With MODE_EXACTLY
 * it is [lineWidth] wide and centred on the title; otherwise it spans the title's width.
 */
class LinePagerIndicator(context: Context?) : View(context), IPagerIndicator {

    companion object {
        const val MODE_EXACTLY = 2
    }

    /** Settable as `mode =` and `setMode()`. */
    @set:JvmName("assignMode")
    var mode = 0
        set(value) {
            field = value
            invalidate()
        }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    var lineHeight = 3 * resources.displayMetrics.density
    var lineWidth = 0f
    var roundRadius = 0f

    private var colors: List<Int> = emptyList()
    private var positions: List<PositionData> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lineRect = RectF()

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
        invalidate()
    }

    /**
     * Modes other than MODE_EXACTLY span the whole title here, unlike the library, where
     * MODE_WRAP_CONTENT spans only the title's content.
     */
    private fun lineLeft(data: PositionData) = if (mode == MODE_EXACTLY) data.horizontalCenter - lineWidth / 2 else data.left.toFloat()

    private fun lineRight(data: PositionData) = if (mode == MODE_EXACTLY) data.horizontalCenter + lineWidth / 2 else data.right.toFloat()

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        if (colors.isNotEmpty()) {
            paint.color = ArgbEvaluatorHolder.eval(positionOffset,
                colors[position.coerceAtLeast(0) % colors.size], colors[(position + 1).coerceAtLeast(0) % colors.size])
        }
        lineRect.left = lineLeft(current) + (lineLeft(next) - lineLeft(current)) * positionOffset
        lineRect.right = lineRight(current) + (lineRight(next) - lineRight(current)) * positionOffset
        lineRect.top = height - lineHeight
        lineRect.bottom = height.toFloat()
        invalidate()
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    /** As wide as offered; only as tall as the line unless given an exact height. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec)
        else lineHeight.toInt()
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint)
    }
}
