/*
 * Bottom-anchored choice dialog offering SMS or phone: each of these two options runs its
 * caller-supplied callback and then closes the dialog, while cancel only closes it.
 */
package com.zx.station.page.send_records

import androidx.fragment.app.FragmentActivity
import base.BaseDialog
import com.zx.station.R
import kotlinx.android.synthetic.main.bottom_select_dialog.*
import util.ScreenUtils
import util.extended.setOnClick

/**
 * description ：底部选择弹框（短信 / 电话）
 */
class BottomDialog(
    activity: FragmentActivity,
    val smsFun: () -> Unit,
    val  phoneFun: () -> Unit,
) :
    BaseDialog(activity)   {
    override fun initData() {}

    override fun initView() {
        //宽度设为屏幕宽度，并显示在底部
        with(ScreenUtils.getScreenWidth())
        bottom()
        tvCancel.setOnClick { dismiss() }
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        tvSms.setOnClick {
            smsFun()
            dismiss()
        }
        tvPhone.setOnClick {
            phoneFun()
            dismiss()
        }
    }

    override fun getLayoutID() = R.layout.bottom_select_dialog

}
