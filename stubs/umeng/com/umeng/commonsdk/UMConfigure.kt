// Plain stand-in for the Umeng analytics SDK's configuration (the served jar fails the JVM's
// bytecode verifier, so it can't start here): accepts the calls the app makes and reports nothing.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
    }

    @JvmStatic
    fun init(context: Context, appKey: String, channel: String?, deviceType: Int, pushSecret: String?) {
    }
}
