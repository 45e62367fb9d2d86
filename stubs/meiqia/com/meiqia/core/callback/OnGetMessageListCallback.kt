// Plain stand-in for the Meiqia customer-service SDK: lets the app's code run; no chat service.
package com.meiqia.core.callback

import com.meiqia.core.bean.MQMessage

interface OnGetMessageListCallback {
    fun onSuccess(messages: MutableList<MQMessage>?)
    fun onFailure(code: Int, message: String?)
}
