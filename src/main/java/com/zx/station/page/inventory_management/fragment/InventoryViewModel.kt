/*
 * Loads one page of inventory records for a chosen day filter. On success it publishes the list
 * and the end marker, and on failure it publishes an error load state. Callers set day and page
 * before calling getData.
 */
package com.zx.station.page.inventory_management.fragment

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.InventoryRecordEntity
import com.zx.station.bean.LoadError
import com.zx.station.bean.LoadState
import http.api.ErrorData
import http.api.SuccessData

class InventoryViewModel : YzViewModel() {
    val day = MutableLiveData<Int>()
    val page = MutableLiveData<Int>()
    val data = MutableLiveData<List<InventoryRecordEntity>>()
    val endMark = MutableLiveData<Int>()
    val loadState = MutableLiveData<LoadState>()
    fun getData() {
        // An unset day is sent as 0, and an unset page is sent as 1.
        http(apiStores.inventoryEntryList(day.value ?: 0, page.value ?: 1)) {
            setOnSuccessFun {
                // A null result becomes an empty list rather than leaving the old data in place.
                data.value = it.result ?: mutableListOf()
                // A missing endMark is published as 1.
                endMark.value = it.response.endMark ?: 1
            }
            setOnFailFun {
                loadState.value = LoadError
            }
        }
    }
}
