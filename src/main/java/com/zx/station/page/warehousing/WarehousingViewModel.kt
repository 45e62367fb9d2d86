/*
 * Runs the parcel check-in screen: it submits a scanned order number, phone and pick-up code as a
 * warehousing request, then maps the server's putStatus string to an OperationState. warehousing()
 * reads the screen's LiveData; reSubmitWarehousing() and inventoryUpdate() take explicit values
 * for resubmits and edits. Every request callback sets warehousingEntity before operationState, so
 * state observers read the matching entity. findExpressName() passes the order number through an
 * ExpressMainChain and matches the name it yields against an express company list. That list comes
 * from the ACache key EXPRESS or the server, with a blank entry at index 0.
 */
package com.zx.station.page.warehousing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cache.ACache
import com.zx.station.base.YzViewModel
import com.zx.station.bean.ArticleNumberEntity
import com.zx.station.bean.EditFail
import com.zx.station.bean.EditSuccess
import com.zx.station.bean.ExpressCompanyEntity
import com.zx.station.bean.LoadState
import com.zx.station.bean.LoadSuccess
import com.zx.station.bean.OperationState
import com.zx.station.bean.OrderNumberExpress
import com.zx.station.bean.PrintEntity
import com.zx.station.bean.ScanOrderNumber
import com.zx.station.bean.ScanState
import com.zx.station.bean.TakeCodeType
import com.zx.station.bean.WarehousingEntity
import com.zx.station.bean.WarehousingFail
import com.zx.station.bean.WarehousingRepeat
import com.zx.station.bean.WarehousingSuccess
import com.zx.station.ext.findExpressMp3
import com.zx.station.ext.play
import com.zx.station.order_number_judge.ExpressMainChain
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import util.GsonUtil
import util.MMKVUtil
import util.extended.getApplication
import util.extended.isEmptyOrNull
import util.extended.toJson

/**
 * Requests go through the inherited http with apiStores, and their callbacks assign LiveData.value
 * directly, which Android allows only on the main thread.
 */
class WarehousingViewModel : YzViewModel() {

    val orderNumber = MutableLiveData<OrderNumberExpress>()

    val phone = MutableLiveData<String>()

    /**
     * Starts at ScanOrderNumber, and no code in this class changes it.
     */
    val scanState = MutableLiveData<ScanState>(ScanOrderNumber)

    val operationState = MutableLiveData<OperationState>()

    /**
     * Holds the outcome of the last check-in, edit or resubmit, built from the server result or
     * from the submitted values when there is none.
     */
    val warehousingEntity = MutableLiveData<WarehousingEntity>()

    /**
     * Once loaded, index 0 is a blank ExpressCompanyEntity placed ahead of the real companies.
     */
    internal val expressList = MutableLiveData<List<ExpressCompanyEntity>>()

    /**
     * Read once from the MMKV key PRINT as JSON, where an empty string means a default
     * PrintEntity; this class never writes it back.
     */
    val printEntity = MutableLiveData(
        MMKVUtil.instance().getString("PRINT", "").let {
            if (it.isNotEmpty())
                GsonUtil.GsonToBean(it, PrintEntity::class.java)
            else
                PrintEntity()
        }
    )

    /**
     * Read from the MMKV key TAKE_CODE the same way; updateArticleNumber() is what writes it back.
     */
    val articleNumber = MutableLiveData(
        MMKVUtil.instance().getString("TAKE_CODE", "").let {
            if (it.isNotEmpty())
                GsonUtil.GsonToBean(it, ArticleNumberEntity::class.java)
            else
                ArticleNumberEntity()
        }
    )

