// Plain stand-in for the JPush SDK: lets the app's code run; no push service.
package cn.jpush.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface

/**
 * Base of the app's push receiver. The push service hands it what arrives as broadcasts, as the
 * SDK does: the registration id (ACTION_REGISTRATION_ID with EXTRA_REGISTRATION_ID) and custom
 * messages (ACTION_MESSAGE_RECEIVED with EXTRA_MESSAGE).
 */
abstract class JPushMessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            JPushInterface.ACTION_REGISTRATION_ID -> onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID))
            JPushInterface.ACTION_MESSAGE_RECEIVED -> onMessage(context, CustomMessage().apply {
                message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE)
            })
        }
    }

    open fun onRegister(context: Context?, registrationId: String?) {
    }

    open fun onMessage(context: Context?, customMessage: CustomMessage?) {
    }
}
