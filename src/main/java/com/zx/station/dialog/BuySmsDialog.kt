/*
 * Purchase prompt for SMS that shows a headline and a secondary text. Tapping OK runs the caller's
 * block and then closes the dialog; the close icon only dismisses it.
 */
package com.zx.station.dialog

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import base.BaseDialog
import com.azhon.appupdate.R as AppUpdateR
import com.zx.station.R

/**
 * Describe:短信购买弹窗
 */

class BuySmsDialog(context: Activity, private val content: String, private val contentSub: String, private val block: () -> Unit) : BaseDialog(context) {
    override fun getLayoutID(): Int = R.layout.sms_buy_dialog

    override fun initView() {
        findViewById<TextView>(R.id.tvContentSendSms).text = content
        findViewById<TextView>(R.id.tvContentSendSms_sub).text = contentSub
        // Both views share one click listener, which branches on the id of the clicked view.
        setOnClick(
            findViewById<TextView>(R.id.tvOk),
            findViewById<ImageView>(R.id.img_close)
        ) {
            when (it.id) {
                R.id.img_close -> {
                    dismiss()
                }
                AppUpdateR.id.tvOk -> {
                    // The callback runs before dismiss, while the dialog is still showing.
                    block()
                    dismiss()
                }
            }
        }
    }

    override fun initData() {
    }

}
