// Plain stand-in for the smarttop AddressSelector: lets the app's code run; it ships no region data, so nothing can be picked.
package com.smarttop.library.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.TextView

/** A bottom dialog that says no region data is available; its listener is kept but never called. */
class BottomDialog(context: Context) : Dialog(context) {

    private var listener: OnAddressSelectedListener? = null

    init {
        setContentView(TextView(context).apply {
            text = "暂无地区数据"
            gravity = Gravity.CENTER
            val pad = (24 * context.resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        })
        window?.setGravity(Gravity.BOTTOM)
    }

    fun setOnAddressSelectedListener(listener: OnAddressSelectedListener) {
        this.listener = listener
    }
}
