/*
 * Shows a one-button tip dialog whose content, title, button text and click action are set by the
 * setData block.
 */
package widget

import android.app.Activity

import base.BaseDialog

import com.julanling.common.R

import kotlinx.android.synthetic.main.tip_dialog.*

class TipOneDialog(context: Activity, setData: TipOneDialog.() -> Unit) : BaseDialog(context) {

    var content: CharSequence? = null

    var title: String? = null

    var okText: String? = null

    var okFun: (() -> Unit)? = null

    init {
        setData()
    }

    override fun getLayoutID() = R.layout.tip_dialog

    override fun initView() {
        okText?.run { tvOk.text = this }
    }

    override fun initData() {
        tvContent.text = content

        title?.run { tvTitle.text = this }

        okText?.run { tvOk.text = this }

        // The dialog is dismissed before okFun runs, and with no okFun the button only closes it.
        tvOk.setOnClickListener {
            dismiss()
            okFun?.run { this() }
        }
    }
}
