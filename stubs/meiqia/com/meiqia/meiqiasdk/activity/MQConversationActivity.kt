// Plain stand-in for the Meiqia customer-service SDK: lets the app's code run; no chat service.
package com.meiqia.meiqiasdk.activity

import android.app.Activity
import android.os.Bundle

/** Where the chat would be: there is no chat service, so it closes at once with RESULT_CANCELED. */
class MQConversationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_CLIENT_INFO = "clientInfo"
    }
}
