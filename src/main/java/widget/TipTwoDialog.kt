/*
 * Shows a two-button prompt whose texts and callbacks the caller fills in through the setData
 * lambda. initView applies any button labels that were set, and initData binds the content, title
 * and click handlers; each button dismisses the dialog and then runs its callback.
 */
package widget

import android.app.Activity
import base.BaseDialog
import com.julanling.common.R
import kotlinx.android.synthetic.main.tip_two_dialog.*
import util.extended.gone

class TipTwoDialog(context: Activity, setData: TipTwoDialog.() -> Unit) : BaseDialog(context) {
    var content:CharSequence?=null
    var title:String?=null
    var leftText:String?=null//不需要就不设值
    var rightText:String?=null
    var okFun:(()->Unit)? = null  //确认
    var cancelFun:(()->Unit)? = null


    init {
        // This runs after the null property initializers above, so values set by the lambda are
        // kept.
        setData()
    }
    override fun getLayoutID(): Int {
        return R.layout.tip_two_dialog
    }

    override fun initView() {
        leftText?.let {
            tvCancel.text = it
        }
        rightText?.let {
            tvOk.text = it
        }
    }

    override fun initData() {
        tvContent.text = content
        tvTitle.text = title
        if (title == null) tvTitle.gone()
        tvOk.setOnClickListener {
            // The dialog is dismissed before the callback runs, so it still closes when okFun is
            // null.
            dismiss()
            okFun?.invoke()
        }
        tvCancel.setOnClickListener {
            dismiss()
            cancelFun?.invoke()
        }
    }



}
