// Plain stand-in for the Baidu map and location SDK: lets the app's code run; no map tiles and no location fixes.
package com.baidu.location

/** What a LocationClient would ask for. */
class LocationClientOption {
    var isOpenGps: Boolean = false
    private var needAddress = false
    private var coorType = "gcj02"
    private var scanSpan = 0

    fun setIsNeedAddress(needAddress: Boolean) {
        this.needAddress = needAddress
    }

    fun setCoorType(coorType: String) {
        this.coorType = coorType
    }

    fun setScanSpan(scanSpan: Int) {
        this.scanSpan = scanSpan
    }
}
