package com.zx.station.bean

/**
 * @Package : com.zx.station.bean
 */
data class PrintEntity(
    val bluetoothDeviceName: String? = null,
    val bluetoothDeviceAddress: String? = null,
    var openPrint: Boolean = false,
    var paperEntity: PaperEntity = PaperEntity(1, "60mm x 40mm")
)
