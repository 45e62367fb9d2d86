/*
 * Fetches one page of message replies through the inherited http helper and publishes the outcome
 * as LiveData: the reply list, an end marker and a failure message. Callers set page before
 * calling queryReply, and an unset page is treated as page 1.
 */
package com.zx.station.page.reply

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.ReplyDto
import com.zx.station.bean.ReplyDtoF

class ReplyViewModel : YzViewModel() {
    val datas: MutableLiveData<List<ReplyDto>> = MutableLiveData(arrayListOf())
    val page = MutableLiveData<Int>()

    val errorLiveData = MutableLiveData<String>()
    val endMarkLiveData = MutableLiveData<Int>()

    /**
     * 查询消息回复
     */
    fun queryReply() {
        http<ReplyDtoF>(apiStores.replyList(page.value ?: 1)) {
            setOnSuccessFun {
                // A missing result or list leaves datas as it was; when a list is present it
                // replaces the whole value rather than being appended.
                val value = it.result?.list
                value?.let { list ->
                    datas.value = list
                }
                // With no endMark in the response, the value falls back to 1.
                endMarkLiveData.value = it.response.endMark ?: 1
            }
            setOnFailFun {
                // A failure on the first page shows a fixed "no replies yet" message instead of
                // the server's error text.
                if ((page.value ?: 1) == 1) {
                    errorLiveData.value = "您还没有回复"
                } else {
                    errorLiveData.value = it.error
                }
            }
        }
    }
}
