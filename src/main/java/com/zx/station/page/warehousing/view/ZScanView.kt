/*
 * Decodes camera preview frames in one of two modes, barcodes with the ZBar scanner or phone
 * numbers with OCR, and reports each hit to a listener callback on the UI thread. CameraS hands
 * every frame to identifyData, which works on a new thread and picks the path from scanType. Both
 * paths convert the scanView box from screen pixels into preview pixels, so only that region is
 * decoded. The scanType setter only reshapes the overlay box and its hint, while identifyData
 * reads scanType again for every frame.
 */
package com.zx.station.page.warehousing.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.base.App
import com.zx.station.ui.ScanView
import com.zx.station.ui.view.CameraS
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.concurrent.thread
import net.sourceforge.zbar.Image
import net.sourceforge.zbar.ImageScanner
import net.sourceforge.zbar.Symbol
import util.ScreenUtils
import util.coroutines.doInUIThread
import util.extended.getDp

open class ZScanView : CameraS {

    var onScanCodeListener: ((String) -> Unit)? = null
    var onScanPhoneListener: ((String) -> Unit)? = null

    /**
     * One scanner instance is reused for every frame, including frames handled on separate worker
     * threads.
     */
    private val mScanner: ImageScanner = ImageScanner()


    constructor(context: Context) : super(context) {
        showScanBox()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        showScanBox()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        showScanBox()
    }

    /**
     * 从识别出的文本中提取手机号
     *
     * @param sParam 需要识别的字符串
     * @return 匹配到的号码，未匹配时为空串
     */
    private fun getPhone(sParam: String?): String {
        if (null == sParam || sParam.isEmpty()) {
            return ""
        }
        // Matches "1" or "861" followed by ten digits, and the first match wins. For "tel
        // 13812345678" the result is "13812345678".
        val pattern: Pattern = Pattern.compile("(1|861)([0-9])\\d{9}\$*")
        val matcher: Matcher = pattern.matcher(sParam)
        if (matcher.find()) {
            return matcher.group()
        }
        return ""
    }

    private val textView = TextView(context)


    /**
     * 1 gives the tall barcode box; every other value gives the short phone box. In identifyData
     * only the value 2 selects OCR.
     */
    var scanType: Int = 1
        set(value) {
            field = value
            if (field == 1) {
                scanView?.apply {
                    boxHeight = getDp(189).toInt()
                    leftOffset = getDp(20).toInt()
                }
                findActivity(context)?.let {
                    // The status bar height is added so the box's top offset is measured from the
                    // top of the screen.
                    scanView?.topOffset = (ImmersionBar.getStatusBarHeight(it) + getDp(58)).toInt()
                }
                scanView?.tip = "请将条形码置入扫描框内"
            } else {
                scanView?.apply {
                    boxHeight = getDp(60).toInt()
                    leftOffset = getDp(40).toInt()
                }
                findActivity(context)?.let {
                    scanView?.topOffset = (ImmersionBar.getStatusBarHeight(it) + getDp(115)).toInt()
                }
                scanView?.tip = "请将手机号置入扫描框内"
            }
        }

