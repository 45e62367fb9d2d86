/*
 * Sends feedback text with the current user's id through the inherited http helper.
 */
package com.zx.station.page.feedback

import androidx.lifecycle.LifecycleObserver
import com.zx.station.base.YzViewModel
import user.UserUtil
import util.toast

class FeedbackViewModel : YzViewModel(), LifecycleObserver {


    /**
     * 提交反馈
     */
    fun submitFeedback(content: String, success: () -> Unit) {
        // A null user id is sent as 0. Success runs the caller's callback, and failure toasts the
        // error instead.
        http(
            apiStores.submitFeedback(
                UserUtil.get().user.id ?: 0,
                content
            )
        ) {
            setOnSuccessFun {
                success()
            }
            setOnFailFun {
                toast(it.error)
            }
        }
    }
}
