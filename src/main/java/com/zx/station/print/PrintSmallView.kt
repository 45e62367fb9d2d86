/*
 * Fills a smaller label layout with a pickup code, date and order-number tail, captures it as a
 * bitmap and sends it to a CPCL printer via PrinterHelper. Printer calls run on the IO thread, and
 * a Print result of -1 hands the same arguments and callbacks to reConnect back on the UI thread.
 */
package com.zx.station.print

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zx.station.R
import com.zx.station.databinding.PrinterBigLayoutBinding
import com.zx.station.page.printer.ViewUtil
import cpcl.PrinterHelper
import util.DateUtil
import util.coroutines.doInIOThread
import util.coroutines.doInUIThread

class PrintSmallView : LinearLayout, PrintViewInterface {
    /**
     * Each constructor inflates printer_small_layout with this view as root and binds it through
     * PrinterBigLayoutBinding, so that layout must provide the tvScanDate, tvTakeCode and
     * tvOddNumberEnd views.
     */
    val bind: PrinterBigLayoutBinding

    constructor(context: Context?) : super(context) {
        bind =
            PrinterBigLayoutBinding.bind(View.inflate(context, R.layout.printer_small_layout, this))
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        bind =
            PrinterBigLayoutBinding.bind(View.inflate(context, R.layout.printer_small_layout, this))
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        bind =
            PrinterBigLayoutBinding.bind(View.inflate(context, R.layout.printer_small_layout, this))
    }

    override fun print(
        code: String,
        oddNumberEnd: String,
        bluetoothDeviceAddress: String,
        onReConnectSuccess: () -> Unit,
        onReConnectFail: () -> Unit
    ) {
        bind.tvScanDate.text = DateUtil.getStrYR()
        bind.tvTakeCode.text = code
        // Keeps only the last four characters, so "98765" becomes "8765"; strings of four or
        // fewer, including empty, are appended unchanged.
        bind.tvOddNumberEnd.text = "单号后四位" + if (oddNumberEnd.length > 4) {
            oddNumberEnd.substring(oddNumberEnd.length - 4)
        } else {
            oddNumberEnd
        }
        PrinterHelper.printAreaSize("0", "203", "203", "240", "1")
        // The texts are set before this off-screen 400x300 layout so the capture shows them;
        // scaling to 320x240 is a uniform 0.8 on both axes.
        ViewUtil.layoutView(this, 400, 300)
        val bitmap =
            Bitmap.createScaledBitmap(ViewUtil.loadBitmapFromView(this), 320, 240, true)
        doInIOThread {
            PrinterHelper.printBitmapCPCL(bitmap, 0, 0, 0, 0, 0)
            PrinterHelper.Form()
            val result = PrinterHelper.Print()
            // Any result other than -1 is ignored; the Activity cast runs on the UI thread and
            // throws if the view was created with a non-Activity context.
            if (result == -1) {
                doInUIThread {
                    val activity = context as Activity
                    reConnect(
                        activity,
                        bluetoothDeviceAddress,
                        code,
                        oddNumberEnd,
                        onReConnectSuccess,
                        onReConnectFail
                    )
                }
            }
        }
    }
}
