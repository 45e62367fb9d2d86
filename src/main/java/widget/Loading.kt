/*
 * Shows a loading dialog without background dimming that dismisses itself after timeOut, with
 * optional description text shown under the spinner.
 */
package widget

import android.app.Activity

import base.BaseDialog

import com.julanling.common.R

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.loading_dialog.*

import rx.delay

import util.extended.visible

class Loading(private val act: Activity, private val mCancelable: Boolean = true, private val timeOut: Long = 10) : BaseDialog(act, R.style.TranDialog) {
    override fun getLayoutID() = R.layout.loading_dialog

    override fun initData() {
        setCancelable(mCancelable)
        window?.setDimAmount(0f)
    }

    /**
     * Skipping when the Activity is finishing avoids showing a window for a closing Activity; a
     * repeated show while visible neither restarts the timer nor updates the text.
     */
    override fun show() {
        if (act.isFinishing) {
            return
        }

        if (!isShowing) {
            super.show()
            ivLoading.show()
            if (!desc.isNullOrEmpty()) {
                tvDesc.text = desc
                tvDesc.visible()
            }
            countDownDispose = delay(timeOut) {
                dismiss()
            }
        }
    }

    override fun initView() {

    }

    private var countDownDispose: Disposable? = null

    private var desc: String? = null

    /**
     * The description is kept, so later show calls also display it.
     */
    fun showDesc(desc: String) {
        this.desc = desc
        show()
    }

    override fun dismiss() {
        if (act.isFinishing) {
            return
        }
        if (isShowing) {
            super.dismiss()
            ivLoading.hide()
            // Cancels the pending timeout when dismissed early, so it cannot fire after a later
            // show.
            if (countDownDispose?.isDisposed == false) {
                countDownDispose?.dispose()
            }
        }
    }
}
