/*
 * Asks for an SMS verification code for one phone number, then submits the station info with that
 * code through the shared view model. initData shows the phone, registers two observers on the
 * activity's lifecycle and sends the first SMS. Send states drive the resend label's countdown. A
 * submit error is shown as a toast and inline; success closes the dialog, then calls onFinish.
 * dismiss removes both observers.
 */
package com.zx.station.page.collection_manage.station_info

import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import base.BaseDialog
import com.zx.station.R
import com.zx.station.bean.CountDownState
import com.zx.station.bean.SendCodeState
import com.zx.station.bean.StationInfoState
import com.zx.station.bean.StationInfoSubmitError
import com.zx.station.bean.StationInfoSubmitSuccess
import util.extended.hideKeyBoard
import util.extended.openKeyBoard
import util.extended.setOnClick
import util.extended.visible
import util.toast

class VerificationDialog(
    private val activity: StationInfoActivity,
    private val viewModel: StationInfoNewViewModel,
    private val phone: String,
    private val onFinish: () -> Unit
) :
    BaseDialog(activity) {
    private val edCode: EditText by lazy { findViewById(R.id.edCode) }
    private val tvComplete: TextView by lazy { findViewById(R.id.tvComplete) }
    private val tvResend: TextView by lazy { findViewById(R.id.tvResend) }
    private val edPhone: TextView by lazy { findViewById(R.id.edPhone) }
    private val tvError: TextView by lazy { findViewById(R.id.tv_error) }

    override fun getLayoutID(): Int = R.layout.verification_code_layout

    override fun initView() {
        edCode.inputType = InputType.TYPE_CLASS_NUMBER
        edCode.requestFocus()
        edCode.openKeyBoard()
        tvComplete.setOnClick {
            val code = edCode.text?.toString().orEmpty()
            if (code.isEmpty()) {
                toast("请输入验证码")
                return@setOnClick
            }
            // The code goes into the view model's current station info before submit; if that
            // value is null, the code is dropped but submit still runs.
            viewModel.stationInfo.value?.code = code
            viewModel.submit()
        }
        tvResend.setOnClick {
            viewModel.sendSms(phone)
        }
    }

    override fun dismiss() {
        edCode.hideKeyBoard()
        // The observers are bound to the activity's lifecycle, not the dialog's, so they must be
        // removed here or they would keep updating this closed dialog's views.
        viewModel.sendSmsCode.removeObserver(sendSmsObserver)
        viewModel.stationInfoState.removeObserver(stationInfoStateObserver)
        super.dismiss()
    }

    override fun initData() {
        edPhone.text = phone
        viewModel.sendSmsCode.observe(activity, sendSmsObserver)
        viewModel.stationInfoState.observe(activity, stationInfoStateObserver)
        viewModel.sendSms(phone)
    }

    private val sendSmsObserver = Observer<SendCodeState> {
        if (it is CountDownState) {
            tvResend.text = it.num
        } else {
            tvResend.text = "重新获取"
        }
    }

    private val stationInfoStateObserver = Observer<StationInfoState> {
        when (it) {
            is StationInfoSubmitError -> {
                toast(it.error)
                tvError.visible()
                tvError.text = it.error
            }
            is StationInfoSubmitSuccess -> {
                toast("提交成功")
                // dismiss runs before onFinish, so both observers are already removed when the
                // callback fires.
                dismiss()
                onFinish.invoke()
            }
        }
    }
}
