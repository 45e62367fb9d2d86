// Replacement for the WebProgress library: only the members this app calls.
package me.jingbin.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/** A thin page-load progress bar: shown by show(), filled by setWebProgress(), hidden at 100. */
class WebProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var startColor = 0xFF3F51B5.toInt()
    private var endColor = 0xFF3F51B5.toInt()
    private var progress = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val barHeight = (3 * resources.displayMetrics.density).toInt()

    init {
        visibility = GONE
    }

    fun setColor(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        invalidate()
    }

    fun show() {
        removeCallbacks(hideRunnable)
        progress = 0
        visibility = VISIBLE
        invalidate()
    }

    fun hide() {
        removeCallbacks(hideRunnable)
        visibility = GONE
    }

    private val hideRunnable = Runnable { hide() }

    /** Progress 0..100; at 100 the bar hides shortly after. */
    fun setWebProgress(newProgress: Int) {
        progress = newProgress.coerceIn(0, 100)
        if (progress < 100 && visibility != VISIBLE) visibility = VISIBLE
        invalidate()
        if (progress >= 100) postDelayed(hideRunnable, 200)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), barHeight)
    }

    override fun onDraw(canvas: Canvas) {
        val right = width * progress / 100f
        if (right <= 0f) return
        paint.shader = LinearGradient(0f, 0f, right, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, right, height.toFloat(), paint)
    }
}
