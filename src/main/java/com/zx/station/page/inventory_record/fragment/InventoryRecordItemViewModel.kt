/*
 * Holds the filters for one inventory record list (record type, time range, chosen courier
 * company) and loads one page of records from the server into LiveData. refreshExpress should run
 * first so that a courier is selected before getData builds its query. On success getData fills
 * data and endMark; on failure it sets loadState to LoadError.
 */
package com.zx.station.page.inventory_record.fragment

import androidx.lifecycle.MutableLiveData

import com.zx.station.base.ExpressViewModel
import com.zx.station.base.InventoryRecord
import com.zx.station.bean.ExpressCompanyEntity
import com.zx.station.bean.InventoryRecordEntity
import com.zx.station.bean.LoadError
import com.zx.station.bean.LoadState
import com.zx.station.bean.TimeRangeEntity

class InventoryRecordItemViewModel : ExpressViewModel() {
    var currentType = InventoryRecord.Warehousing
    val timeRange:MutableLiveData<TimeRangeEntity> = MutableLiveData()
    val selectExpress: MutableLiveData<ExpressCompanyEntity> = MutableLiveData()

    val page:MutableLiveData<Int> = MutableLiveData()
    val data:MutableLiveData<MutableList<InventoryRecordEntity>> = MutableLiveData()
    val endMark:MutableLiveData<Int> = MutableLiveData()
    val loadState:MutableLiveData<LoadState> = MutableLiveData()

    //获取快递公司
    fun refreshExpress(){
        if(expressList.value!=null){
            // Keeps a courier the user already picked; only when none is set does it fall back to
            // the first cached company.
            selectExpress.value = selectExpress.value ?: expressList.value?.get(0)
        }else getExpress {
            expressList.value = it
            selectExpress.value = it[0]
        }
    }

    //获取数据
    fun getData(){
        val request = if(currentType == InventoryRecord.Warehousing){
            // Filters that are not set fall back to defaults: day 0, page 1, and courier id 0,
            // which is sent as the string "0".
            apiStores.inventoryList(timeRange.value?.day ?: 0, page.value ?: 1,(selectExpress.value?.id ?: 0).toString())
        }else{
            apiStores.deliveryList(timeRange.value?.day ?: 0, page.value ?: 1,(selectExpress.value?.id ?: 0).toString())
        }
        http(request){
            // Replaces the list with this page's results, or with an empty list when result is
            // null. endMark becomes 1 when the response leaves it out.
            onSuccessFun = {
                data.value = it.result?.toMutableList() ?: ArrayList()
                endMark.value = it.response.endMark ?: 1
            }
            onFailFun = {
                loadState.value = LoadError
            }
        }
    }
}
