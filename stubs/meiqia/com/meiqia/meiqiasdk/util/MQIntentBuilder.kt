// Plain stand-in for the Meiqia customer-service SDK: lets the app's code run; no chat service.
//
// build() gives an explicit Intent to the local MQConversationActivity below, which closes at once
// with RESULT_CANCELED: Robolectric (and a device, once the activity is declared in the manifest)
// can start it harmlessly, nothing reaches the network, and the app's onActivityResult still runs.
package com.meiqia.meiqiasdk.util

import android.content.Context
import android.content.Intent
import com.meiqia.meiqiasdk.activity.MQConversationActivity

class MQIntentBuilder(private val context: Context) {

    private val clientInfo = HashMap<String, String>()

    fun updateClientInfo(info: Map<String, String>): MQIntentBuilder = apply { clientInfo.putAll(info) }

    fun build(): Intent = Intent(context, MQConversationActivity::class.java)
        .putExtra(MQConversationActivity.EXTRA_CLIENT_INFO, clientInfo)
}
