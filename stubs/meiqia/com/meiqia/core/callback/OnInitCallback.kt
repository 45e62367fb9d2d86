// Plain stand-in for the Meiqia customer-service SDK: lets the app's code run; no chat service.
package com.meiqia.core.callback

interface OnInitCallback {
    fun onSuccess(clientId: String)
    fun onFailure(code: Int, message: String)
}
