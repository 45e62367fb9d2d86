/*
 * Fetches inventory counts and publishes them as a four-element list whose order matches titles:
 * total first, then the 3-day, 7-day and 30-day buckets.
 */
package com.zx.station.page.inventory_management

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.InventoryCountEntity
import http.api.ErrorData
import http.api.SuccessData

class InventoryManagementViewModel : YzViewModel() {
    val titles: List<String> = mutableListOf("全部", "在库超3天", "在库超7天", "在库超30天")
    val count = MutableLiveData<List<Int>>()
    fun getCount() {
        http(apiStores.inventoryCount()) {
            // Each missing result field becomes 0, so the list always keeps four entries.
            setOnSuccessFun { data ->
                count.value = mutableListOf(
                    data.result?.total ?: 0,
                    data.result?.laterThereCount ?: 0,
                    data.result?.laterSevenCount ?: 0,
                    data.result?.laterThirtyCount ?: 0
                )
            }
            // On failure four zeros are published, so observers still get one value per title.
            setOnFailFun {
                count.value = mutableListOf(0, 0, 0, 0)
            }
        }
    }
}
