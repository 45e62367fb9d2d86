// Plain stand-in for the Bugly crash-report SDK, whose cloud can't be had here (the served SDK
// sends to its servers as soon as it starts): accepts the app's init call and reports nothing.
// The app's own CrashHandler still captures crashes.
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {
    @JvmStatic
    fun initCrashReport(context: Context, appId: String, isDebug: Boolean) {
    }
}
