/*
 * Backs a data-sync list screen: getData_2 sends the selected type, page and time range to
 * reportInventoryList and publishes results through observed LiveData. Rows land in data, totals
 * in count and endMark, and queryState marks success, empty or failure. reportInventoryReUpload
 * resets page to 1 on success.
 */
package com.zx.station.page.data_synchronization.fragment

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.DataSyncEntity
import com.zx.station.bean.DataSyncParam
import com.zx.station.bean.QueryError
import com.zx.station.bean.QuerySuccess
import com.zx.station.bean.QueryState
import com.zx.station.bean.TSelect

class DataSyncViewModel : YzViewModel() {

    val data = MutableLiveData<List<DataSyncEntity>>()
    val count = MutableLiveData<Int>()

    val queryState = MutableLiveData<QueryState>()

    val param = MutableLiveData<DataSyncParam>()

    val page = MutableLiveData(1)
    val endMark = MutableLiveData<Int>()

    /**
     * Holds a key from getTime_2; getData_2 sends ALL when this is null.
     */
    val time = MutableLiveData("TODAY")
    /**
     * Each call builds a new list of four options, all unselected, pairing a key with its label.
     */
    fun getTime_2() : MutableList<TSelect<String>> {
        val list = mutableListOf<TSelect<String>>()
        list.add(TSelect("TODAY",false,"今天"))
        list.add(TSelect("YESTERDAY",false,"昨天"))
        list.add(TSelect("BEFORE_YESTERDAY",false,"前天"))
        list.add(TSelect("LAST_THREE_DAY",false,"最近三天"))
        return list
    }

    fun getData_2() {
        // Nothing is requested until param has a value.
        param.value?.let { dataSyncParam ->
            http(apiStores.reportInventoryList(dataSyncParam.type, page.value?:1,time.value?: "ALL")) {
                // count and endMark are set on every success, even for an empty list, defaulting
                // to 0.
                onSuccessFun = {
                    // an empty or missing list is reported as "no data"
                    it.result?.list?.let { list ->
                        if (list.isNotEmpty()) {
                            queryState.value = QuerySuccess
                            data.value = list
                        } else null
                    } ?: run { queryState.value = QueryError("无数据") }
                    count.value = it.result?.total ?: 0
                    endMark.value = it.response.endMark ?: 0
                }
                onFailFun = {
                    queryState.value = QueryError(it.error)
                }
            }
        }
    }

    fun reportInventoryReUpload() {
        http(apiStores.reportInventoryReUpload()) {
            onSuccessFun = {
               page.value = 1
            }
            onFailFun = {
                it.toast()
            }
        }
    }
}
