// Replacement for Notify: only the members this app calls; posts through Android's NotificationManager.
package io.karn.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

/** Title and text of the notification. */
class Content {
    var title: CharSequence? = null
    var text: CharSequence? = null
}

/** Small icon and accent colour. */
class Header {
    @DrawableRes
    var icon: Int = android.R.drawable.ic_dialog_info
    var color: Int? = null
}

/** The channel the notification is posted on (made on Android O and later). */
class Alerts(val channelKey: String) {
    var channelName: CharSequence = "Notifications"
    var channelDescription: String? = null
}

/** What tapping the notification does. */
class Meta {
    var clickIntent: PendingIntent? = null
}

/**
 * Builds a notification with a small DSL and posts it with NotificationManager, or hands back the
 * NotificationCompat.Builder for the caller to finish.
 */
class Notify private constructor(private val context: Context) {

    private val content = Content()
    private val header = Header()
    private var alerts = Alerts(DEFAULT_CHANNEL)
    private val meta = Meta()

    fun content(init: Content.() -> Unit): Notify = apply { content.init() }

    fun header(init: Header.() -> Unit): Notify = apply { header.init() }

    fun alerting(key: String, init: Alerts.() -> Unit): Notify = apply { alerts = Alerts(key).apply(init) }

    fun meta(init: Meta.() -> Unit): Notify = apply { meta.init() }

    /** The notification as a builder, its channel already made. */
    fun asBuilder(): NotificationCompat.Builder {
        ensureChannel()
        return NotificationCompat.Builder(context, alerts.channelKey)
            .setSmallIcon(header.icon)
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setContentIntent(meta.clickIntent)
            .setAutoCancel(true)
            .apply { header.color?.let { setColor(it) } }
    }

    /** Posts the notification and returns its id. */
    fun show(): Int {
        val id = nextId()
        manager().notify(id, asBuilder().build())
        return id
    }

    private fun manager() = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun ensureChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(alerts.channelKey, alerts.channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.description = alerts.channelDescription
            manager().createNotificationChannel(channel)
        }
    }

    companion object {
        private const val DEFAULT_CHANNEL = "application_notification"
        private var lastId = 0

        @Synchronized
        private fun nextId(): Int = ++lastId

        @JvmStatic
        fun with(context: Context): Notify = Notify(context)
    }
}
