/*
 * Initializes the Baidu map SDK via Jetpack App Startup; the empty dependency list means no other
 * initializer must run first.
 */
package com.zx.station.base.initializer

import android.content.Context
import androidx.startup.Initializer
import com.baidu.mapapi.SDKInitializer

class BdMapInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        SDKInitializer.initialize(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
