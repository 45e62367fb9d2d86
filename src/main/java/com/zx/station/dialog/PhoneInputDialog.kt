/*
 * Asks for a phone number in a dialog prefilled with the given text. The entry goes unchanged to
 * the callback only when it is exactly 11 characters long; any other length shows a toast and
 * keeps the dialog open.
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

class PhoneInputDialog(activity: FragmentActivity,private val text:String, private val function:(String)->Unit) : BaseDialog(activity) {
    override fun initView() {
        findViewById<TextView>(R.id.tvComplete).setOnClick {
            // Only the length is checked here, so a null text or a 10- or 12-character entry
            // fails, while any 11 characters pass.
            if(findViewById<EditText>(R.id.edPhone).text?.toString()?.length==11){
                function(findViewById<EditText>(R.id.edPhone).text.toString())
                dismiss()
            }else{
                "请输入手机号".toast()
            }
        }
        findViewById<EditText>(R.id.edPhone).setText(text)
    }

    override fun initData() {
        findViewById<EditText>(R.id.edPhone).openKeyBoard()
        findViewById<EditText>(R.id.edPhone).requestFocus()
    }

    override fun dismiss() {
        findViewById<EditText>(R.id.edPhone).hideKeyBoard()
        super.dismiss()
    }

    override fun getLayoutID(): Int {
        return R.layout.phone_input_layout
    }
}
