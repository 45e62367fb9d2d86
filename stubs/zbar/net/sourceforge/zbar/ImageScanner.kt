// Replacement for zbar's Java API: only the members this app calls; decoding is done by ZXing core.
package net.sourceforge.zbar

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

/**
 * Scans the luminance plane of an [Image] (inside its crop, clamped to the frame) with ZXing's
 * MultiFormatReader, first as it is and then turned 90 degrees, since barcodes may lie either way
 * across a camera frame.
 */
class ImageScanner {

    private val reader = MultiFormatReader().apply {
        setHints(
            mapOf(
                DecodeHintType.TRY_HARDER to true,
                DecodeHintType.CHARACTER_SET to "UTF-8",
                DecodeHintType.POSSIBLE_FORMATS to TYPES.keys.toList()
            )
        )
    }
    private var results = SymbolSet(emptyList())

    /** Returns how many symbols were found (0 or 1); they are then in [getResults]. */
    @Synchronized
    fun scanImage(image: Image): Int {
        results = SymbolSet(emptyList())
        val data = image.data ?: return 0
        val w = image.width
        val h = image.height
        if (w <= 0 || h <= 0 || data.size < w * h || image.format.uppercase() !in LUMINANCE_FIRST) return 0

        var left = image.cropX.coerceIn(0, w - 1)
        var top = image.cropY.coerceIn(0, h - 1)
        var cw = image.cropWidth.coerceAtMost(w - left)
        var ch = image.cropHeight.coerceAtMost(h - top)
        if (cw <= 0 || ch <= 0) {
            left = 0; top = 0; cw = w; ch = h
        }

        val straight = PlanarYUVLuminanceSource(data, w, h, left, top, cw, ch, false)
        val found = decode(straight) ?: decode(PlanarYUVLuminanceSource(rotate(straight.matrix, cw, ch), ch, cw, 0, 0, ch, cw, false))
            ?: return 0
        results = SymbolSet(listOf(Symbol(TYPES[found.barcodeFormat] ?: Symbol.NONE, found.text)))
        return 1
    }

    @Synchronized
    fun getResults(): SymbolSet = results

    private fun decode(source: PlanarYUVLuminanceSource) = try {
        reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
    } catch (e: ReaderException) {
        null
    } finally {
        reader.reset()
    }

    /** Turns a width x height plane 90 degrees clockwise into a height x width one. */
    private fun rotate(plane: ByteArray, width: Int, height: Int): ByteArray {
        val out = ByteArray(width * height)
        for (y in 0 until height) for (x in 0 until width) out[x * height + (height - 1 - y)] = plane[y * width + x]
        return out
    }

    private companion object {
        /** The formats looked for, with the type each is reported as. */
        val TYPES = mapOf(
            BarcodeFormat.EAN_8 to Symbol.EAN8,
            BarcodeFormat.UPC_E to Symbol.UPCE,
            BarcodeFormat.UPC_A to Symbol.UPCA,
            BarcodeFormat.EAN_13 to Symbol.EAN13,
            BarcodeFormat.ITF to Symbol.I25,
            BarcodeFormat.CODABAR to Symbol.CODABAR,
            BarcodeFormat.CODE_39 to Symbol.CODE39,
            BarcodeFormat.CODE_93 to Symbol.CODE93,
            BarcodeFormat.CODE_128 to Symbol.CODE128,
            BarcodeFormat.PDF_417 to Symbol.PDF417,
            BarcodeFormat.QR_CODE to Symbol.QRCODE
        )
        val LUMINANCE_FIRST = setOf("Y800", "GREY", "GRAY", "NV21", "NV12", "YV12", "I420")
    }
}
