/*
 * A scan-frame overlay view that draws accent corner brackets around a box, a tinted bitmap band
 * across the box's middle, and optional tip text. The box is placed by leftOffset, topOffset and
 * boxHeight, and its width comes from the screen width. A looping 2-second ValueAnimator writes
 * its value into progress and asks for a redraw on each frame. onDraw turns progress into the
 * band's alpha, so the band fades in and out. pause, resume and clearAnimation control that
 * animator from outside.
 */
package com.zx.station.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.zx.station.R

import util.DensityUtil
import util.ScreenUtils
import util.coroutines.doInIOThread
import util.extended.getDp

class ScanView : View {

    /**
     * The setter redraws at once; when tip is empty, onDraw draws no text.
     */
    var tip = ""
        set(value) {
            field = value
            invalidate()
        }

    private val paintLine = Paint().apply {
        color = ContextCompat.getColor(context, R.color.colorAccent)
        strokeWidth = getDp(2)
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    private val paintLineBg = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white)
        strokeWidth = getDp(1)
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    private val paintTip = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white)
        isAntiAlias = true
        style = Paint.Style.FILL
        textSize = DensityUtil.sp2px(16f).toFloat()
    }

    private val paintLineGrid = Paint()

    private val pathBg = Path()

    private val lineLength = getDp(16)

    /**
     * Values are pixels; postInvalidate lets callers set them from any thread.
     */
    var topOffset = 0
        set(value) {
            field = value
            postInvalidate()
        }
    var leftOffset = 0
        set(value) {
            field = value
            postInvalidate()
        }
    var boxHeight = 0
        set(value) {
            field = value
            postInvalidate()
        }
    /**
     * Uses the screen width, not the view's own, with equal margins on both sides: a 1080 px
     * screen with leftOffset 140 gives 800.
     */
    val boxWidth
        get() = ScreenUtils.getScreenWidth() - leftOffset * 2

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Decoded and recolored once at construction; it stays null if decoding fails, and onDraw then
     * skips the band.
     */
    private val scanLine: Bitmap? = BitmapFactory.decodeResource(context.resources, R.drawable.qrcode_default_grid_scan_line)?.run {
        makeTintBitmap(this, ContextCompat.getColor(context, R.color.colorAccent))
    }

    /**
     * Values run from 0 to 1 over 2000 ms.
     */
    private val anim = ValueAnimator.ofFloat(0F, 1F).apply {
        duration = 2000
        // The sweep loops until cancel is called.
        repeatCount = ValueAnimator.INFINITE
    }

    init {
        // Runs from the view's message queue, so the listener is added and the animator started
        // after construction ends.
        post {
            anim.addUpdateListener {
                progress = (it.animatedValue as Float)
                doInIOThread {
                    postInvalidate()
                }
            }
            anim.start()
        }
    }

    /**
     * The latest animated value, read by onDraw.
     */
    private var progress = 0F

    /**
     * pause acts only while running and resume only while paused, so calls in the other state do
     * nothing.
     */
    fun pause() {
        if (anim.isRunning)
            anim.pause()
    }

    fun resume() {
        if (anim.isPaused)
            anim.resume()
    }

    /**
     * Cancelling is needed here because the infinite repeat never ends on its own.
     */
    override fun clearAnimation() {
        super.clearAnimation()
        anim.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.save()
        drawBgLine(canvas)
        drawLine(canvas)
        scanLine?.let {
            // Alpha rises and then falls: progress 0.25 gives 0.5 and alpha 106, 0.5 gives 1 and
            // alpha 212, 0.75 gives 0.5 and alpha 106.
            paintLineGrid.alpha = (if (progress <= 0.5) progress * 2 else 2 * (1 - progress)).let {
                (212.5 * it).toInt()
            }
            // An 8 dp tall band centred on the box's mid-height and spanning the full box width;
            // the bitmap is stretched to fill it.
            val rect = Rect(leftOffset,
                (topOffset + boxHeight / 2 - getDp(4)).toInt(),
                leftOffset + boxWidth,
                (topOffset + boxHeight / 2 + getDp(4)).toInt())
            canvas?.drawBitmap(it, null, rect, paintLineGrid)
        }
        when {
            tip.isNotEmpty() -> {
                // x centres the measured text width in the box; the baseline sits one text height
                // above the box's middle.
                measureText(paintTip, tip) { text, width, height ->
                    canvas?.drawText(text, (leftOffset + boxWidth / 2 - width / 2).toFloat(), (topOffset + boxHeight / 2 - height).toFloat(), paintTip)
                }
            }
        }
    }

    /**
     * Each corner takes two strokes of lineLength. Horizontal strokes start half a stroke width
     * past the corner, so they cover the end of the vertical stroke there.
     */
    private fun drawLine(canvas: Canvas?) {
        //左上角
        canvas?.drawLine(leftOffset - paintLine.strokeWidth / 2, topOffset.toFloat(), leftOffset + lineLength, topOffset.toFloat(), paintLine)
        canvas?.drawLine(leftOffset.toFloat(), topOffset.toFloat(), leftOffset.toFloat(), topOffset + lineLength.toFloat(), paintLine)
        //左下角
        canvas?.drawLine(leftOffset.toFloat(), topOffset + boxHeight.toFloat(), leftOffset.toFloat(), topOffset + boxHeight - lineLength.toFloat(),
            paintLine)
        canvas?.drawLine(leftOffset - paintLine.strokeWidth / 2, topOffset + boxHeight.toFloat(), leftOffset + lineLength.toFloat(),
            topOffset + boxHeight.toFloat(), paintLine)
        //右下角
        canvas?.drawLine(leftOffset + boxWidth + paintLine.strokeWidth / 2, topOffset + boxHeight.toFloat(), leftOffset + boxWidth - lineLength,
            topOffset + boxHeight.toFloat(), paintLine)
        canvas?.drawLine(leftOffset + boxWidth.toFloat(), topOffset + boxHeight - lineLength,
            leftOffset + boxWidth.toFloat(), topOffset + boxHeight.toFloat(),
            paintLine)
        //右上角
        canvas?.drawLine(leftOffset + boxWidth.toFloat(), topOffset + lineLength, leftOffset + boxWidth.toFloat(), topOffset.toFloat(), paintLine)
        canvas?.drawLine(leftOffset + boxWidth + paintLine.strokeWidth / 2, topOffset.toFloat(), leftOffset + boxWidth - lineLength, topOffset.toFloat(), paintLine)
    }

    private fun drawBgLine(canvas: Canvas?) {
        // reset clears the previous frame's segments, so repeated draws don't pile up on the path.
        pathBg.reset()
        pathBg.moveTo(leftOffset.toFloat(), topOffset.toFloat())
        pathBg.lineTo(leftOffset + boxWidth.toFloat(), topOffset.toFloat())
        pathBg.lineTo(leftOffset + boxWidth.toFloat(), topOffset + boxHeight.toFloat())
        pathBg.lineTo(leftOffset.toFloat(), topOffset + boxHeight.toFloat())
        pathBg.lineTo(leftOffset.toFloat(), topOffset.toFloat())
    }

    /**
     * SRC_IN keeps each source pixel's alpha and replaces its colour with tintColor, so
     * transparent areas stay transparent. The result has the same size and config as the input.
     */
    private fun makeTintBitmap(inputBitmap: Bitmap?, tintColor: Int): Bitmap? {
        if (inputBitmap == null) {
            return null
        }
        val outputBitmap = Bitmap.createBitmap(inputBitmap.width, inputBitmap.height, inputBitmap.config)
        val canvas = Canvas(outputBitmap)
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(inputBitmap, 0f, 0f, paint)
        return outputBitmap
    }

    /**
     * Bitmap.createBitmap applies the rotation with filtering; for angles that are not multiples
     * of 180 the width and height swap or grow to the rotated bounds.
     */
    private fun adjustPhotoRotation(bitmap: Bitmap, orientationDegree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(orientationDegree.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * getTextBounds gives the tight glyph bounds, so the height passed on is the ink height rather
     * than the font's line height.
     */
    private fun measureText(paint: Paint, text: String, data: (text: String, width: Int, height: Int) -> Unit) {
        Rect().apply {
            paint.getTextBounds(text, 0, text.length, this)
            data(text, width(), height())
        }
    }
}
