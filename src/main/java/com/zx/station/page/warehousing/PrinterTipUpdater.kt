/*
 * Sets the print tip label from a port-open result code.
 */
package com.zx.station.page.warehousing

internal class PrinterTipUpdater(private val activity: WarehousingActivity) : (Int) -> Unit {
    override fun invoke(result: Int) {
        // Every nonzero code, including -1, shows the set-printer prompt.
        if (result == 0) {
            activity.layoutBinding.tvPrintTip.setText("自动打印")
        } else {
            activity.layoutBinding.tvPrintTip.setText("设置打印机")
        }
    }
}
