// Plain stand-in for the Baidu map and location SDK: lets the app's code run; no map tiles and no location fixes.
package com.baidu.location

/** A location fix with its address. */
class BDLocation {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var radius: Float = 0f
    var direction: Float = 0f
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var town: String? = null
}
