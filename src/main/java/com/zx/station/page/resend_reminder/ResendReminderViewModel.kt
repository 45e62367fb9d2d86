/*
 * Holds the resend screen's records, send type and chosen template, and posts a resend request
 * built from them. The result is exposed through sendState for the activity to observe.
 */
package com.zx.station.page.resend_reminder

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.SendType
import com.zx.station.base.YzViewModel
import com.zx.station.bean.DataTemplateItem
import com.zx.station.bean.InventoryRecordEntity
import com.zx.station.bean.SendParam
import com.zx.station.bean.SendPhone
import com.zx.station.bean.SendRefresh
import com.zx.station.bean.SendState
import com.zx.station.bean.SendSuccess
import util.toast

/**
 * 再次催件的vm
 */
class ResendReminderViewModel : YzViewModel() {
    val dataList = MutableLiveData<ArrayList<InventoryRecordEntity>>()
    val sendType = MutableLiveData<SendType>(SendType.SMS)
    val template = MutableLiveData<DataTemplateItem>()

    val sendState = MutableLiveData<SendState>()

    fun send(sendList: MutableList<SendPhone>) {
        // Without a chosen template, no request is made; the user gets a toast and send returns.
        if (template.value == null) {
            "请先选择模板".toast()
            return
        }
        // The send type travels as its enum name, for example "SMS". The template id is sent as a
        // string, and 0 is used if the template has no id.
        val sendParam = SendParam(
            sendList,
            sendType.value?.name,
            (template.value?.id ?: 0).toString()
        )
        http<Any>(apiStores.reSendMessage(sendParam)) {
            setOnSuccessFun {
                "发送成功".toast()
                sendState.value = SendSuccess
            }
            setOnFailFun {
                // Failure code 1507 becomes the SendRefresh state. Any other failure only shows
                // the error as a toast and leaves sendState unchanged.
                if (it.code == 1507){
                    sendState.value = SendRefresh
                }else{
                    it.toast()
                }
            }
        }
    }
}
