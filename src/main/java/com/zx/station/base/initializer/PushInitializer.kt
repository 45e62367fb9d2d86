/*
 * Starts JPush after CommonInitializer has run, then logs the registration ID JPush reports for
 * this device.
 */
package com.zx.station.base.initializer

import android.content.Context
import androidx.startup.Initializer
import cn.jpush.android.api.JPushInterface
import util.extended.log

/**
 * 极光初始化
 */
class PushInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        JPushInterface.init(context)
        ("RegistrationID-->" + JPushInterface.getRegistrationID(context)).log()
    }

    /**
     * Listing CommonInitializer makes App Startup create it before this.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(
            CommonInitializer::class.java
        )
    }
}
