/*
 * Mirrors Bluetooth ACL broadcasts into the App-wide isConnectPrint flag; a null intent or any
 * other action leaves it unchanged, and the sending device is not checked, so any device's link
 * change sets it.
 */
package com.zx.station.print

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zx.station.base.App

class PrintChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                App.get().isConnectPrint = true
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                App.get().isConnectPrint = false
            }
        }
    }
}
