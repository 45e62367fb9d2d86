/*
 * Keeps the search filters and paging in LiveData and turns them into one inventory search
 * request; success publishes the records and end mark, and failure publishes an error load state.
 */
package com.zx.station.page.search

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.QueryRange
import com.zx.station.base.QueryType
import com.zx.station.base.YzViewModel
import com.zx.station.bean.InventoryRecordEntity
import com.zx.station.bean.LoadError
import com.zx.station.bean.LoadState

class SearchViewModel : YzViewModel() {

    /**
    查询范围
     */
    val queryRange = MutableLiveData(QueryRange.MONTH)

    /**
    查询类型
     */
    val queryType = MutableLiveData(QueryType.TAIL_NUMBER)

    /**
    查询条件
     */
    val queryIndex = MutableLiveData("")

    val page = MutableLiveData<Int>()

    val data = MutableLiveData<List<InventoryRecordEntity>>()

    val endMark = MutableLiveData<Int>()

    val loadState = MutableLiveData<LoadState>()

    fun search() {
        // Null filters fall back to the same defaults the fields start with, and an unset page is
        // sent as 1.
        http(
            apiStores.inventorySearch(
                queryType.value?.name ?: QueryType.TAIL_NUMBER.name,
                queryRange.value?.name ?: QueryRange.MONTH.name,
                queryIndex.value ?: "", page.value ?: 1
            )
        ) {
            // A null result is published as an empty list, and a null end mark as 1.
            this.onSuccessFun = {
                data.value = it.result ?: arrayListOf()
                endMark.value = it.response.endMark ?: 1
            }

            this.onFailFun = {
                loadState.value = LoadError
            }
        }
    }


}