    /**
     * The pick-up code comes from takeCode with the current phone, and a missing value of any
     * field is sent as an empty string.
     */
    fun warehousing() {
        http(
            apiStores.inventoryWarehousing(
                phone.value.orEmpty(),
                orderNumber.value?.orderNumber.orEmpty(),
                articleNumber.value?.takeCode(phone.value.orEmpty()).orEmpty(),
                orderNumber.value?.expressCompanyEntity?.id?.toString().orEmpty()
            )
        ) {
            // A null result becomes a local entity marked WAREHOUSING_FAIL. Any putStatus other
            // than the three listed leaves operationState unchanged.
            onSuccessFun = {
                warehousingEntity.value = (it.result ?: WarehousingEntity(
                    articleNumber.value?.takeCode(phone.value.orEmpty()),
                    orderNumber.value?.expressCompanyEntity?.id,
                    orderNumber.value?.expressCompanyEntity?.expressName,
                    null,
                    orderNumber.value?.orderNumber,
                    phone.value,
                    "WAREHOUSING_FAIL"
                )).apply {
                    // Replaces whatever expressCid the server returned with the id of the company
                    // picked for the scan.
                    expressCid = orderNumber.value?.expressCompanyEntity?.id
                }
                when (warehousingEntity.value?.putStatus) {
                    "WAREHOUSING_SUCCESS" -> operationState.value = WarehousingSuccess
                    "WAREHOUSING_FAIL" -> operationState.value = WarehousingFail
                    "WAREHOUSING_REPEAT" -> operationState.value = WarehousingRepeat
                }
            }
            // Builds the same fallback entity as a null result and shows no toast, unlike
            // reSubmitWarehousing().
            onFailFun = {
                warehousingEntity.value = WarehousingEntity(
                    articleNumber.value?.takeCode(phone.value.orEmpty()),
                    orderNumber.value?.expressCompanyEntity?.id,
                    orderNumber.value?.expressCompanyEntity?.expressName,
                    null,
                    orderNumber.value?.orderNumber,
                    phone.value,
                    "WAREHOUSING_FAIL"
                )
                operationState.value = WarehousingFail
            }
        }
    }

    /**
     * The request sends only id, phone, articleNumber and expressCid; oddNumber and expressCompany
     * serve only to build the fallback entity.
     */
    fun inventoryUpdate(
        id: Int,
        phone: String,
        oddNumber: String,
        articleNumber: String,
        expressCid: Int,
        expressCompany: String
    ) {
        http(
            apiStores.inventoryUpdate(
                id,
                phone,
                articleNumber,
                expressCid.toString()
            )
        ) {
            // putStatus is forced to WAREHOUSING_SUCCESS whatever the server returned, so the
            // edited entity always counts as checked in.
            onSuccessFun = {
                warehousingEntity.value = (it.result ?: WarehousingEntity(
                    articleNumber,
                    null,
                    expressCompany,
                    null,
                    oddNumber,
                    phone
                )).also { e ->
                    e.putStatus = "WAREHOUSING_SUCCESS"
                    e.expressCid = expressCid
                }
                operationState.value = EditSuccess
            }
            // warehousingEntity is left as it was, so observers still see the entity from before
            // the edit.
            onFailFun = {
                it.toast()
                operationState.value = EditFail
            }
        }
    }

    /**
     * Sends the values passed in rather than the LiveData, so it can repeat a failed check-in
     * after the screen has moved on.
     */
    fun reSubmitWarehousing(
        phone: String,
        oddNumber: String,
        articleNumber: String,
        expressCid: Int,
        expressCompany: String
    ) {
        http(
            apiStores.inventoryWarehousing(
                phone, oddNumber, articleNumber, expressCid.toString()
            )
        ) {
            onSuccessFun = {
                (it.result ?: WarehousingEntity(
                    articleNumber, expressCid, expressCompany, null, oddNumber, phone, "WAREHOUSING_FAIL"
                )).also {e->
                    e.expressCid = expressCid
                    // As in warehousing(), the entity is published before the state, so state
                    // observers such as printing read the resubmitted entity.
                    warehousingEntity.value = e
                    when (e.putStatus) {
                        "WAREHOUSING_SUCCESS" -> operationState.value = WarehousingSuccess
                        "WAREHOUSING_FAIL" -> operationState.value = WarehousingFail
                        "WAREHOUSING_REPEAT" -> operationState.value = WarehousingRepeat
                    }
                }
            }
            // Unlike warehousing(), the failure is also shown as a toast.
            onFailFun = {
                warehousingEntity.value = WarehousingEntity(
                    articleNumber, expressCid, expressCompany, null, oddNumber, phone, "WAREHOUSING_FAIL"
                )
                it.toast()
                operationState.value = WarehousingFail
            }
        }
    }

