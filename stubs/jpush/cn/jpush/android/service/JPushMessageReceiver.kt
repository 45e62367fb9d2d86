// Plain stand-in for the JPush SDK: lets the app's code run; no push service.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CustomMessage

/** Base of the app's push receiver; nothing is ever delivered to it here. */
abstract class JPushMessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
    }

    open fun onRegister(context: Context?, registrationId: String?) {
    }

    open fun onMessage(context: Context?, customMessage: CustomMessage?) {
    }
}
