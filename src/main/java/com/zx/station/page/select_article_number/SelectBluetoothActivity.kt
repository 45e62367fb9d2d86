/*
 * Lets the user pick a Bluetooth printer and hands it back to the calling screen. On creation it
 * registers a broadcast receiver for found devices, then lists paired imaging-class devices under
 * two headers and starts discovery, whose results the receiver appends below. Tapping any device
 * row returns that BluetoothDevice under the "device" extra with RESULT_OK and closes the screen.
 * The complete button clears the list and scans again, and if the adapter is off a dialog offers
 * to enable it and retries after a delay.
 */
package com.zx.station.page.select_article_number

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.findItem
import com.zx.station.R
import com.zx.station.databinding.SelectBluetoothLayoutBinding
import rx.delay
import util.extended.log
import util.extended.setOnClick
import util.extended.showDialog
import util.extended.vertical
import widget.TipTwoDialog

class SelectBluetoothActivity : AppCompatActivity() {
    private val layoutBinding by lazy { SelectBluetoothLayoutBinding.inflate(layoutInflater) }
    private val mBluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    val dslAdapter = DslAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutBinding.root)

        layoutBinding.recList.vertical().adapter = dslAdapter
        // The list is rebuilt from empty because startScanBluetooth only appends, so without
        // clearing a rescan would add a second set of headers and paired rows.
        layoutBinding.tvComplete.setOnClick {
            dslAdapter.clearAllItems()
            dslAdapter.updateAllItem()
            startScanBluetooth()
        }
        // The receiver is registered before the first scan starts so no ACTION_FOUND broadcast
        // from that scan is missed.
        this.startDiscovery()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the single registration in startDiscovery, which runs once per onCreate,
        // and cancelling stops the adapter from scanning after the screen is gone.
        unregisterReceiver(receiver)
        mBluetoothAdapter.cancelDiscovery()
    }

    private fun startDiscovery() {
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        registerReceiver(receiver, filter)
        startScanBluetooth()
    }

    // Adds each newly discovered printer (imaging device) once, keyed by its address
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only ACTION_FOUND is handled here, so any other action in the filter has no effect.
            if (BluetoothDevice.ACTION_FOUND == intent?.action) {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                // Devices that report no name are skipped entirely and never get a row.
                device?.name?.run {
                    ("蓝牙--$this").log()
                    val majorDeviceClass = device.bluetoothClass.majorDeviceClass
                    if (BluetoothClass.Device.Major.IMAGING == majorDeviceClass) {
                        val findItem =
                            dslAdapter.findItem { it.itemTag == device.address }
                        // A device reported again in this or a later scan matches its existing tag
                        // and is ignored, so two broadcasts for one address give one row.
                        if (null == findItem) {
                            dslAdapter.addLastItem(DslAdapterItem().apply {
                                itemLayoutId = R.layout.select_bluetooth_item
                                itemTag = device.address
                                // The binder captures this device, so a tap returns exactly the
                                // device shown in that row.
                                itemBindOverride = { itemHolder, _, _, _ ->
                                    itemHolder.tv(R.id.tvName)?.text = device.name ?: ""
                                    itemHolder.tv(R.id.tvAddress)?.text = device.address ?: ""
                                    itemHolder.clickItem {
                                        // The caller reads the chosen device from the "device"
                                        // extra of this result.
                                        val bundleOf = Intent()
                                        bundleOf.putExtra("device", device)
                                        setResult(Activity.RESULT_OK, bundleOf)
                                        this@SelectBluetoothActivity.finish()
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    internal fun startScanBluetooth() {
        // The headers and paired rows appear only when at least one device is bonded, and with
        // none the discovered printers are listed with no header.
        if (mBluetoothAdapter.bondedDevices.isNotEmpty()) {
            dslAdapter.addLastItem(DslAdapterItem().apply {
                itemLayoutId = R.layout.select_bluetooth_head
                itemBindOverride = { itemHolder, _, _, _ ->
                    itemHolder.tv(R.id.tvName)?.text = "我的打印机"
                }
            })

            mBluetoothAdapter.bondedDevices.forEach { device ->
                device?.run {
                    // This returns from the forEach lambda only, skipping this unnamed bonded
                    // device and moving on to the next.
                    if (null == name) return@forEach
                    val majorDeviceClass = bluetoothClass.majorDeviceClass
                    if (BluetoothClass.Device.Major.IMAGING == majorDeviceClass) {
                        dslAdapter.addLastItem(DslAdapterItem().apply {
                            itemLayoutId = R.layout.select_bluetooth_item
                            itemBindOverride = { itemHolder, _, _, _ ->
                                itemHolder.tv(R.id.tvName)?.run {
                                    text = device.name ?: ""
                                }
                                itemHolder.tv(R.id.tvAddress)?.run {
                                    text = device.address ?: ""
                                }
                                itemHolder.clickItem {
                                    val bundleOf = Intent()
                                    bundleOf.putExtra("device", device)
                                    setResult(Activity.RESULT_OK, bundleOf)
                                    this@SelectBluetoothActivity.finish()
                                }
                            }
                        })
                    }
                }
            }
            // This second header separates the paired rows above it from the devices the receiver
            // adds during discovery below it.
            dslAdapter.addLastItem(DslAdapterItem().apply {
                itemLayoutId = R.layout.select_bluetooth_head
                itemBindOverride = { itemHolder, _, _, _ ->
                    itemHolder.tv(R.id.tvName)?.text = "可用打印机"
                }
            })
        }
        if (mBluetoothAdapter.isEnabled) {
            // A scan that is already running is cancelled first, so startDiscovery begins a fresh
            // one.
            if (mBluetoothAdapter.isDiscovering) {
                mBluetoothAdapter.cancelDiscovery()
            }
            mBluetoothAdapter.startDiscovery()
        } else {
            this.showDialog {
                TipTwoDialog(this) {
                    content = "蓝牙功能尚未打开，是否打开蓝牙"
                    rightText = "开启"
                    // enable() only reports whether the request was started, so the rescan waits
                    // through delay before checking isEnabled again, and if the adapter is still
                    // off the dialog is shown again.
                    okFun = {
                        if (turnOnBluetooth()) {
                            delay(2L) {
                                startScanBluetooth()
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun turnOnBluetooth(): Boolean {
        return mBluetoothAdapter.enable()
    }
}
