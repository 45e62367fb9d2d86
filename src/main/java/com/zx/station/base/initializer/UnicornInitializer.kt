/*
 * Sets up the Meiqia customer-service SDK at startup with no prerequisites: it initializes
 * MQConfig with a callback, colors the right-hand chat bubble with the primary color, and
 * registers a MessageReceiver on the local broadcast bus.
 */
package com.zx.station.base.initializer

import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.startup.Initializer
import com.meiqia.core.callback.OnInitCallback
import com.meiqia.meiqiasdk.util.MQConfig
import com.zx.station.R
import com.zx.station.base.MessageReceiver
import util.extended.log

class UnicornInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Success is ignored and a failure only logs its message, so startup continues either way.
        MQConfig.init(context, "YOUR_MEIQIA_APP_KEY", object : OnInitCallback {
            override fun onSuccess(clientId: String) {
            }

            override fun onFailure(code: Int, message: String) {
                message.log()
            }
        })
        // 自定义设置页面
        MQConfig.ui.rightChatBubbleColorResId = R.color.colorPrimary
        // Only local broadcasts with the action new_msg_received_action reach this receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(MessageReceiver(), IntentFilter().apply {
            this.addAction("new_msg_received_action")
        })

    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