    //判断快递名称
    fun findExpressName(find: (ExpressCompanyEntity) -> Unit) {
        // A new chain is built on each call, including the repeat call made once the express list
        // has loaded.
        val chain = ExpressMainChain().all()
        chain.find { localName ->
            if (expressList.value.isNullOrEmpty()) {
                // Loads the express list without blocking the calling thread, whose callbacks
                // finish the load, and judges the number again once the list is there. A load
                // always leaves at least the blank entry at index 0.
                viewModelScope.launch {
                    inventoryExpressList()
                    if (!expressList.value.isNullOrEmpty()) findExpressName(find)
                }
                return@find
            }
            expressList.value?.let {
                // Matching needs the exact expressName. With no match, nothing plays and find is
                // not called.
                it.find { e ->
                    e.expressName == localName
                }
                    ?.let {
                        // The company's sound plays before the caller's callback runs.
                        it.expressName.orEmpty().findExpressMp3().play()
                        find.invoke(it)
                    }
            }
        }
        // The chain is passed to itself as the second argument, and the find callback above
        // receives the name it settles on.
        chain.onJudge(orderNumber.value?.orderNumber.orEmpty(), chain)
    }

    /**
     * Always resumes with LoadSuccess, even when the request fails, so callers check expressList
     * to see whether data arrived.
     */
    internal suspend fun inventoryExpressList(): LoadState {
        return suspendCoroutine<LoadState> { cancellableContinuation ->
            val cacheData = ACache.get(getApplication()).getAsString("EXPRESS")
            // Only an absent or empty cache reaches the network; a cached list is never refreshed
            // here.
            if (cacheData.isNullOrEmpty()) {
                http(apiStores.inventoryExpressList()) {
                    onSuccessFun = {
                        //列表首位放一个空的快递公司
                        (it.result?.toMutableList() ?: ArrayList()).apply {
                            // For example, a result of [A, B] becomes [blank, A, B], and that list
                            // is both cached and published.
                            add(0, ExpressCompanyEntity())
                        }.also { el ->
                            ACache.get(getApplication()).put("EXPRESS", el.toJson())
                            expressList.value = el
                            cancellableContinuation.resume(LoadSuccess)
                        }
                    }
                    // The blank-only list is not cached, so the next load tries the server again.
                    onFailFun = {
                        expressList.value = arrayListOf<ExpressCompanyEntity>().apply {
                            add(0, ExpressCompanyEntity())
                        }
                        cancellableContinuation.resume(LoadSuccess)
                    }
                }
            } else {
                (if (cacheData.isEmptyOrNull())
                    arrayListOf<ExpressCompanyEntity>()
                else
                    GsonUtil.jsonToList(cacheData, ExpressCompanyEntity::class.java))
                    ?.also {
                        expressList.value = it
                    }
                // If parsing yields null, expressList keeps its old value and the caller still
                // gets LoadSuccess.
                cancellableContinuation.resume(LoadSuccess)
            }
        }
    }

    /**
     * ADD moves the counter c up by one and SUB moves it down by one, so c = 5 becomes 6 or 4; any
     * other type leaves it unchanged.
     */
    fun updateArticleNumber() {
        articleNumber.value = when (articleNumber.value?.takeCodeType) {
            TakeCodeType.ADD -> {
                articleNumber.value?.copy(c = articleNumber.value!!.c + 1)
            }
            TakeCodeType.SUB -> {
                articleNumber.value?.copy(c = articleNumber.value!!.c - 1)
            }
            else -> {
                articleNumber.value
            }
        }
        // A null value is stored as an empty string, which the articleNumber initializer reads
        // back as a default ArticleNumberEntity.
        MMKVUtil.instance().setString("TAKE_CODE", articleNumber.value?.toJson() ?: "")
    }

}
