/*
 * Defines the printer contract: implementers supply print, and the default reConnect offers a
 * dialog to reconnect the Bluetooth printer. Confirming it shows a loading indicator, then closes
 * and reopens the port on a background task added to the "print" pool. On a 0 result it calls
 * onReConnectSuccess and then retries print with the same callbacks; any other result calls
 * onReConnectFail and shows a failure tip.
 */
package com.zx.station.print

import android.app.Activity
import cpcl.PrinterHelper
import util.coroutines.addPool
import util.coroutines.executeAsyncTask
import util.extended.getApplication
import widget.Loading
import widget.TipOneDialog

interface PrintViewInterface {
    fun print(
        code: String, oddNumberEnd: String,
        bluetoothDeviceAddress: String,
        onReConnectSuccess: () -> Unit,
        onReConnectFail: () -> Unit
    )

    fun reConnect(
        activity: Activity,
        bluetoothDeviceAddress: String, articleNumber: String?,
        oddNumberEnd: String,
        onReConnectSuccess: () -> Unit,
        onReConnectFail: () -> Unit
    ) {
        TipOneDialog(activity, {
            title = "打印机未连接"
            content = "打印机未连接，请点击按钮尝试自动连接，如多次连接失败，可重启打印机试试"
            okText = " 重新连接"
            okFun = {
                val loading = Loading(activity)
                loading.showDesc("连接中...")
                executeAsyncTask(
                    {
                        // The port result becomes the task result. Any exception maps to -1, so
                        // the result handler sees a failure code instead of the task throwing.
                        try {
                            // The old port is closed before opening the given address, so a
                            // reconnect always starts from a fresh open.
                            PrinterHelper.portClose()
                            PrinterHelper.portOpenBT(getApplication(), bluetoothDeviceAddress)
                        } catch (e: Exception) {
                            -1
                        }
                    },
                    {
                        loading.dismiss()
                        // Only 0 counts as connected. The -1 from the catch, or any other code,
                        // takes the failure branch.
                        if (it == 0) {
                            onReConnectSuccess()
                            // A null articleNumber is printed as an empty string.
                            print(
                                articleNumber ?: "",
                                oddNumberEnd,
                                bluetoothDeviceAddress,
                                onReConnectSuccess = onReConnectSuccess,
                                onReConnectFail = onReConnectFail
                            )
                        } else {
                            onReConnectFail()
                            TipOneDialog(activity, {
                                title = "温馨提示"
                                content = "打印机连接失败,请尝试重新连接\n或者重启打印机和蓝牙"
                            }).show()
                        }
                    }
                ).addPool("print")
            }
        }).show()
    }

}
