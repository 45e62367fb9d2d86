/*
 * Holds one inventory record and the list of actions for its detail screen. getDetail reloads the
 * record by the id already stored in inventoryRecord, so that value must be set first.
 * refreshOperation builds the action list from the record's current status and must be called
 * again after the record changes. queryRecord fetches one record by number and type and passes it
 * to a callback.
 */
package com.zx.station.page.inventory_detail

import androidx.lifecycle.MutableLiveData
import com.zx.station.R
import com.zx.station.base.YzViewModel
import com.zx.station.bean.InventoryRecordEntity
import com.zx.station.bean.Operation
import com.zx.station.bean.SystemRecordEntity

class InventoryDetailViewModel : YzViewModel() {
    val inventoryRecord = MutableLiveData<InventoryRecordEntity>()

    val operations = MutableLiveData<List<Operation>>()

    fun getDetail() {
        // If no record is set yet, the id falls back to 0 before the request is sent.
        http(apiStores.inventoryDetail(inventoryRecord.value?.id ?: 0)) {
            onSuccessFun = {
                inventoryRecord.value = it.result
            }
            onFailFun = {
                it.toast()
            }
        }
    }

    fun refreshOperation() {
        val list = mutableListOf<Operation>()

        // Status "ENTRY" gets the actions with codes 0 and 1; any other status, including a null
        // record, gets only code 2.
        if (inventoryRecord.value?.status == "ENTRY") {
            list.add(Operation(R.drawable.ic_detail_product, "退件出库", 0))
            list.add(Operation(R.drawable.ic_detail_takeup, "取件出库", 1))
        } else {
            list.add(Operation(R.drawable.ic_detail_undo, "撤销出库", 2))
        }

        // Codes 3 and 4 are added in every case, so the list ends with four or three entries.
        list.add(Operation(R.drawable.ic_detail_sms, "短信记录", 3))

        list.add(Operation(R.drawable.ic_detail_phone, "电话记录", 4))

        operations.value = list
    }

    fun queryRecord(inventory_no: String, type: String, function: (SystemRecordEntity) -> Unit) {
        http(apiStores.queryRecord(inventory_no, type)) {
            onSuccessFun = {
                it.result?.let { entity -> function(entity) }
            }
            onFailFun = {
                it.toast()
            }
        }
    }
}
