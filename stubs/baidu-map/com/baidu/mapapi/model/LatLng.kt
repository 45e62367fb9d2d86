// Plain stand-in for the Baidu map and location SDK: lets the app's code run; no map tiles and no location fixes.
package com.baidu.mapapi.model

class LatLng(internal val latitude: Double, internal val longitude: Double)
