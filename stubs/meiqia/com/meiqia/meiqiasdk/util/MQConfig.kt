// Plain stand-in for the Meiqia customer-service SDK: lets the app's code run; no chat service.
package com.meiqia.meiqiasdk.util

import android.content.Context
import com.meiqia.core.callback.OnInitCallback

object MQConfig {

    /** Nothing to connect to: reports success at once with a local client id. */
    @JvmStatic
    fun init(context: Context, appKey: String, callback: OnInitCallback) {
        callback.onSuccess("local")
    }

    /** Look of the chat screen. */
    object ui {
        @JvmField
        var rightChatBubbleColorResId: Int = 0
    }
}
