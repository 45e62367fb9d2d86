/*
 * Shows a privacy agreement dialog with a tappable, accent-colored text span that opens
 * WebViewActivity, and OK and Cancel buttons that each close the dialog and then run the caller's
 * matching callback.
 */
package com.zx.station.page.splash

import android.content.Intent

import androidx.core.content.ContextCompat

import base.BaseDialog

import com.zx.station.R
import com.zx.station.page.web.WebViewActivity

import android.app.Activity

import kotlinx.android.synthetic.main.agreement_person_dialog.*

import util.extended.formatStringClick
import util.extended.setPartialColor

/**
 * 隐私协议弹框
 */
class AgreementDialog(
    context: Activity,
    private val cancelBlock: () -> Unit,
    private val okBlock: () -> Unit
) : BaseDialog(context) {
    override fun getLayoutID(): Int {
        return R.layout.agreement_person_dialog
    }

    override fun initData() {
    }

    override fun initView() {
        //用户协议
        tvContentSendSms.formatStringClick(56, 62) {
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra("URL", "https://app.example/web/protocol.html")
            })
        }.setPartialColor(
            56,
            62,
            ContextCompat.getColor(context, R.color.colorAccent)
        )
        setOnClick(tvOk, tvCancel) {
            when (it.id) {
                R.id.tvCancel -> {
                    // Dismissing first means each callback runs after the dialog has closed.
                    dismiss()
                    cancelBlock.invoke()
                }
                R.id.tvOk -> {
                    dismiss()
                    okBlock.invoke()
                }
            }
        }
    }
}
