// Plain stand-in for the Meiqia customer-service SDK: lets the app's code run; no chat service.
package com.meiqia.core

import android.content.Context
import com.meiqia.core.callback.OnGetMessageListCallback

class MQManager private constructor() {

    /** No service, so no unread messages: answers an empty list at once. */
    fun getUnreadMessages(callback: OnGetMessageListCallback) {
        callback.onSuccess(ArrayList())
    }

    companion object {
        private val instance = MQManager()

        @JvmStatic
        fun getInstance(context: Context): MQManager = instance
    }
}
