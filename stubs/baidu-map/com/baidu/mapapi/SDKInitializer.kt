// Plain stand-in for the Baidu map and location SDK: lets the app's code run; no map tiles and no location fixes.
package com.baidu.mapapi

import android.content.Context

object SDKInitializer {
    @JvmStatic
    fun initialize(context: Context) {
    }
}
