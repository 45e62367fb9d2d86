// Plain stand-in for the CPCL Bluetooth printer SDK (cpcl.PrinterHelper): lets the app's code run;
// no printer. It keeps the port state and records each printed page in [PrinterHelper.printed].
package cpcl

import android.content.Context
import android.graphics.Bitmap
import java.util.Collections

object PrinterHelper {

    /** One page sent with Print(): the printAreaSize arguments and the bitmaps put on it. */
    class Page(val area: List<String>, val bitmaps: List<Bitmap>)

    /** Pages printed so far, oldest first (a test may read or clear it). */
    @JvmStatic
    val printed: MutableList<Page> = Collections.synchronizedList(ArrayList())

    /** The address given to the last portOpenBT, while the port is open. */
    @JvmStatic
    var openedAddress: String? = null
        private set

    private var area: List<String> = emptyList()
    private val bitmaps = ArrayList<Bitmap>()

    /** "Opens" the Bluetooth port to [mac]: always succeeds (0). */
    @JvmStatic
    @Synchronized
    fun portOpenBT(context: Context, mac: String?): Int {
        openedAddress = mac ?: ""
        return 0
    }

    @JvmStatic
    @Synchronized
    fun portClose(): Boolean {
        openedAddress = null
        return true
    }

    @JvmStatic
    fun IsOpened(): Boolean = openedAddress != null

    /** Starts a page: offset, horizontal and vertical dpi, height, copies. */
    @JvmStatic
    @Synchronized
    fun printAreaSize(offset: String, horizontal: String, vertical: String, height: String, quantity: String): Int {
        area = listOf(offset, horizontal, vertical, height, quantity)
        bitmaps.clear()
        return 0
    }

    @JvmStatic
    @Synchronized
    fun printBitmapCPCL(bitmap: Bitmap, x: Int, y: Int, type: Int, compress: Int, light: Int): Int {
        bitmaps.add(bitmap)
        return 0
    }

    @JvmStatic
    fun Form(): Int = 0

    /** Ends the page and records it. */
    @JvmStatic
    @Synchronized
    fun Print(): Int {
        printed.add(Page(area, ArrayList(bitmaps)))
        bitmaps.clear()
        return 0
    }
}
