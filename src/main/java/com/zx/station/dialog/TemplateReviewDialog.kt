/*
 * Shows a review notice whose OK button dismisses it, and records the show time in a companion
 * field shared by every instance.
 */
package com.zx.station.dialog

import android.app.Activity
import android.widget.TextView
import base.BaseDialog
import com.zx.station.R
import util.extended.setOnClick

class TemplateReviewDialog(activity: Activity) : BaseDialog(activity) {
    override fun initView() {
        findViewById<TextView>(R.id.tvOk).setOnClick {
            dismiss()
        }
    }

    override fun initData() {
        showTime = System.currentTimeMillis()
    }

    override fun getLayoutID(): Int = R.layout.template_review_layout

    companion object {
        // Time in milliseconds when the dialog was last shown
        var showTime: Long = 0
    }

}
