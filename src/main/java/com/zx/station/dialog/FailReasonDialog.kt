/*
 * Simple notice dialog using the fail-reason layout; its OK button only dismisses it.
 */
package com.zx.station.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import base.BaseDialog
import com.zx.station.R
import util.extended.getDp
import util.extended.setOnClick

class FailReasonDialog(activity: FragmentActivity) : BaseDialog(activity) {
    override fun getLayoutID(): Int = R.layout.fail_reason_dialog

    override fun initView() {
        // Passes 284, converted by getDp, to the base dialog's with call before the button is
        // wired.
        with(getDp(284))
        findViewById<TextView>(R.id.tvOk).setOnClick {
            dismiss()
        }
    }

    override fun initData() {
    }
}
