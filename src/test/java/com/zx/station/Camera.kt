package com.zx.station

import android.hardware.Camera
import android.view.SurfaceView
import android.view.ViewGroup
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import com.zx.station.ui.view.CameraS

/** The phone's back camera, as Robolectric's Camera shadow provides it. */
object BackCamera {

    fun install() {
        ShadowCamera.clearCameraInfo()
        // Id 0, facing back, is the only camera the app can find.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
    }

    /** Lets the scan view's surface come up, as it does when the screen is shown: the camera opens and previews. */
    fun showPreview(scanView: ViewGroup) {
        val surface = (0 until scanView.childCount).map { scanView.getChildAt(it) }.filterIsInstance<SurfaceView>().first()
        val holder = shadowOf(surface).fakeSurfaceHolder
        // Copied first, so a callback may add or remove callbacks while it runs.
        holder.callbacks.toList().forEach {
            it.surfaceCreated(holder)
            it.surfaceChanged(holder, 0, scanView.width, scanView.height)
        }
    }

    /**
     * Delivers one preview frame holding a CODE-128 barcode of [text], as the camera would: an
     * NV21 frame of the preview size whose luminance is the barcode, printed across the screen's
     * width (the frame is landscape, the screen portrait, so the bars lie along the frame's x).
     */
    fun frame(scanView: ViewGroup, text: String) {
        val camera = cameraOf(scanView)
        val size = camera.parameters.previewSize
        val w = size.width
        val h = size.height
        // NV21: a w*h luminance plane, then w*h/2 bytes of interleaved chroma. 128 is no colour. A
        // 640x480 frame is 460800 bytes.
        val frame = ByteArray(w * h * 3 / 2) { 128.toByte() }
        // White luminance, so the bars (0) are dark.
        for (i in 0 until w * h) frame[i] = 0xFF.toByte()
        // The barcode's modules run along the frame's y axis (the screen's x), its bars along x.
        val code = Code128Writer().encode(text, BarcodeFormat.CODE_128, h * 3 / 4, 1)
        // Centres the pattern along the frame's y.
        val top = (h - code.width) / 2
        // The bars fill the middle half of x, from w/4 to 3w/4.
        for (y in 0 until code.width) if (code.get(y, 0)) for (x in w / 4 until w * 3 / 4) frame[(top + y) * w + x] = 0
        shadowOf(camera).invokePreviewCallback(frame)
    }

    /** The camera the scan view opened. */
    fun cameraOf(scanView: ViewGroup): Camera = CameraS::class.java.getDeclaredField("mCamera")
        .apply { isAccessible = true }.get(scanView) as Camera
}
