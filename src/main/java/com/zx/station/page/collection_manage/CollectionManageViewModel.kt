/*
 * Fetches the station info and the collection list through YzViewModel's http helper and publishes
 * the results as LiveData for the page to observe. The two requests are independent: stationInfo
 * is fed by refreshStationInfo, and expressData and queryState are fed by collectList.
 */
package com.zx.station.page.collection_manage

import androidx.lifecycle.MutableLiveData

import com.zx.station.base.YzViewModel
import com.zx.station.bean.CollectionManageEntity
import com.zx.station.bean.MyStationEntity
import com.zx.station.bean.QueryError
import com.zx.station.bean.QuerySuccess
import com.zx.station.bean.QueryState

class CollectionManageViewModel : YzViewModel() {
    val expressData = MutableLiveData<List<CollectionManageEntity>>()
    val stationInfo =MutableLiveData<MyStationEntity>()
    val queryState = MutableLiveData<QueryState>()
    fun refreshStationInfo(){
        http(apiStores.postStationInfo()){
            onSuccessFun = {
                it.result?.let {
                    stationInfo.value = it
                }
            }
            // On failure an empty MyStationEntity is posted, so observers still receive a value.
            onFailFun = {
                stationInfo.value = MyStationEntity()
            }
        }
    }

    fun collectList() {
        http(apiStores.collectionList()) {
            // expressData is set before queryState, so an observer reacting to QuerySuccess
            // already sees the list; a null result is posted as it is.
            onSuccessFun = {
                val data = it.result
                expressData.value = data
                queryState.value = QuerySuccess

            }
            onFailFun = {
                queryState.value = QueryError(it.error)
            }
        }
    }
}
