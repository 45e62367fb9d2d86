/*
 * Loads paged send-log details from the API, marks where each createTime group starts so a section
 * title can show, and publishes the results through live data for a page to observe.
 * refreshSendLog starts over at page one, and loadDetail continues from detailPage, which each
 * successful response advances. lastBatchNo carries the grouping from one page to the next, so
 * loadDetail relies on a prior refresh. batchNoData replaces one batch's entries in a caller's
 * list with that batch's failure records, and getSendLogStats fetches the summary counts.
 */
package com.zx.station.page.send_records

import com.zx.pjzs.bean.SendLogCountParam
import com.zx.station.base.BaseLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.Detail
import com.zx.station.bean.SendLogCountDto
import com.zx.station.bean.SendLogParam

class SendRecordViewModel : YzViewModel() {

    val sendLogList = BaseLiveData<List<Detail>>()              // 日志列表
    val errorLiveData = BaseLiveData<Boolean>()
    /**
     * Receives the response's endMark, or 0 when it is absent, after a detail page loads.
     */
    val endMarkLiveData = BaseLiveData<Int>()
    val sendLogCount = BaseLiveData<SendLogCountDto>() // 发件汇总
    val timeRange = BaseLiveData<Int>()

    var batchPage = 1       // 发件批次 页码
    var detailPage = 1      // 发件明细 页码
    /**
     * Creation time of the last item grouped, shared by both paging calls so a group that runs
     * across a page boundary gets only one title.
     */
    private var lastBatchNo: String? = ""

    fun refreshSendLog(timeRange: Int, status: String?) {
        // Paging restarts here, and each successful response below advances detailPage so the next
        // loadDetail asks for the following page.
        detailPage = 1
        // Status "1" maps to SUCCESS and "2" to FAIL; any other value or null sends no status
        // filter.
        val sStatus = when (status) {
            "1" -> {
                "SUCCESS"
            }
            "2" -> {
                "FAIL"
            }
            else -> null
        }
        val sendLogParam = SendLogParam(sStatus, timeRange.toString(), detailPage)
        http(apiStores.pageForSendLogDetails(sendLogParam)) {
            setOnSuccessFun { data ->
                detailPage++
                lastBatchNo = ""
                data.result?.let { result ->
                    val list = result.map { item ->
                        if (lastBatchNo != item.createTime) {
                            item.showTitle = true
                            lastBatchNo = item.createTime
                        }
                        item
                    }.toMutableList()
                    sendLogList.setValue {
                        result.map { item ->
                            if (lastBatchNo != item.createTime) {
                                item.showTitle = true
                                lastBatchNo = item.createTime
                            }
                            item
                        }.toMutableList()
                    }
                    // Posted only when the result is non-null, whereas loadDetail posts endMark
                    // either way.
                    endMarkLiveData.setValue { data.response.endMark ?: 0 }
                }
            }
            setOnFailFun { error ->
                errorLiveData.setValue { true }
            }
        }
    }

    fun loadDetail(
        timeRange: Int,
        status: String?,
        oldData: MutableList<Detail>
    ) {
        val sStatus = when (status) {
            "1" -> {
                "SUCCESS"
            }
            "2" -> {
                "FAIL"
            }
            else -> null
        }
        val sendLogParam = SendLogParam(sStatus, timeRange.toString(), detailPage)
        http(apiStores.pageForSendLogDetails(sendLogParam)) {
            setOnSuccessFun { sendBatchDto ->
                detailPage++
                sendBatchDto.result?.let { result ->
                    sendLogList.setValue {
                        // Drops items already in oldData, compared by equals, so a repeated item
                        // is not shown twice.
                        result.filter {
                            !oldData.contains(it)
                        }.map {
                            // lastBatchNo still holds the previous page's last time, so a page
                            // that begins with that same time adds no new title.
                            if (lastBatchNo != it.createTime) {
                                it.showTitle = true
                                lastBatchNo = it.createTime
                            }
                            it
                        }.toMutableList()
                    }
                }
                endMarkLiveData.setValue { sendBatchDto.response.endMark ?: 0 }
            }
            setOnFailFun { error ->
                errorLiveData.setValue { true }
            }
        }

    }

    // 用该批次的失败记录替换旧列表中同批次的条目
    fun batchNoData(
        batchNo: String,
        oldData: MutableList<Detail>,
        refreshAdapter: (List<Detail>) -> Unit
    ) {
        http(apiStores.queryBatchFailRecord(batchNo)) {
            setOnSuccessFun { sendBatchDto ->
                val result = sendBatchDto.result
                // The block runs once per returned record, so an empty or null result leaves
                // oldData untouched.
                val data = result?.map {
                    result[0].showTitle = true
                    result[0].isSelectAll = true
                    for (item in result)
                        item.isSelect = true
                    var index = oldData.lastIndex
                    var tempIndex = -1
                    // Scanning backwards keeps the indexes valid while removing, and tempIndex
                    // ends at the lowest match: for batch B in [A, B, B, C], indexes 2 then 1 are
                    // removed and the records are inserted at 1.
                    while (index >= 0) {
                        val data = oldData[index]
                        if (data.createTime == batchNo) {
                            oldData.removeAt(index)
                            tempIndex = index
                        }
                        index--
                    }
                    // When no entry matches batchNo, oldData stays as it is and refreshAdapter is
                    // not called.
                    if (tempIndex > -1) {
                        oldData.addAll(tempIndex, result)
                        refreshAdapter(oldData)
                    }
                }
            }
            setOnFailFun { error ->
                error.toast()
            }
        }
    }

    fun getSendLogStats(timeRange: Int) {
        val param = SendLogCountParam(timeRange.toString())
        http(apiStores.getSendLogStats(param)) {
            setOnSuccessFun {
                // Stats are posted only when result is non-null, and a failure is shown as a
                // toast.
                it.result?.let { dto ->
                    sendLogCount.setValue { dto }
                }
            }
            setOnFailFun { error ->
                error.toast()
            }
        }
    }


}
