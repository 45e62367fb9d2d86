/*
 * Loads notification usage counts (SMS, voice and total) and the account balance, and hands them
 * to the UI. Monthly counts are requested for the page held in pageLiveData, then flattened into
 * NotifyDto items and posted to dataLiveData together with the end marker. Daily counts for one
 * month skip LiveData and go straight to the caller's callback. The balance is published through
 * balance.
 */
package com.zx.station.page.notify_data

import androidx.lifecycle.MutableLiveData
import com.zx.station.api.ApiStores
import com.zx.station.base.BaseLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.BalanceEntity
import com.zx.station.bean.NotifyDto
import org.json.JSONObject
import util.extended.tryCatch
import util.toast

class NotifyDataViewModel : YzViewModel() {
    /**
     * page 当前页码
     */
    val pageLiveData = BaseLiveData<Int>()

    /**
     * 列表数据
     */
    val dataLiveData = BaseLiveData<List<NotifyDto>>()

    /**
     * 是否要显示到底了
     */
    val endMarkData = BaseLiveData<Int>()

    /**
     * 余额
     */
    val balance = MutableLiveData<BalanceEntity>()

    /**
     * 获取月数据
     */
    fun getMonthData() {
        // The page falls back to 1 when pageLiveData was never set, and this method never advances
        // it, so callers update pageLiveData before asking for the next page.
        http(apiStores.listByMonth(page = pageLiveData.value ?: 1)) {
            onSuccessFun = { set ->
                val list = ArrayList<NotifyDto>()
                tryCatch {
                    // Month counts sit under results.data, one entry per key:
                    // {"k":{"SMS":3,"VOICE":1,"TOTAL":4}} becomes a NotifyDto with date "k", SMS
                    // 3, VOICE 1, TOTAL 4.
                    val jsonObject = JSONObject(set.response.json).getJSONObject("results").getJSONObject("data")
                    val iterator = jsonObject.keys()
                    var key: String
                    var valueJson: JSONObject
                    var msgObject: NotifyDto

                    while (iterator.hasNext()) {
                        key = iterator.next()
                        msgObject = NotifyDto()
                        msgObject.date = key
                        // The cast and the getInt calls throw if an entry is not an object or
                        // lacks one of the three counts.
                        valueJson = jsonObject.get(key) as JSONObject
                        msgObject.SMS = valueJson.getInt("SMS")
                        msgObject.VOICE = valueJson.getInt("VOICE")
                        msgObject.TOTAL = valueJson.getInt("TOTAL")
                        list.add(msgObject)
                    }
                }
                dataLiveData.setValue { list }
                //显示到底了
                endMarkData.setValue { set.response.endMark ?: 1 }
            }
        }
    }

    /**
     * Day counts are read directly under results, with no data level, and a parse error is shown
     * as a toast with the exception message when there is one.
     */
    fun getDayData(month: String, dataSuccess: (List<NotifyDto>) -> Unit) {
        http(apiStores.listByDay(month)) {
            onSuccessFun = { set ->
                tryCatch({
                    val jsonObject = JSONObject(set.response.json).getJSONObject("results")
                    val list = ArrayList<NotifyDto>()
                    val iterator = jsonObject.keys()
                    var key: String
                    var valueJson: JSONObject
                    var msgObject: NotifyDto

                    while (iterator.hasNext()) {
                        key = iterator.next()
                        msgObject = NotifyDto()
                        msgObject.date = key
                        valueJson = jsonObject.get(key) as JSONObject
                        msgObject.SMS = valueJson.getInt("SMS")
                        msgObject.VOICE = valueJson.getInt("VOICE")
                        msgObject.TOTAL = valueJson.getInt("TOTAL")
                        list.add(msgObject)
                    }
                    // dataSuccess runs only after every key is parsed, so the callback never
                    // receives a partial list.
                    dataSuccess(list)
                }) { e ->
                    e.message?.let { toast(it) }
                }
            }
            // Failed requests are toasted here, whereas getMonthData sets no failure handler.
            onFailFun = { error ->
                error.toast()
            }
        }
    }

    /**
     * 获取余额
     */
    fun getBalance_2() {
        http(apiStores.getBalance()) {
            // A null result becomes an empty BalanceEntity, so observers of balance always get a
            // non-null value.
            onSuccessFun = { set ->
                balance.value = set.result ?: BalanceEntity()
            }
            onCacheFun = { set ->
                set.result
            }
        }
    }
}
