// Plain stand-in for the Baidu map and location SDK: lets the app's code run; no map tiles and no location fixes.
package com.baidu.location

abstract class BDAbstractLocationListener {
    abstract fun onReceiveLocation(location: BDLocation?)
}
