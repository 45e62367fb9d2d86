// Replacement for the ShadowLayout library: only the members this app calls.
package com.lihang

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/** A FrameLayout drawn on a white rounded card with a soft shadow around it. */
class ShadowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * XML attributes are never read here; the library takes shadow, corners and colours from them.
     */
    private val density = resources.displayMetrics.density
    private val shadowRadius = 5 * density
    private val cornerRadius = 8 * density
    private val card = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        setShadowLayer(shadowRadius, 0f, shadowRadius / 3, 0x33000000)
    }

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        if (paddingLeft == 0 && paddingTop == 0 && paddingRight == 0 && paddingBottom == 0) {
            val pad = shadowRadius.toInt()
            setPadding(pad, pad, pad, pad)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        card.set(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
        if (card.width() > 0 && card.height() > 0) canvas.drawRoundRect(card, cornerRadius, cornerRadius, paint)
        super.dispatchDraw(canvas)
    }
}
