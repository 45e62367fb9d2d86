/*
 * Handles JPush callbacks. A registration id is stored in MMKV under "cid", and custom message
 * JSON is parsed into a PushEntity. The entity is always passed to PushUtil.show; a system
 * notification is posted first only when isPush is true. Both the click intent and the full-screen
 * intent open PushTranActivity. Each carries the entity as JSON in the intent data with the action
 * "notification_message_payload", which that activity checks before parsing it back.
 */
package com.zx.station.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.core.app.NotificationCompat
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.zx.pjzs.push.PushUtil
import com.zx.station.R
import com.zx.station.bean.PushEntity
import io.karn.notify.Notify
import kotlin.random.Random
import util.GsonUtil
import util.MMKVUtil
import util.extended.yes
import util.extended.toJson

class PushReceiver : JPushMessageReceiver() {
    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        // A null or empty id is skipped, so a previously stored cid is not overwritten.
        if (registrationId != null && registrationId.isNotEmpty())
            MMKVUtil.instance().setString("cid", registrationId)
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        customMessage?.message?.apply {

            // If parsing yields null, neither the notification nor PushUtil.show runs.
            GsonUtil.GsonToBean(this, PushEntity::class.java)?.also { model ->

                model.isPush?.yes {
                    // A null or false isPush skips only the notification; PushUtil.show below
                    // still runs.
                    context?.showNotify(model)
                }

                PushUtil.show(model)
            }
        }

    }

    private fun Context.showNotify(strPushData: PushEntity<*>) {
        var manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id falls in 1..99 because the upper bound is exclusive. Pushes usually get separate
        // notifications, but a repeated id replaces the earlier one.
        var notificationId = Random.nextInt(1, 100)

        Notify.with(this)
            .content {
                title = strPushData.title
                text = strPushData.content
            }
            .header {
                icon = R.drawable.ic_push
                color = Color.parseColor("#FE614E")
            }
            .alerting("application_notification") {
                channelName = "通知提醒"
                channelDescription = "模板通知提醒"
            }
            .meta { clickIntent = PendingIntent.getActivity(this@showNotify, 0, Intent(this@showNotify, PushTranActivity::class.java).apply {
                // The whole entity travels as the data URI string, which PushTranActivity reads
                // back with data.toString().
                data = Uri.parse(strPushData.toJson())
                action = "notification_message_payload"
            }, 0) }
            .asBuilder()
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setFullScreenIntent(PendingIntent.getActivity(this@showNotify, 0, Intent(this@showNotify, PushTranActivity::class.java).apply {
                data = Uri.parse(strPushData.toJson())
                action = "notification_message_payload"
            }, 0), true)
            .build()
            .apply {
                // Auto-cancel is set on the built notification's flags as well as on the builder.
                flags = flags or Notification.FLAG_AUTO_CANCEL
            }.also {
                manager.notify(notificationId, it)
            }
    }
}
