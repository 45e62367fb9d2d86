/*
 * Embeds a SurfaceView in a RelativeLayout and drives the legacy android.hardware.Camera through
 * the surface lifecycle, so that subclasses receive preview frames to decode. When the surface is
 * created, the class opens the first back-facing camera and picks the supported preview size
 * closest to the screen. It stores that size in portrait order in mCameraResolution and applies
 * zoom, and surfaceChanged then starts preview and continuous focus. Frames arrive one at a time
 * through a one-shot preview callback: onPreviewFrame hands the bytes to identifyData, and another
 * frame is requested only through nextScan. onMeasure reshapes the view to the preview's aspect
 * ratio, and a single-finger tap refocuses around the touch point.
 */
package com.zx.station.ui.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Camera
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Display
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.WindowManager
import android.widget.RelativeLayout
import com.zx.station.ui.ScanView
import util.DeviceUtil
import util.toast
import util.coroutines.doInUIThread
import util.extended.getApplication
import util.extended.getDp
import util.extended.tryCatch
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Subclasses supply identifyData and zoomValue, and must call nextScan after handling a frame to
 * keep receiving frames.
 */
abstract class CameraS : RelativeLayout, SurfaceHolder.Callback, Camera.PreviewCallback {
    private var surfaceView: SurfaceView? = null
    private var surfaceHolder: SurfaceHolder? = null
    protected var mCamera: Camera? = null
    var scanView: ScanView? = null
    /**
     * Holds the preview size with width and height swapped to portrait order, so x is the camera
     * height and y the camera width. It stays null until surfaceCreated, and while it is null
     * onMeasure keeps the default size.
     */
    var mCameraResolution: Point? = null
    private val NO_CAMERA_ID = -1
    /**
     * Read from width at construction time, before any layout, then overwritten by every onMeasure
     * pass with the aspect-adjusted width.
     */
    var newWidth = width

