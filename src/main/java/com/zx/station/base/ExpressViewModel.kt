/*
 * Loads the courier company list from a local cache or the inventory API and keeps it in
 * expressList, then looks up, in that list, the names that ExpressMainChain yields for an order
 * number. getExpress is the only loading path. findExpressName and the suspending
 * inventoryExpressList both store its result in expressList before using it.
 */
package com.zx.station.base

import androidx.lifecycle.MutableLiveData
import cache.ACache
import com.zx.station.bean.ExpressCompanyEntity
import com.zx.station.bean.LoadState
import com.zx.station.bean.LoadSuccess
import com.zx.station.order_number_judge.ExpressMainChain
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import util.GsonUtil
import util.extended.getApplication
import util.extended.isEmptyOrNull
import util.extended.toJson

open class ExpressViewModel : YzViewModel() {
    /**
     * Shared list of companies, filled only from getExpress results; findExpressName reads it and
     * loads it on first use.
     */
    val expressList = MutableLiveData<List<ExpressCompanyEntity>>()
    /**
     * @param orderNumber   快递单号
     * @param find          找到快递
     */
    fun findExpressName(orderNumber: String, find: (kd: ExpressCompanyEntity) -> Unit) {
        // find registers the match callback on the chain first; onJudge then runs it against the
        // order number, passing the same chain object.
        val all = ExpressMainChain().all()
        all.find {
            val list = expressList.value
            if(list == null || list.isEmpty()) {
                // Only runs while the list is null or empty; loads the list without blocking the
                // calling thread and reports a match once getExpress delivers a list.
                getExpress { loaded ->
                    expressList.value = loaded
                    loaded.find { e -> e.expressName == it }?.let { e -> find(e) }
                }
                return@find
            }
            // List already loaded: the candidate is matched by expressName, and when nothing
            // matches, find is not called.
            val expressEntity =
                expressList.value?.find { expressEntity -> expressEntity.expressName == it }
                ?: return@find
            find(expressEntity)
        }
        all.onJudge(orderNumber, all)
    }

    suspend fun inventoryExpressList(): LoadState = suspendCoroutine { con ->
            getExpress {
                expressList.value = it
                // Resumes only after expressList has been set, so code after the suspension sees
                // the filled list.
                con.resume(LoadSuccess)
            }
    }

    /**
     * 获取快递库
     * @param forceUpdate true 强制更新
     */
    fun getExpress(forceUpdate: Boolean = false, success: (expressCompanyList: List<ExpressCompanyEntity>) -> Unit) {
        // Forced: the API is always requested and the cache is ignored for reading.
        if(forceUpdate) {
            http(apiStores.inventoryExpressList()) {
                setOnSuccessFun {
                    val list: MutableList<ExpressCompanyEntity> = it.result?.toMutableList() ?: mutableListOf()
                    // A blank entity is put first, so three companies from the server give a list
                    // of four, with the blank at index 0.
                    list.add(0, ExpressCompanyEntity())
                    // The stored JSON already holds the leading blank entry, so lists read back
                    // from the cache start with it too.
                    ACache.get(getApplication()).put("EXPRESS", list.toJson())
                    success(list)
                }
                setOnFailFun {
                    // On failure the callback gets only the blank entry, and nothing is cached, so
                    // the next unforced call requests again.
                    val list: MutableList<ExpressCompanyEntity> = mutableListOf()
                    list.add(0, ExpressCompanyEntity())
                    success(list)
                }
            }
        }else {
            // 先读本地缓存，没有缓存时再请求接口
            val getExpress = ACache.get(getApplication()).getAsString("EXPRESS")
            if (getExpress == null || getExpress.isNullOrEmpty()) {
                http(apiStores.inventoryExpressList()) {
                    setOnSuccessFun {
                        val list: MutableList<ExpressCompanyEntity> = it.result?.toMutableList() ?: mutableListOf()
                        list.add(0, ExpressCompanyEntity())
                        ACache.get(getApplication()).put("EXPRESS", list.toJson())
                        success(list)
                    }
                    setOnFailFun {
                        val list: MutableList<ExpressCompanyEntity> = mutableListOf()
                        list.add(0, ExpressCompanyEntity())
                        success(list)
                    }
                }
            }else {
                val list = if(getExpress.isEmptyOrNull()) mutableListOf() else
                    GsonUtil.jsonToList(getExpress,ExpressCompanyEntity::class.java)
                // When jsonToList gives null, success is not called.
                list?.let{
                    success(it)
                }
            }
        }
    }
}
