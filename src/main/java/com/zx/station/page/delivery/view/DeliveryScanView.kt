/*
 * A scan view with scanType 1 that keeps the latest preview frame and can save it as a JPEG.
 * identifyData copies each frame before the base class handles it. getImage converts that copy
 * from NV21 at the current preview size, shrinks wide frames and writes the file.
 */
package com.zx.station.page.delivery.view

import android.content.Context
import android.graphics.Bitmap
import android.hardware.Camera
import android.util.AttributeSet
import com.zx.station.page.warehousing.view.ZScanView
import com.zx.station.util.BitmapUtils
import util.extended.tryCatch

/**
 *描述: 出库的扫描view
 */
class DeliveryScanView : ZScanView {
    /**
     * Null until identifyData first receives a frame.
     */
    var dataImg: ByteArray? = null

    constructor(context: Context) : super(context) {
        scanType = 1
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        scanType = 1
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        scanType = 1
    }

    override fun identifyData(data: ByteArray?, camera: Camera?) {
        // Cloned, so later changes to the passed array don't alter the stored frame.
        data?.let { dataImg = it.clone() }
        super.identifyData(data, camera)

    }
    fun getImage():String?{
        val previewSize: Camera.Size? = mCamera?.parameters?.previewSize
        dataImg?.let {
            var bitmap: Bitmap? = BitmapUtils.nv21ToBitmap(
                it,
                previewSize?.width ?: 0,
                previewSize?.height ?: 0
            )
            bitmap?.let { bmp ->
                // wide frames are scaled down to 720px width
                if (bmp.width >= 1080) {
                    tryCatch {
                        // A 1920x1080 frame becomes 720x405; if scaling throws, the unscaled
                        // bitmap is kept.
                        bitmap = Bitmap.createScaledBitmap(
                            bmp, 720,
                            (720f / bmp.width * bmp.height).toInt(),
                            true
                        )
                    }
                }
                // Named by current milliseconds; getImage returns null when there is no frame or
                // bitmap.
                return BitmapUtils.saveImage2SD(context, bitmap!!,"${System.currentTimeMillis()}.jpg")
            }

        }
        return null

    }
}
