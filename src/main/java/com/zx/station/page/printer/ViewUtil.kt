package com.zx.station.page.printer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

/**
 * Turns a label view into a bitmap for the printer, whether or not it is attached to a window.
 */
object ViewUtil {

    /**
     * Measures and lays the view out at exactly [width] x [height] pixels.
     */
    fun layoutView(view: View, width: Int, height: Int) {
        view.layout(0, 0, width, height)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        // Laid out again at the measured size so children take positions from the exact measure.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /**
     * Draws the laid-out view onto a white bitmap of its size.
     */
    fun loadBitmapFromView(view: View): Bitmap {
        // createBitmap throws when width or height is 0, so layoutView must run first.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // White fill, so areas the view leaves transparent come out white.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }
}
