/*
 * Notice dialog whose single OK button dismisses it. The guarded show displays it at most once per
 * process, and only while the stored "FailDialog1" flag is still true.
 */
package com.zx.station.dialog

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import base.BaseDialog
import com.zx.station.R
import util.MMKVUtil
import util.extended.setOnClick

class FailDialog(activity: FragmentActivity) : BaseDialog(activity) {
    override fun getLayoutID(): Int = R.layout.fail_dialog

    override fun initView() {
        findViewById<TextView>(R.id.tvOk).setOnClick {
            dismiss()
        }
    }

    override fun initData() {
    }

    companion object {
        var flag = true
        @Synchronized
        fun show(activity: FragmentActivity, failCount: String) {
            // A failCount of "0" does nothing and leaves flag unchanged, so a later nonzero count
            // can still trigger the dialog.
            if (flag && failCount != "0") {
                // Cleared before the MMKV check, so later calls in this process return early even
                // when the stored flag already blocked display.
                flag = false
                if (MMKVUtil.instance().getBoolean("FailDialog1", true)) {
                    // Stored as false before showing, so the dialog appears only once across
                    // launches.
                    MMKVUtil.instance().setBoolean("FailDialog1", false)
                    FailDialog(activity).show()
                }
            }
        }
    }
}
