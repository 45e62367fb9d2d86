/*
 * Fetches the waiting-notice counts for each company and publishes them as a list for the send
 * screen's tabs, with an extra entry carrying the overall total placed in front.
 */
package com.zx.station.page.notify.send

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.WaitNoticeCountItemEntity

class SendActModel : YzViewModel() {

    val waitNoticeCount = MutableLiveData<MutableList<WaitNoticeCountItemEntity>>()

    fun loadWaitNoticeCount() {
        http(
            apiStores.waitNoticeCount()
        ) {
            setOnSuccessFun {
                // The first tab holds the overall total
                val list = it.result?.list?.toMutableList()
                list?.add(
                    0,
                    WaitNoticeCountItemEntity(
                        count = it.result?.total ?: 0
                    )
                )
                // If the response has no list, no total entry is added, and observers receive an
                // empty list instead of null.
                waitNoticeCount.value = list ?: mutableListOf()
            }
        }
    }

}
