// Plain stand-in for the Baidu map and location SDK: lets the app's code run; no map tiles and no location fixes.
package com.baidu.mapapi.map

/** The map of a MapView: keeps what it is told to show; draws nothing. */
class BaiduMap internal constructor() {
    var isMyLocationEnabled: Boolean = false

    private var locationData: MyLocationData? = null
    private var mapStatus: MapStatus? = null

    fun setMyLocationData(data: MyLocationData) {
        locationData = data
    }

    fun animateMapStatus(update: MapStatusUpdate) {
        mapStatus = update.status
    }
}
