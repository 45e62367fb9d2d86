/*
 * Loads order records one page at a time, appends each page to data, and publishes the server's
 * end mark so the screen can stop load-more.
 */
package com.zx.station.page.recharge_record

import com.zx.station.base.BaseLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.OrderRecDto

class RechargeRecordViewModel : YzViewModel() {

    val data = BaseLiveData<MutableList<OrderRecDto>>(mutableListOf())
    val endMark = BaseLiveData<Int>()

    var page = 1
    fun loadData() {
        http(apiStores.orderList(page)) {
            setOnSuccessFun {
                // The page number only advances on success, so a failed request retries the same
                // page.
                page++
                it.result?.list?.let { li ->
                    data.setValueProperty {
                        it.addAll(li)
                    }
                }
                endMark.setValue { it.response.endMark ?: 0 }
            }
            setOnFailFun {
                it.toast()
            }
        }
    }
}
