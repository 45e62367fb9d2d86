// Plain stand-in for the JPush SDK: lets the app's code run; no push service.
package cn.jpush.android.api

import android.content.Context

object JPushInterface {
    /** The SDK's broadcast actions and extras, as JPushMessageReceiver receives them. */
    const val ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION"
    const val ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED"
    const val EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID"
    const val EXTRA_MESSAGE = "cn.jpush.android.MESSAGE"

    @JvmStatic
    fun init(context: Context) {
    }

    /** No registration without the service: always "". */
    @JvmStatic
    fun getRegistrationID(context: Context): String = ""
}
