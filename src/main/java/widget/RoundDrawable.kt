/*
 * Paints a white rounded rectangle over the bounds, then a 1 px black outline of the same shape at
 * the given opacity.
 */
package widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * White rounded background of corner [radius] with a thin dark edge of opacity [alpha] (0..1).
 */
class RoundDrawable(private val radius: Float, alpha: Float) : Drawable() {
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val edge = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1f
        // The opacity is scaled to 0..255 and truncated, so 0.1 gives 25.
        color = Color.argb((alpha * 255).toInt(), 0, 0, 0)
    }

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        canvas.drawRoundRect(rect, radius, radius, fill)
        canvas.drawRoundRect(rect, radius, radius, edge)
    }

    /**
     * Alpha and the colour filter reach only the fill, so the outline keeps its own opacity.
     */
    override fun setAlpha(alpha: Int) {
        fill.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fill.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
