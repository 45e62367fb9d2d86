package com.zx.station

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * YuvImage.compressToJpeg as a phone does it: Robolectric's graphics can't encode YUV to JPEG
 * (it answers false), so the NV21 frame is turned into pixels here and encoded with Bitmap's JPEG.
 */
@Implements(YuvImage::class)
class JpegYuvImage {
    @RealObject
    private lateinit var real: YuvImage

    @Implementation
    fun compressToJpeg(rect: Rect, quality: Int, stream: OutputStream): Boolean {
        val w = real.width
        val h = real.height
        val data = real.yuvData
        val pixels = IntArray(w * h)
        for (y in 0 until h) for (x in 0 until w) {
            val lum = data[y * w + x].toInt() and 0xFF
            // NV21 keeps one V,U pair per 2x2 block after the luminance plane. For a 4x4 frame,
            // pixel (3,1) reads from 16 + 0*4 + 1*2 = 18.
            val uv = w * h + (y / 2) * w + (x / 2) * 2
            val v = (data[uv].toInt() and 0xFF) - 128
            val u = (data[uv + 1].toInt() and 0xFF) - 128
            // The JFIF YCbCr to RGB conversion, each channel clamped to 0..255.
            val r = (lum + 1.402f * v).toInt().coerceIn(0, 255)
            val g = (lum - 0.344f * u - 0.714f * v).toInt().coerceIn(0, 255)
            val b = (lum + 1.772f * u).toInt().coerceIn(0, 255)
            pixels[y * w + x] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
        }
        val frame = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        // Only rect is encoded, cropped from the whole frame.
        return Bitmap.createBitmap(frame, rect.left, rect.top, rect.width(), rect.height()).compress(Bitmap.CompressFormat.JPEG, quality, stream)
    }
}
