/*
 * Activity that finds a Bluetooth printer, opens a connection to it through PrinterHelper and
 * prints a rendered layout as a bitmap. The authorization button requests permissions and, once
 * they are granted, registers the receiver and starts discovery. The receiver stores a matching
 * device in mDevice and starts bonding with it. The connect button then opens the port to that
 * device's address, and the print button sends page commands. The expected order of use is
 * authorize, discover, connect, print.
 */
package com.zx.station.page.printer

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.core.graphics.scale
import com.zx.station.R
import com.zx.station.base.YzActivity
import com.zx.station.base.viewBinding
import com.zx.station.databinding.HyPrinterLayoutBinding
import cpcl.PrinterHelper
import util.coroutines.executeAsyncTask
import util.extended.setOnClick
import util.rxpermissions.requestRxPermission

class HyPrinter: YzActivity() {
    private val layoutBinding: HyPrinterLayoutBinding by viewBinding(HyPrinterLayoutBinding::bind)
    private val mBluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    private var mDevice: BluetoothDevice? = null
    /**
     * Lets startDiscovery register the receiver only once, and lets onDestroy unregister it only
     * if it was registered.
     */
    private var receiverRegistered = false

    override fun getLayoutID(): Int {
        return R.layout.hy_printer_layout
    }

    override fun initViews() {
        layoutBinding.btnAuthorization.setOnClick {
            // Only the granted callback does anything, so discovery starts only from that path.
            requestRxPermission (again = {

            }, toSetting = {

            }, granted = {
                startDiscovery()
            } , permissions = *arrayOf(
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.ACCESS_FINE_LOCATION, ))
        }

        layoutBinding.btnConnect.setOnClick {
        // The port is opened on an IO thread and its return code goes to the UI callback. There, 0
        // shows success and any other value is appended to the failure text, so a thrown exception
        // shows as -1.
        executeAsyncTask (doInIOThread = {
            var ret = -1
            try {
                // Uses the address of the device the receiver found, or the fixed address if
                // nothing has been found yet.
                ret = PrinterHelper.portOpenBT(applicationContext, mDevice?.address ?: "00:15:82:93:45:59")
            } catch (e: Exception) {
                ret = -1
            }
            ret
        }, doInUIThread = {
            if (it == 0) {
                layoutBinding.btnConnectStatus.text = "连接成功";
            } else {
                layoutBinding.btnConnectStatus.text = "连接失败" + it;
            }
        })
        }

        layoutBinding.btnPrinter.setOnClick {
            PrinterHelper.printAreaSize("0", "203", "203", "240", "1");
            // The view has no parent, so it is laid out at 400x300 to give it a size before it is
            // drawn. The bitmap is then scaled with filtering to 320x240, which keeps the same 4:3
            // ratio.
            val customConnent = View.inflate(this, R.layout.printer_small_layout, null)
            ViewUtil.layoutView(customConnent, 400, 300)
            val bitmap: Bitmap =
                ViewUtil.loadBitmapFromView(customConnent)
            val bitmapNew = bitmap.scale(320, 240,true);
            PrinterHelper.printBitmapCPCL(
                bitmapNew, 0, 0,
                0, 0, 0
            );
            // Called last, after the area size and bitmap commands, so the page holds what was
            // sent before it.
            PrinterHelper.Form()
            PrinterHelper.Print()
        }
    }

    override fun initData() {
    }

    override fun regObserver() {
      }

    override fun onDestroy() {
        super.onDestroy()
        if (receiverRegistered) unregisterReceiver(receiver)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action: String? = intent?.action
            if (BluetoothDevice.ACTION_FOUND == action) {
                val device: BluetoothDevice? =
                    intent?.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                Log.e("BluetoothDevice--", device?.name.toString())
                // Any device whose name starts with the prefix is taken, so a later match replaces
                // the earlier one in mDevice, and pairing starts for each match.
                val isConnect = device?.name?.startsWith("QR380A")
                if (isConnect == true) {
                    mDevice = device;
                    layoutBinding.btnConnectStatus.text = "蓝牙：${mDevice?.name}"
                    mDevice?.createBond();
                }
            }
        }
    }

    private fun startDiscovery() {
        //蓝牙搜索广播
        val discoverFilter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        //蓝牙状态广播
        discoverFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)

        // Registered once however often authorize is tapped, and unregistered in onDestroy.
        if (!receiverRegistered) registerReceiver(receiver, discoverFilter)
        receiverRegistered = true
        startScanBluetooth()
    }

    @SuppressLint("MissingPermission")
    private fun startScanBluetooth() {
        // Cancels a scan that is already running before starting a new one, so tapping authorize
        // again restarts discovery.
        if (mBluetoothAdapter.isDiscovering) {
            mBluetoothAdapter.cancelDiscovery()
        }
        mBluetoothAdapter.startDiscovery()
    }

}
