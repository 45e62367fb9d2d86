/*
 * Sets up crash reporting once CommonInitializer has run: Bugly's CrashReport is initialized
 * first, then the app's CrashHandler instance is installed.
 */
package com.zx.station.base.initializer

import android.content.Context
import androidx.startup.Initializer
import com.tencent.bugly.crashreport.CrashReport
import com.zx.station.crash.CrashHandler

class CrashInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false)
        CrashHandler.instance().init()
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        // Listing CommonInitializer makes App Startup create it before this.
        return mutableListOf(
            CommonInitializer::class.java
        )
    }
}
