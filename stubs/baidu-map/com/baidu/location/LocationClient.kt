// Plain stand-in for the Baidu map and location SDK: lets the app's code run; no map tiles and no location fixes.
package com.baidu.location

import android.content.Context

/** Keeps its option and listeners; start() brings no fix, since there is no location service. */
class LocationClient(private val context: Context) {
    var locOption: LocationClientOption? = null

    private val listeners = ArrayList<BDAbstractLocationListener>()

    private var started = false

    fun registerLocationListener(listener: BDAbstractLocationListener) {
        listeners.add(listener)
    }

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }
}
