package com.zx.station.crash

import android.app.Service
import android.content.Intent
import android.os.IBinder
import util.extended.log

/**
 * Receives a crash report (extra "crash", the JSON that CrashHandler also keeps in crash.txt),
 * writes it to the log and stops.
 */
class CrashService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra("crash")?.let { log(it) }
        stopSelf(startId)
        // Not restarted if killed, so each report is handled once; stopSelf(startId) leaves the
        // service running while a later start is pending.
        return START_NOT_STICKY
    }

    companion object {
        @JvmStatic
        fun log(message: String) {
            message.log()
        }
    }
}
