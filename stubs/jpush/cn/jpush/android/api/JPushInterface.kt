// Plain stand-in for the JPush SDK: lets the app's code run; no push service.
package cn.jpush.android.api

import android.content.Context

object JPushInterface {
    @JvmStatic
    fun init(context: Context) {
    }

    /** No registration without the service: always "". */
    @JvmStatic
    fun getRegistrationID(context: Context): String = ""
}
