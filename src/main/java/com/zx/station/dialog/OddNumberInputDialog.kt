/*
 * Collects an order number in a dialog prefilled with the given text. Pressing complete passes the
 * uppercased entry to the caller's callback and closes the dialog. Empty input shows a toast and
 * leaves the dialog open.
 */
package com.zx.station.dialog

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import base.BaseDialog
import com.zx.station.R
import util.extended.hideKeyBoard
import util.extended.openKeyBoard
import util.extended.setOnClick
import util.toast

class OddNumberInputDialog(activity: FragmentActivity,private val text:String, private val function:(String)->Unit) : BaseDialog(activity) {
    override fun initView() {
        findViewById<TextView>(R.id.tvComplete).setOnClick {
            if(!findViewById<EditText>(R.id.edOddNumber).text?.toString().isNullOrEmpty()){
                // The entry is uppercased before delivery, so "ab12" reaches the callback as
                // "AB12".
                function(findViewById<EditText>(R.id.edOddNumber).text.toString().uppercase())
                dismiss()
            }else{
                "请填写完整单号".toast()
            }
        }
        findViewById<EditText>(R.id.edOddNumber).setText(text)
    }

    override fun initData() {
        findViewById<EditText>(R.id.edOddNumber).openKeyBoard()
        findViewById<EditText>(R.id.edOddNumber).requestFocus()
    }

    override fun dismiss() {
        // The keyboard is hidden before the base dismiss runs, so both closing after a submit and
        // other dismiss calls drop it.
        findViewById<EditText>(R.id.edOddNumber).hideKeyBoard()
        super.dismiss()
    }
    override fun getLayoutID(): Int {
        return R.layout.oddnumber_input_layout
    }
}
