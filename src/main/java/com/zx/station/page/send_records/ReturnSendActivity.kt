/*
 * Screen for resending notifications for the send records handed over as JSON in the ORDER_LIST
 * extra. The user ticks phone, SMS or both, and the ticks are mapped to one SendType for a single
 * resend request through ReturnSendViewModel. Between 22:00 and 06:00 the phone option is refused
 * when ticked. A successful request sets RESULT_OK and closes the screen, while a failed one
 * leaves it open.
 */
package com.zx.station.page.send_records

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.zx.station.R
import com.zx.station.base.SendType
import com.zx.station.bean.SendLogNewDto
import com.zx.station.ext.setOnClick
import kotlinx.android.synthetic.main.activity_return_send.*
import util.GsonUtil
import util.toast
import util.extended.setOnClick
import java.util.Calendar

class ReturnSendActivity : AppCompatActivity() {
    companion object {
        const val ORDER_LIST = "orderList"
    }

    private val mViewModel by viewModels<ReturnSendViewModel>()
    /**
     * Parsed lazily, so the JSON is first read when a resend is tapped.
     */
    private val taskList by lazy {
        GsonUtil.jsonToList(intent.getStringExtra(ORDER_LIST) ?: "", SendLogNewDto::class.java)
    }
    /**
     * Set once in initViews and never recomputed, so a screen left open past 22:00 still allows
     * phone resends.
     */
    private var isEvening = false//22:00 - 次日06：00 晚上

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_send)
        initViews()
        initData()
    }

    fun initViews() {
        val calendar = Calendar.getInstance()
        // Minutes since midnight, e.g. 21:30 gives 1290, inside 360..1320. The range is inclusive,
        // so 22:00 (1320) still counts as day, 22:01 (1321) is evening, and 05:59 (359) is
        // evening.
        val time = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
        if (!(time in 6 * 60..22 * 60)) {
            isEvening = true
        }
        rbt_return_send_phone.setOnCheckedChangeListener { _, isChecked ->
            //重发电话，判断下是否太晚，太晚不允许重发电话
            if (isEvening && isChecked) {
                toast("太晚了哦，请早上6点之后再重发电话")
                rbt_return_send_phone.isChecked = false
            } else {
                updateResendBtState()
            }
        }
        rbt_return_send_sms.setOnCheckedChangeListener { _, _ -> updateResendBtState() }

        arrayOf(bt_right_send).setOnClick {
            when (it.id) {
                R.id.bt_right_send -> {
                    reSendMessage()
                }
            }
        }

        // Runs after the listener is attached, so any state change here also goes through the
        // listener.
        if (isEvening) {//太晚后重发电话框不选中
            rbt_return_send_phone.isChecked = false
        }
        tvCancel.setOnClick { finish() }
    }

    private fun reSendMessage() {
        val phoneChecked = rbt_return_send_phone.isChecked
        val smsChecked = rbt_return_send_sms.isChecked
        if (!phoneChecked && !smsChecked) {
            toast("请选择发送电话或短信")
            return
        }
        // Both ticked gives SMS_PLUS_VOICE, phone only gives VOICE, and SMS only gives SMS.
        val sendType = if (phoneChecked && smsChecked) {
            SendType.SMS_PLUS_VOICE
        } else {
            if (phoneChecked) SendType.VOICE else SendType.SMS
        }
        // The callback runs only on success; failures are toasted by the view model and the screen
        // stays open.
        mViewModel.reSendMessage(taskList, sendType) {
            toast("发送成功")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun updateResendBtState() {

    }


    fun initData() {}
}
