// Plain stand-in for the JPush SDK: lets the app's code run; no push service.
package cn.jpush.android.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Base of the app's push service; it does nothing. */
open class JCommonService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
