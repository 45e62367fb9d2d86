/*
 * Fills a label layout with a pickup code, date and order-number tail, captures it as a bitmap and
 * sends it to a CPCL printer via PrinterHelper. Printer calls run on the IO thread, and a Print
 * result of -1 returns to the UI thread, where reConnect gets the same arguments and callbacks.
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

class PrintBigView : LinearLayout, PrintViewInterface {
    /**
     * Each constructor inflates printer_big_layout with this view as root, so the bound children
     * sit inside this LinearLayout.
     */
    val bind: PrinterBigLayoutBinding

    constructor(context: Context?) : super(context) {
        bind = PrinterBigLayoutBinding.bind(View.inflate(context, R.layout.printer_big_layout, this))
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        bind = PrinterBigLayoutBinding.bind(View.inflate(context, R.layout.printer_big_layout, this))
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        bind = PrinterBigLayoutBinding.bind(View.inflate(context, R.layout.printer_big_layout, this))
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
        // Keeps only the last four characters, so "A1234567" becomes "4567"; four or fewer
        // characters, including empty, pass through after the label prefix.
        bind.tvOddNumberEnd.text = "单号后四位" + if (oddNumberEnd.length > 4) {
            oddNumberEnd.substring(oddNumberEnd.length - 4)
        } else {
            oddNumberEnd
        }
        PrinterHelper.printAreaSize("0", "203", "203", "324.8", "1")
        // The texts are set first so that the off-screen 600x400 layout and capture include them;
        // scaling to 480x310 shrinks width by 0.8 but height by 0.775.
        ViewUtil.layoutView(this, 600, 400)
        val bitmap =
            Bitmap.createScaledBitmap(ViewUtil.loadBitmapFromView(this), 480, 310, true)
        doInIOThread {
            PrinterHelper.printBitmapCPCL(bitmap, 0, 0, 0, 0, 0)
            PrinterHelper.Form()
            val result = PrinterHelper.Print()
            // Only -1 triggers recovery, and other results are ignored; the cast in the UI block
            // throws if the view's context is not an Activity.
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

    // Two-argument overload does nothing.
    fun print(code: String, oddNumberEnd: String) {
    }
}
