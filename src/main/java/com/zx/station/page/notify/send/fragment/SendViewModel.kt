/*
 * Keeps the send-notification screen's state in LiveData and runs its requests through the
 * inherited http helper. getData_2 loads one page of waiting records into data and endMark,
 * getAmount prices a send list for the current send type and template into amountState, and send
 * submits the message and reports the outcome through sendState. Failures go to loadState or a
 * toast.
 */
package com.zx.station.page.notify.send.fragment

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.SendType
import com.zx.station.base.YzViewModel
import com.zx.station.bean.DataTemplateItem
import com.zx.station.bean.InventoryRecordEntity
import com.zx.station.bean.LoadError
import com.zx.station.bean.LoadState
import com.zx.station.bean.SendAmount
import com.zx.station.bean.SendParam
import com.zx.station.bean.SendPhone
import com.zx.station.bean.SendRefresh
import com.zx.station.bean.SendState
import com.zx.station.bean.SendSuccess
import com.zx.station.bean.WaitNoticeCountItemEntity
import util.toast

class SendViewModel : YzViewModel() {
    //发送方式
    val sendType = MutableLiveData<SendType>(SendType.SMS)

    //发送状态
    val sendState = MutableLiveData<SendState>()

    //费用数量
    val amountState = MutableLiveData<SendAmount>()

    //分页
    val page = MutableLiveData<Int>()

    //列表数据
    val data = MutableLiveData<MutableList<InventoryRecordEntity>>()


    /**
     * 消息模板
     */
    val template = MutableLiveData<DataTemplateItem>()


    /**
     * 是否全选
     */
    var isAll = false

    /**
     * 待通知分类，其id用于查询列表
     */

    val waitNoticeCountItemEntity = MutableLiveData<WaitNoticeCountItemEntity>()


    val endMark = MutableLiveData<Int>()


    val loadState = MutableLiveData<LoadState>()

    /**
     * 分页获取待通知列表
     */

    fun getData_2() {

        // A missing category id is sent as 0 and a missing page as 1.
        http(apiStores.waitNoticeList(
            waitNoticeCountItemEntity.value?.id ?: 0, page.value
                ?: 1
        )) {
            setOnSuccessFun {
                // A null result becomes an empty list, so observers never receive null here.
                data.value = it.result?.toMutableList() ?: mutableListOf()
                // When the response has no endMark, 1 is posted.
                endMark.value = it.response.endMark ?: 1


            }
            setOnFailFun {
                loadState.value = LoadError
            }


        }
    }

    /**
     *
     * 请求发送短信
     */
    fun send(sendParam: SendParam) {
        http(apiStores.sendMessage(sendParam)) {
            setOnSuccessFun {
                "发送成功".toast()
                sendState.value = SendSuccess
            }
            setOnFailFun {
                // Code 1507 posts SendRefresh instead of showing the error.
                if (it.code == 1507) sendState.value = SendRefresh else it.toast()
            }
        }

    }

    /**
     * 获取费用和数量
     */
    fun getAmount(sendList: MutableList<SendPhone>) {
        val sendPhoneEntity = sendType.value
        val sendParam =
            SendParam(sendList, sendPhoneEntity?.name, (template.value?.id ?: 0).toString())
        // sendParam is already built by this point, but without a template no request is made,
        // because the return inside apply exits getAmount.
        if (template.value == null) {
            "请先选择模板".toast().apply {
                return
            }
        }
        http(apiStores.getAmount(sendParam)) {
            setOnSuccessFun {
                // Attaches this request's parameters to the result. A null result posts
                // SendAmount(0, sendParam, 0) instead.
                it.result?.sendParam = sendParam
                amountState.value = it.result ?: SendAmount(0, sendParam, 0)
            }
            setOnFailFun {
                it.toast()
            }
        }

    }

}
