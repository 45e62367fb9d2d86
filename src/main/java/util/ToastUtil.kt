/*
 * Shows centered toasts through one shared CenterToast in sToast; each show first cancels and
 * drops the previous one, so only one stays visible. The Any extensions display the receiver's
 * toString() text, and toastSafe routes that through doInUIThread.
 */
package util

import model.ToastData
import util.coroutines.doInUIThread
import util.extended.application
import widget.CenterToast

/**
 * 防止Toast重复显示时间过长
 */
private var sToast: CenterToast? = null

/**
 * 可以用来替代系统 Toast
 *
 * @param text         提示的内容
 * @param toastData    提示的显示参数
 */
fun showToast(text: String, toastData: ToastData = ToastData()) {
    cancelToast()
    // Because cancelToast has just cleared sToast, this builds a new CenterToast on every call.
    if (sToast == null) sToast = CenterToast(application, text)
    else {
        sToast?.setText(text)
        sToast?.setDuration(toastData.duration)
    }
    sToast?.show()
}

fun showToast(text: String) {
    cancelToast()
    if (sToast == null) sToast = CenterToast(application, text)
    else {
        sToast?.setText(text)
        sToast?.setDuration(ToastData().duration)
    }
    sToast?.show()
}

private fun cancelToast() {
    sToast?.cancel()
    sToast = null
}

fun Any.toast(setToast: (ToastData.() -> Unit)? = null) {
    val toastData = ToastData()
    // The optional block edits the default ToastData before it is shown.
    setToast?.invoke(toastData)

    showToast(this.toString(), toastData)
}

fun toast(text: String) = showToast(text)

fun Any.toastSafe(setToast: (ToastData.() -> Unit)? = null) {
    doInUIThread {
        this@toastSafe.toast(setToast)
    }
}
