/*
 * Opens the Bluetooth printer port for the stored device address when it is not open yet, and
 * returns a status code.
 */
package com.zx.station.page.warehousing

import com.zx.station.bean.PrintEntity
import cpcl.PrinterHelper

internal class OpenPrinterPortAction(private val activity: WarehousingActivity, private val entity: PrintEntity) : () -> Int {
    override fun invoke(): Int {
        // The result is 0 if the port is already open, the library's open result otherwise, and -1
        // on any exception; PrinterTipUpdater treats only 0 as ready.
        return try {
            if (!PrinterHelper.IsOpened()) {
                // The port is closed first so that the open starts from a closed state.
                PrinterHelper.portClose()
                PrinterHelper.portOpenBT(activity.application, entity.bluetoothDeviceAddress)
            } else {
                0
            }
        } catch (e: Exception) {
            -1
        }
    }
}