    override fun identifyData(data: ByteArray?, camera: Camera?) {
        // Decoding runs off the UI thread, so the listeners are posted back with doInUIThread.
        thread {
            try {
                if (scanType == 2) {
                    val bitmap = getDrawingBitmap(data)
                    if (bitmap != null) {
                        App.mPredictor.ocrText(context, bitmap, 4, true)?.let { str ->
                            val str2 = str.joinToString { it }
                            if (str2 != null) {
                                // Runs of 12 or more digits are removed first, so part of a longer
                                // number cannot match as a phone. "SF123456789012 13812345678"
                                // leaves only " 13812345678" for matching.
                                val replace = Regex("\\d{12,}").replace(str2, "")
                                val phone = getPhone(replace)
                                if (phone.isNotEmpty()) {
                                    doInUIThread {
                                        onScanPhoneListener?.invoke(phone)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (data != null && mCamera != null) {
                        val pre: Camera.Size? = mCamera?.parameters?.previewSize
                        processData(data, pre?.width ?: 0, pre?.height ?: 0)?.let { codeText ->
                            if (codeText.isNotEmpty() && codeText.length in 10..23 && !codeText.startsWith("http") && !Regex(" ").containsMatchIn(codeText)) {
                                doInUIThread {
                                    onScanCodeListener?.invoke(codeText)
                                }
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                // This runs after every frame, whether it matched, found nothing or threw.
                nextScan()
            }
        }
    }

    override fun zoomValue(): Int? {
        return 6000
    }

    private fun processData(data: ByteArray, width: Int, height: Int): String? {
        // "Y800" is a grey-only format, so ZBar reads just the luminance bytes at the start of the
        // NV21 buffer.
        val barcode = Image(width, height, "Y800")
        val pre: Camera.Size? = mCamera?.parameters?.previewSize
        // The preview's width axis is treated as the screen's vertical axis. With a 1920 preview
        // width and a 2160 screen height, rate = 0.889, and a topOffset of 200 gives cropX 177.
        val rate = (pre?.width?.toFloat() ?: 0f) / getScreenHeight()
        if (pre != null) {
            val cropX = (scanView?.topOffset ?: 0) * rate
            // The crop is measured from the far edge of the preview height. With height 1080,
            // boxWidth 600, leftOffset 60 and rate 0.889, cropY = 1080 - 533 - 53 = 493.
            val cropY = (pre.height.toFloat() - (scanView?.boxWidth ?: 0) * rate - (scanView?.leftOffset ?: 0) * rate).toInt()
            val cropWidth = ((ScreenUtils.getScreenWidth()).toFloat() * rate).toInt()
            val cropHeight = ((scanView?.boxWidth ?: 0) * rate).toInt()
            barcode.setCrop(cropX.toInt(), cropY, cropWidth, cropHeight)
        }
        barcode.setData(data)

        return processData(barcode)
    }

    private fun processData(barcode: Image): String? {
        val result = mScanner.scanImage(barcode)
        // scanImage returns 0 when nothing was found.
        if (result == 0) {
            return null
        }
        val symbols = mScanner.getResults()
        // The first symbol with a real type and non-empty UTF-8 text is returned.
        for (symbol in symbols) {
            if (symbol.type == Symbol.NONE) {
                continue
            }
            val str = String(symbol.dataBytes, StandardCharsets.UTF_8)
            if (TextUtils.isEmpty(str)) {
                continue
            }
            return str
        }
        return null
    }

    /**
     * 将预览帧转为图片，旋转后裁剪出扫描框区域
     */
    private fun getDrawingBitmap(data: ByteArray?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val baos = ByteArrayOutputStream()
            val size: Camera.Size? = mCamera?.parameters?.previewSize

            if (size != null) {
                // The y values scale by preview width over screen height, and the x values by
                // preview height over this view's width.
                val ratio = size.width.toFloat() / getScreenHeight().toFloat()
                val ratioW = size.height.toFloat() / width.toFloat()
                val image = YuvImage(data, ImageFormat.NV21, size.width, size.height, null)
                // The frame goes through JPEG at quality 100 because BitmapFactory cannot decode
                // raw NV21 data.
                image.compressToJpeg(Rect(0, 0, size.width, size.height), 100, baos)

                val orientBmp = rotateImage(BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size()))

                if (orientBmp != null) {
                    val scanX = ((scanView?.leftOffset ?: 0) * ratioW).toInt()
                    val scanY = ((scanView?.topOffset ?: 0) * ratio).toInt()
                    val scanW = ((scanView?.boxWidth ?: 0) * ratioW).toInt()
                    val scanH = ((scanView?.boxHeight ?: 0) * ratio).toInt()
                    bitmap = Bitmap.createBitmap(orientBmp, scanX, scanY, scanW, scanH)
                }
            }
        } catch (e: java.lang.Exception) {
            // Any failure, including a crop that falls outside the rotated bitmap, yields null,
            // and the caller then skips the frame.
            bitmap = null
        }
        return bitmap
    }
}
