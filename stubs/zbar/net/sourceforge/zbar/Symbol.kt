// Replacement for zbar's Java API: only the members this app calls; decoding is done by ZXing core.
package net.sourceforge.zbar

import java.nio.charset.StandardCharsets

/** One decoded code: its type (one of the constants below) and its text. */
class Symbol internal constructor(val type: Int, val data: String) {

    /**
     * Text re-encoded as UTF-8 here, not zbar's raw decoded bytes.
     */
    val dataBytes: ByteArray
        get() = data.toByteArray(StandardCharsets.UTF_8)

    companion object {
        const val NONE = 0
        const val EAN8 = 8
        const val UPCE = 9
        const val UPCA = 12
        const val EAN13 = 13
        const val I25 = 25
        const val CODABAR = 38
        const val CODE39 = 39
        const val PDF417 = 57
        const val QRCODE = 64
        const val CODE93 = 93
        const val CODE128 = 128
    }
}

/** The symbols found by the last scan. */
class SymbolSet internal constructor(private val symbols: List<Symbol>) : Iterable<Symbol> {
    override fun iterator(): Iterator<Symbol> = symbols.iterator()
}
