/*
 * Runs CommApplication's shared setup at startup with no prerequisites; the crash, OCR, push and
 * Umeng initializers list it, so it runs before them.
 */
package com.zx.station.base.initializer

import android.content.Context
import androidx.startup.Initializer
import base.CommApplication

class CommonInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        CommApplication.get().initApplication(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
