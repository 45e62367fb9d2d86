// Plain stand-in for the Meiqia customer-service SDK: lets the app's code run; no chat service.
package com.meiqia.core

import android.content.Context
import com.meiqia.core.bean.MQMessage

class MQMessageManager private constructor() {

    /** No messages are stored here: answers an empty message. */
    fun getMQMessage(msgId: String?): MQMessage = MQMessage("")

    companion object {
        private val instance = MQMessageManager()

        @JvmStatic
        fun getInstance(context: Context): MQMessageManager = instance
    }
}
