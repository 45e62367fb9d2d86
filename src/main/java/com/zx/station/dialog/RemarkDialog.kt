/*
 * Collects a free-text remark using the phone input layout and its edPhone field. Any non-empty
 * entry goes to the callback and closes the dialog; empty input shows a toast instead.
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

class RemarkDialog(activity: FragmentActivity,private val text:String, private val function:(String)->Unit) : BaseDialog(activity) {
    override fun initView() {
        findViewById<TextView>(R.id.tvComplete).setOnClick {
            // The == true comparison treats a null text the same as an empty one.
            if(findViewById<EditText>(R.id.edPhone).text?.toString()?.isNotEmpty() == true){
                function(findViewById<EditText>(R.id.edPhone).text.toString())
                dismiss()
            }else{
                "请输入备注".toast()
            }
        }
        findViewById<EditText>(R.id.edPhone).setText(text)
    }

    override fun initData() {
        findViewById<EditText>(R.id.edPhone).openKeyBoard()
        findViewById<EditText>(R.id.edPhone).requestFocus()
    }

    override fun dismiss() {
        // Hiding the keyboard before super.dismiss() keeps it from staying up once the dialog
        // closes.
        findViewById<EditText>(R.id.edPhone).hideKeyBoard()
        super.dismiss()
    }

    override fun getLayoutID(): Int {
        return R.layout.phone_input_layout
    }
}
