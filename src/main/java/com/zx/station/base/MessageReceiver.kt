/*
 * Handles a broadcast for a newly received customer-service message. It looks the message up by
 * its id through MQMessageManager and resets the app-wide message count LiveData to zero. It then
 * posts a notification that opens CustomerServiceActivity when tapped.
 */
package com.zx.station.base

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.meiqia.core.MQMessageManager
import com.zx.station.R
import com.zx.station.page.mine.CustomerServiceActivity
import io.karn.notify.Notify

class MessageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Only this action is handled; every other broadcast reaching the receiver is ignored.
        if ("new_msg_received_action" == intent.action) {
            val msgId = intent.getStringExtra("msgId")
            val message = MQMessageManager.getInstance(context).getMQMessage(msgId)
            App.get().messageCountLiveData.value = 0
            Notify.with(context)
                .content {
                    title = "客服"
                    // The notification body shows the looked-up message's content under a fixed
                    // title.
                    text = message.content
                }
                .header {
                    icon = R.drawable.ic_push
                    color = Color.BLACK
                }
                .meta {
                    clickIntent = PendingIntent.getActivity(
                        context, 0,
                        Intent(context, CustomerServiceActivity::class.java), 0
                    )
                }
                .show()
        }
    }
}
