/*
 * Holds the fixed tile lists for both grids and the fetched daily notice count.
 * getInventoryDayNoticeCount_2 calls apiStores through the base http helper. On success it
 * publishes the result to inventoryDayNoticeCount, and on failure it shows a toast.
 */
package com.zx.station.page.notify

import androidx.lifecycle.MutableLiveData
import com.zx.station.R
import com.zx.station.base.YzViewModel
import com.zx.station.bean.InventoryDayNoticeCountEntity
import com.zx.station.bean.Operation

class NotifyViewModel : YzViewModel() {
    /**
     * The order matters: the activity badges the item at index 0, so the type 0 entry must stay
     * first.
     */
    val operations = MutableLiveData<List<Operation>>(
        arrayListOf<Operation>().apply {
            add(Operation(imgRes = R.drawable.ic_no_notice, label = "未通知件", type = 0))
            add(Operation(imgRes = R.drawable.ic_notice_fail, label = "通知失败", type = 1))
            add(Operation(imgRes = R.drawable.ic_notice_success, label = "通知成功", type = 2))
            add(Operation(imgRes = R.drawable.ic_overtime_reminder, label = "超时催件", type = 3))
        }
    )

    val operationBottom = MutableLiveData<List<Operation>>(
        arrayListOf<Operation>().apply {
            add(Operation(imgRes = R.drawable.ic_buy_sms, label = "充值条数", type = 0))
            add(Operation(imgRes = R.drawable.ic_buy_sms_record, label = "充值记录", type = 1))
        }
    )

    /**
     * This has no initial value, so its observers first fire only after a successful fetch.
     */
    val inventoryDayNoticeCount = MutableLiveData<InventoryDayNoticeCountEntity>()


    fun getInventoryDayNoticeCount_2() {
        http<InventoryDayNoticeCountEntity>(apiStores.inventoryDayNoticeCount()){
            onSuccessFun = {
                inventoryDayNoticeCount.value = it.result ?: InventoryDayNoticeCountEntity()
            }
            onFailFun = {
                it.toast()
            }
        }
    }
}
