/*
 * Static WeChat helper whose companion keeps one lazily registered IWXAPI and the callbacks that
 * WXPayEntryActivity reads when the SDK answers. share stores the caller's callbacks, builds a
 * webpage message with title, description and thumbnail, and sends it to a chat or the timeline.
 */
package com.zx.station.wxapi

import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.disposables.Disposable
import rx.delay
import util.extended.application
import util.extended.tooByteArray

class WxUtil {
    companion object {
        var paySuccess: (()->Unit)? = null
        var payFail: (()->Unit)? = null
        private var delayShare: Disposable? = null
        /**
         * Built on first use from the application context and registered once with the app id;
         * every later call reuses it.
         */
        private val mWxApi: IWXAPI by lazy {
            WXAPIFactory.createWXAPI(application, null).apply {
                registerApp("wx_app_id_placeholder")
            }
        }

        fun share(
            url: String,
            title: String,
            description: String,
            thumbData: Bitmap,
            isShareToFriends: Boolean,
            shareSuccess: () -> Unit,
            shareFail: () -> Unit
        ) {
            isShare = true
            // The wrapper drops the message string that WXPayEntryActivity passes to
            // operationSuccess, so shareSuccess takes no arguments.
            operationSuccess = { shareSuccess() }
            operationFail = shareFail
            var webpage = WXWebpageObject()
            webpage.webpageUrl = url
            val msg = WXMediaMessage(webpage)
            msg.title = title
            msg.description = description
            msg.thumbData = thumbData.tooByteArray()
            val req = SendMessageToWX.Req()
            // The transaction is the prefix followed by the current millisecond count, such as
            // "webpage" plus that number.
            req.transaction = buildTransaction("webpage")
            req.message = msg
            // True targets a chat session; false posts to the timeline.
            req.scene =
                if (isShareToFriends) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            mWxApi.sendReq(req)
            delayShare = delay(3L)
        }
        var operationSuccess: ((String)->Unit)? = null
        private var operationFail: (()->Unit)? = null
        private var isShare: Boolean = false

        private fun buildTransaction(type: String?): String {
            return type + System.currentTimeMillis()
        }
    }
}
