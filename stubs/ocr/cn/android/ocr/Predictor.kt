// Plain stand-in for the OCR Predictor (a native OCR engine): lets the app's code run; loads no
// model and recognizes nothing.
package cn.android.ocr

import android.content.Context
import android.graphics.Bitmap

class Predictor {

    /** No model is loaded here, so this always answers false. */
    fun init(context: Context, modelPath: String, labelPath: String): Boolean = false

    /** The lines of text found in [bitmap]: always none. */
    fun ocrText(context: Context, bitmap: Bitmap, threads: Int, rotate: Boolean): List<String> = emptyList()
}
