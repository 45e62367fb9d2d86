/*
 * Holds sub-account list state as LiveData. getSubOrderList loads the page held in page,
 * defaulting to 1, and replaces the list, total and end mark. subForbidden changes one account's
 * status and reports through the given callback or a toast.
 */
package com.zx.station.page.sub_account

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.zx.station.base.YzViewModel
import com.zx.station.bean.LoadError
import com.zx.station.bean.LoadState
import com.zx.station.bean.SubAccount
import com.zx.station.bean.SubAccountList

class SubAccountMangeViewModel : YzViewModel(), LifecycleObserver {
    val subAccount = MutableLiveData<List<SubAccount>>(ArrayList())
    val page = MutableLiveData<Int>()
    val total = MutableLiveData<Int>()
    val endMark = MutableLiveData<Int>()

    val loadState = MutableLiveData<LoadState>()

    /**
     * 获取子账户列表
     */
    fun getSubOrderList() {
        http(apiStores.subList(page.value ?: 1)) {
            // Each success replaces the list rather than appending to it. A missing total or end
            // mark falls back to 1, and the end mark is read from response, not result.
            onSuccessFun = {
                subAccount.value = it.result?.list ?: ArrayList()
                total.value = it.result?.total ?: 1
                endMark.value = it.response.endMark ?: 1
            }
            onFailFun = {
                loadState.value = LoadError
            }
        }
    }

    /**
     * 子账号禁用启用
     */
    fun subForbidden(id: Int,status:String, forbiddenFun: () -> Unit) {
        http(apiStores.subForbidden(id = id, status)) {
            onSuccessFun = {
                forbiddenFun.invoke()
            }
            onFailFun = {
                it.toast()
            }
        }
    }
}
