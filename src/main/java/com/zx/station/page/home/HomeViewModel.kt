/*
 * Holds home-screen state: the day's inventory counts, loaded on request, and a fixed list of nine
 * operation entries. The list is built once, when the view model is created, so its marker
 * reflects the stored flag only as of that moment.
 */
package com.zx.station.page.home

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.zx.station.R
import com.zx.station.base.YzViewModel
import com.zx.station.bean.HomeTodayInfoEntity
import com.zx.station.bean.Operation
import util.MMKVUtil

class HomeViewModel : YzViewModel(), LifecycleObserver {

    /**
     * Has no initial value, so observers get nothing until the first successful refresh.
     */
    val todayInfo = MutableLiveData<HomeTodayInfoEntity>()

    /**
     * The third Operation argument runs from 1 to 9 in display order.
     */
    val operations = MutableLiveData<List<Operation>>(mutableListOf<Operation>().apply {
        add(Operation(R.drawable.ic_home_operation_1, "库存管理", 1))
        add(Operation(R.drawable.ic_home_operation_2, "搜索查件", 2))
        add(Operation(R.drawable.ic_home_operation_3, "通知记录", 3))
        add(Operation(R.drawable.ic_home_operation_4, "客户管理", 4))
        add(Operation(R.drawable.ic_home_operation_5, "退件出库", 5))
        add(Operation(R.drawable.ic_home_operation_6, "扫描拨号", 6))
        add(Operation(R.drawable.ic_home_operation_7, "隐私面单", 7))
        // The marker is set only when the "REPORT_INVENTORY_TIP" flag is stored as true. A missing
        // flag defaults to false, which leaves the marker null.
        add(
            Operation(
                R.drawable.ic_home_operation_8,
                "数据同步",
                8,
                marker = if (MMKVUtil.instance().getBoolean("REPORT_INVENTORY_TIP", false)) {
                    "异常件"
                } else {
                    null
                }
            )
        )
        add(Operation(R.drawable.ic_home_operation_9, "充值", 9))
    })

    fun refreshHomeCount() {
        http(apiStores.inventoryDayCount()) {
            setOnSuccessFun {
                // Null results keep the previous value, and this call sets no failure handler.
                it.response.results?.let {
                    todayInfo.value = it
                }
            }
        }
    }
}
