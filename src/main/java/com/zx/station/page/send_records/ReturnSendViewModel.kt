/*
 * Holds the network calls for the resend screen, each sent through the inherited http helper with
 * success and failure handlers. It loads a template's detail into templateItem. It also resends a
 * batch of send records by their ids with a chosen send type, showing a toast on failure.
 */
package com.zx.station.page.send_records

import androidx.lifecycle.MutableLiveData
import com.zx.pjzs.bean.ReturnOrderDto
import com.zx.pjzs.bean.ReturnSendParam
import com.zx.pjzs.bean.TempDetailParam
import com.zx.station.api.ApiStores
import com.zx.station.base.SendType
import com.zx.station.base.YzViewModel
import com.zx.station.bean.DataTemplateItem
import com.zx.station.bean.SendLogNewDto

class ReturnSendViewModel : YzViewModel() {
    /**
     * 模版详情
     */
    var templateItem = MutableLiveData<DataTemplateItem>()
    fun getTempDetail(id: String?) {
        // A null or empty id sends no request and leaves templateItem unchanged.
        if (id.isNullOrEmpty()) return
        http(apiStores.getTempDetail(TempDetailParam(id))) {
            setOnSuccessFun {
                templateItem.value = it.result
            }
            setOnFailFun {
                it.toast()
            }
        }
    }

    fun reSendMessage(taskList: ArrayList<SendLogNewDto>, type: SendType, success: () -> Unit) {
        val beans = taskList.map {
            // A record with a null id is still sent, with an empty string as its id.
            ReturnOrderDto(it.id?.toString() ?: "")
        }.toMutableList()
        // The enum constant's name is sent, so renaming a SendType constant changes the request
        // payload.
        val param = ReturnSendParam(type.name, beans)
        http(apiStores.rSendList(param)) {
            setOnSuccessFun { success() }
            setOnFailFun { it.toast() }
        }

    }
}