    constructor(context: Context) : super(context) {

        // The SurfaceView is added first, so views added later, such as scanView, draw above it;
        // registering the callback is what later opens the camera.
        surfaceView = SurfaceView(context).apply {
            surfaceHolder = holder
        }
        addView(surfaceView)
        surfaceHolder?.addCallback(this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        surfaceView = SurfaceView(context).apply {
            surfaceHolder = holder
        }
        addView(surfaceView)
        surfaceHolder?.addCallback(this)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        surfaceView = SurfaceView(context).apply {
            surfaceHolder = holder
        }
        addView(surfaceView)
        surfaceHolder?.addCallback(this)
    }

    /**
     * surfaceCreated and surfaceDestroyed resume and pause scanView only when it is non-null, so a
     * box added after the surface exists is not resumed until the next surface cycle.
     */
    fun showScanBox() {
        scanView = ScanView(context)
        addView(scanView)
    }

    /**
     * Returns the index of the first back-facing camera in enumeration order, or NO_CAMERA_ID when
     * there are no cameras or none faces back; a getCameraInfo failure for one index is logged and
     * that index is skipped.
     */
    private fun findCameraIdByFacing(): Int {
        var cameraId = NO_CAMERA_ID

            val cameraInfo = Camera.CameraInfo()
            val numberOfCameras = Camera.getNumberOfCameras()

            if (numberOfCameras > 0) {
                for (i in 0 until numberOfCameras) {
                    try {
                        Camera.getCameraInfo(i, cameraInfo)
                        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            cameraId = i
                            break
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        return cameraId
    }

    private fun openCamera() {
        // With no back camera, a toast is shown and mCamera stays null, so every later safe call
        // on it becomes a no-op.
        val id = findCameraIdByFacing()
        if (id == NO_CAMERA_ID) {
            "你的手机没有后置摄像头".toast()
            return
        }
        mCamera = Camera.open(id)
        try {
            // The parameters object is modified and then written back; if setting NV21 fails, the
            // error is logged and the camera is used with its default format.
            mCamera?.parameters?.also {
                it.previewFormat = ImageFormat.NV21
            }?.also {
                mCamera?.parameters = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Requests exactly one frame; further frames come only after nextScan re-arms the
        // callback.
        mCamera?.setOneShotPreviewCallback(this@CameraS)
    }

    private fun closeCamera() {
        mCamera?.stopPreview()
        mCamera?.release()
        // Nulling the field makes later nextScan, zoom and flash calls no-ops instead of touching
        // a released camera.
        mCamera = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        try {
            openCamera()
            // Must run after openCamera because it reads the camera's supported sizes, and before
            // requestLayout so that onMeasure sees the new mCameraResolution.
            initFromCameraParameters(mCamera)
            mCamera?.setPreviewDisplay(surfaceHolder)
            // Fixed 90-degree rotation for portrait display; the touch-focus mapping below swaps
            // axes to match it.
            mCamera?.setDisplayOrientation(90)
            requestLayout()
            val zoomValue = zoomValue()
            // When the subclass returns null, 8000 is passed, which zoom divides by the largest
            // zoom ratio.
            zoom(zoomValue ?: 8000)

            scanView?.resume()
        } catch (e: Exception) {
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        try {
            // Preview starts here rather than in surfaceCreated, and each size change restarts
            // preview and continuous focus again.
            mCamera?.startPreview()
            startContinuousAutoFocus()

        } catch (e: Exception) {
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        tryCatch {
            closeCamera()

            scanView?.pause()
        }
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        // Only the second block given to tryCatch calls nextScan, so a subclass whose identifyData
        // completes must call nextScan itself to get another frame.
        tryCatch({
            identifyData(data, camera)
        }, {
            nextScan()
        })
    }

    /**
     * Each call yields at most one further onPreviewFrame.
     */
    protected fun nextScan() {
        tryCatch {
            mCamera?.setOneShotPreviewCallback(this)
        }
    }

    abstract fun identifyData(data: ByteArray?, camera: Camera?)

    /**
     * Releases the camera, detaches the surface callback and drops the view references; the
     * child-view teardown is wrapped in doInUIThread.
     */
    open fun onDestroy() {
        tryCatch {
            closeCamera()
            surfaceHolder?.removeCallback(this)
            mCamera = null
            surfaceView = null
            surfaceHolder = null
            doInUIThread {
                scanView?.clearAnimation()
                removeAllViews()
            }
        }
    }

    /**
     * Example: with mCameraResolution (1080,1920) the ratio is 0.5625; a 1080x2000 spec gives
     * 0.54, which is smaller, so width becomes 2000/(1920/1080)+0.5, that is 1125. The view grows
     * past the spec instead of shrinking.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width  = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        var height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        // Used only as a rounding offset before toInt, not as a zoom factor.
        val zoom = 0.5f

        // 按相机预览分辨率的宽高比调整视图尺寸
        mCameraResolution?.also {
            if (it.x > 0 && it.y > 0) {
                val precent = it.x * 1.0f / it.y
                val currentPrecent = width * 1.0f / height

                if (currentPrecent < precent) {
                    val scaledWidth = height / (1.0f * it.y / it.x)
                    width = (scaledWidth + zoom).toInt()
                } else {
                    val scaledHeight = width / precent
                    height = (scaledHeight + zoom).toInt()
                }
            }
        }
        newWidth = width
        // Both specs are forced to EXACTLY, so children are measured at the adjusted size even
        // when it exceeds the parent's spec.
        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    /**
     * Uses Display.getSize on the default display, without the reflective real-size lookup that
     * getScreenHeight uses.
     */
    private fun getScreenResolution(context: Context): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val resolution = Point()
            display.getSize(resolution)
        return resolution
    }

    private fun initFromCameraParameters(camera: Camera?) {
        tryCatch {
            val context = context
            val manager = getScreenResolution(context)
            // The screen size is swapped to landscape because camera preview sizes are listed
            // landscape, then the result is swapped back. Example: screen 1080x2160 gives target
            // 2160x1080; best size 1920x1080 is stored as (1080,1920).
            val screenResolution = Point();
            screenResolution.x = manager.y;
            screenResolution.y = manager.x;
            val cameraResolution = getPreviewResolution(camera?.parameters, screenResolution)
            mCameraResolution = Point(cameraResolution.y, cameraResolution.x)
        }
    }

    private fun getPreviewResolution(parameters: Camera.Parameters?, screenResolution: Point): Point {
        val calculatedPreviewResolution = findBestPreviewSizeValue(parameters?.supportedPreviewSizes, screenResolution)

        // When no size is found, the screen dimensions are rounded down to multiples of 8, for
        // example 2160x1085 becomes 2160x1080.
        return calculatedPreviewResolution ?: Point((screenResolution.x shr 3) shl 3, (screenResolution.y shr 3) shl 3)
    }

    /**
     * Scores each size by the summed absolute difference in width and height and stops at an exact
     * match. Ties keep the earlier size because the comparison is strict. A null or empty list
     * yields null. Example: for target 2160x1080, 1920x1080 scores 240 and 1280x720 scores 1240,
     * so 1920x1080 wins.
     */
    private fun findBestPreviewSizeValue(supportSizeList: List<Camera.Size>?, screenResolution: Point): Point? {
        var bestX   = 0
        var bestY   = 0
        var diff   = Int.MAX_VALUE

        if (supportSizeList != null) {
            for (it in supportSizeList) {
                val previewX = it.width
                val previewY = it.height

                val newDiff = abs(previewX - screenResolution.x) + abs(previewY - screenResolution.y)
                if (newDiff == 0) {
                    bestX = previewX
                    bestY = previewY

                    break
                }

                if (newDiff < diff) {
                    bestX = previewX
                    bestY = previewY
                    diff = newDiff
                }
            }
        }
        return if (bestX > 0 && bestY > 0) {
            Point(bestX, bestY)
        } else {
            null
        }
    }

    private fun startContinuousAutoFocus() {
        try {
            val parameters = mCamera?.parameters
                if (parameters != null) {
                    parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                }
            mCamera?.parameters = parameters
            // Cancelling ends any pending single autoFocus so that continuous-picture focusing
            // takes over; errors such as an unsupported mode are swallowed.
            mCamera?.cancelAutoFocus()

        } catch (e: Exception) {
        }
    }

    /**
     * Sets a focus area of the tapped box size with macro mode when focus areas are supported, and
     * a metering area 1.5 times larger when metering areas are supported. It then runs one
     * autoFocus whose callback returns to continuous focus whether or not it succeeded. View
     * height is passed as the x extent and width as the y extent, matching the 90-degree display
     * rotation.
     */
    private fun handleFocusMetering(focusCenterX: Float, focusCenterY: Float, originFocusWidth: Int, originFocusHeight: Int) {
        try {
            val parameters = mCamera?.parameters
            val maxFocusArea: Int = parameters?.maxNumFocusAreas ?: 0
            val coefficient = 1.0f
            if (maxFocusArea > 0) {
                val focusMeteringArea = calculateFocusMeteringArea(coefficient, focusCenterX, focusCenterY, originFocusWidth, originFocusHeight, height, width)
                // 1000 is the highest weight a Camera.Area accepts.
                parameters?.focusAreas = listOf<Camera.Area>(Camera.Area(focusMeteringArea, 1000))
                parameters?.focusMode = Camera.Parameters.FOCUS_MODE_MACRO
            }
            val maxMeteringArea = parameters?.maxNumMeteringAreas ?: 0
            if (maxMeteringArea > 0) {
                val focusMeteringArea = calculateFocusMeteringArea(1.5f, focusCenterX, focusCenterY, originFocusWidth, originFocusHeight, height, width)
                parameters?.meteringAreas = listOf<Camera.Area>(Camera.Area(focusMeteringArea, 1000))
            }
            mCamera?.cancelAutoFocus()
            mCamera?.parameters = parameters
            mCamera?.autoFocus { success, camera ->
                startContinuousAutoFocus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            startContinuousAutoFocus()
        }
    }

    /**
     * Example: a 240x240 box at coefficient 1 gives half-sizes of 120, and a centre at 1000 of
     * 2000 maps to 0, giving the rect (-120,-120,120,120). Near an edge the rect is clipped rather
     * than shifted.
     */
    private fun calculateFocusMeteringArea(coefficient: Float, focusCenterX: Float, focusCenterY: Float, originFocusWidth: Int, originFocusHeight: Int, previewViewWidth: Int, previewViewHeight: Int): Rect {
        val realFocusWidth = (originFocusWidth * coefficient / 2).toInt()
        val realFocusHeight = (originFocusHeight * coefficient / 2).toInt()
        val centerXForFocus = (focusCenterX / previewViewWidth * 2000 - 1000).toInt()         // 映射到 [-1000, 1000] 的相机区域坐标
        val centerYForFocus = (focusCenterY / previewViewHeight * 2000 - 1000).toInt()
        val foucsRect = RectF(clamp(centerXForFocus - realFocusWidth, -1000, 1000).toFloat(),
                clamp(centerYForFocus - realFocusHeight, -1000, 1000).toFloat(),
                clamp(centerXForFocus + realFocusWidth, -1000, 1000).toFloat(),
                clamp(centerYForFocus + realFocusHeight, -1000, 1000).toFloat()
        )
        return Rect(foucsRect.left.roundToInt(), foucsRect.top.roundToInt(),
                foucsRect.right.roundToInt(), foucsRect.bottom.roundToInt())                    // 传进的范围rect为属性坐标系统1000
    }

    /**
     * Assumes min does not exceed max; otherwise the result is max.
     */
    open fun clamp(value: Int, min: Int, max: Int): Int {
        return value.coerceAtLeast(min).coerceAtMost(max)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only a single-pointer ACTION_UP triggers focusing, but returning true consumes every
        // touch event, including multi-finger ones.
        if (event != null && event.pointerCount == 1) {
            val eventAction = event.action
            when (eventAction and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    val x    = event.x
                    val y    = event.y
                    // Without a scan box, a 120dp square is used as the focus size.
                    val w    = scanView?.boxWidth ?: getDp(120).toInt()
                    val h    = scanView?.boxHeight ?: getDp(120).toInt()

                    // The touch y goes into the x slot and the touch x into the y slot, following
                    // the rotated preview axes.
                    handleFocusMetering(y, x, w, h)
                }
            }
        }

        return true
    }

    fun getScreenHeight() : Int {
        val wm = getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        val defaultDisplay = wm.defaultDisplay
        defaultDisplay.getMetrics(outMetrics)

        var height = outMetrics.heightPixels
        try {
            val point = Point()
            // The reflective getRealSize call includes system bars; if it fails, the
            // DisplayMetrics height read above is kept.
            Display::class.java.getMethod("getRealSize", Point::class.java).invoke(defaultDisplay, point)
            height = point.y
        } catch (e: Exception) {
        }
        return height
    }

    fun closeFlashlight() {
        tryCatch {
            val parameters = mCamera?.parameters
            parameters?.flashMode = Camera.Parameters.FLASH_MODE_OFF
            mCamera?.parameters   = parameters
        }
    }

    fun openFlashlight() {
        tryCatch {
            val parameters = mCamera?.parameters
            // Torch mode keeps the flash lit continuously; with no camera open, nothing happens.
            parameters?.flashMode = Camera.Parameters.FLASH_MODE_TORCH
            mCamera?.parameters   = parameters
        }
    }

    /**
     * Raw zoom value for zoom; null selects the 8000 default in surfaceCreated.
     */
    abstract fun zoomValue(): Int?

    open fun zoom(zoom: Int) {
        try {
            val parameters = mCamera?.parameters
            // Returns early when the current zoom index already equals the raw requested value, or
            // when zoom is unsupported.
            if (parameters?.zoom == zoom || parameters?.isZoomSupported == false) {
                return
            }

            val zoomRatios = parameters?.zoomRatios
            if (zoomRatios?.isNotEmpty() == true) {
                val max = zoomRatios[zoomRatios.size - 1]

                if (arrayListOf("V1813A", "OPPO A57t").contains(DeviceUtil.model)) {
                    parameters?.zoom    = 20
                    mCamera?.parameters = parameters
                } else {
                    // The zoom index is the request divided by the largest zoom ratio. Example: a
                    // request of 8000 with a top ratio of 400 gives index 20; the two listed
                    // models always get index 20.
                    parameters?.zoom = zoom / max
                    mCamera?.parameters = parameters
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rotates about the origin with filtering; createBitmap re-fits the result, so the default 90
     * degrees swaps width and height. A null bitmap yields null.
     */
    protected fun rotateImage(bitmap: Bitmap?, degress: Float = 90f): Bitmap? {
        val matrix = Matrix()
        matrix.postRotate(degress)

        return bitmap?.let {
            Bitmap.createBitmap(bitmap, 0, 0, it.width, it.height, matrix, true)
        }
    }

    /**
     * Walks the ContextWrapper chain through baseContext until it reaches an Activity. It returns
     * null when the chain ends in a context that is neither.
     */
    fun findActivity(context: Context?) : Activity? {
        return if (context is Activity) {
            context
        } else {
            (context as? ContextWrapper)?.let {
                findActivity(it.baseContext)
            }
        }
    }
}
