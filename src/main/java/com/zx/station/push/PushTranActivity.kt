/*
 * A translucent activity that notification taps land on. On create, or when reused through
 * onNewIntent, it parses the intent's JSON data back into a PushEntity. It passes that entity to
 * PushUtil.click with false and then finishes at once.
 */
package com.zx.station.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.zx.pjzs.push.PushUtil
import com.zx.station.bean.PushEntity
import util.GsonUtil

class PushTranActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        pushIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        pushIntent(intent)
    }

    private fun pushIntent(intent: Intent?) {
        intent?.apply {
            // Only intents with the action PushReceiver sets are parsed; others just finish.
            if (action == "notification_message_payload") {
                data?.toString()?.also {
                    GsonUtil.GsonToBean(it, PushEntity::class.java)?.apply {
                        PushUtil.click(this, false)
                    }
                }
            }
        }
        // Finish runs even when the intent is null or parsing fails, so the activity never stays
        // open.
        finish()
    }
}
