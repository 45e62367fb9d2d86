// Plain stand-in for the Baidu map and location SDK: lets the app's code run; no map tiles and no location fixes.
package com.baidu.mapapi.map

import com.baidu.mapapi.model.LatLng

/** Where the map looks and how near. */
class MapStatus private constructor(internal val target: LatLng?, internal val zoom: Float) {

    class Builder {
        private var target: LatLng? = null
        private var zoom = 12f

        fun target(target: LatLng): Builder = apply { this.target = target }

        fun zoom(zoom: Float): Builder = apply { this.zoom = zoom }

        fun build(): MapStatus = MapStatus(target, zoom)
    }
}

/** A change to the map status. */
class MapStatusUpdate internal constructor(internal val status: MapStatus)

object MapStatusUpdateFactory {
    @JvmStatic
    fun newMapStatus(status: MapStatus): MapStatusUpdate = MapStatusUpdate(status)
}
