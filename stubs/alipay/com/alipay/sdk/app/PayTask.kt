// Plain billing stand-in for Alipay's PayTask: Alipay's payment cloud can't be had here. It pays
// nothing: every order is answered as not paid (6001, left without paying).
package com.alipay.sdk.app

import android.app.Activity

class PayTask(@Suppress("UNUSED_PARAMETER") activity: Activity) {

    /** The payment result for [orderInfo], as Alipay's result map: never paid. */
    @Suppress("UNUSED_PARAMETER")
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to "6001", "memo" to "支付未完成", "result" to "")
}
