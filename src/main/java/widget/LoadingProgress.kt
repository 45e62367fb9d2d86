/*
 * Shows a non-dimming dialog with a fixed initializing message and a loading animation, guarding
 * show and dismiss against a finishing Activity and repeated calls.
 */
package widget

import android.app.Activity

import base.BaseDialog

import com.julanling.common.R

import kotlinx.android.synthetic.main.loading_progress_dialog.*

class LoadingProgress(private val act: Activity, private val process: Float, private val mCancelable: Boolean = true) : BaseDialog(act, R.style.TranDialog) {
    override fun getLayoutID() = R.layout.loading_progress_dialog

    override fun initData() {
        setCancelable(mCancelable)
        window?.setDimAmount(0f)
        tvProgress.text = "正在初始化sdk,大约需要4-5s"
    }

    // Only the first show while hidden starts the animation; dismiss stops it again.
    override fun show() {
        if (act.isFinishing) {
            return
        }

        if (!isShowing) {
            super.show()
            ivLoading.show()
        }
    }

    override fun initView() {

    }

    fun setProgress(process:Float){

    }

    override fun dismiss() {
        if (act.isFinishing) {
            return
        }
        if (isShowing) {
            super.dismiss()
            ivLoading.hide()
        }
    }
}
