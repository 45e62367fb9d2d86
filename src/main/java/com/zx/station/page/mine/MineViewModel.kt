/*
 * Backs the mine screen by exposing a menu of operations, the account balance and the station info
 * as LiveData. The menu is built once at construction, so the admin entry reflects the user logged
 * in at that moment. Balance and station info stay empty until getBalance or getStationInfo is
 * called.
 */
package com.zx.station.page.mine

import androidx.lifecycle.MutableLiveData
import com.zx.station.R
import com.zx.station.base.YzViewModel
import com.zx.station.bean.BalanceEntity
import com.zx.station.bean.MyStationEntity
import com.zx.station.bean.Operation
import user.UserUtil

class MineViewModel : YzViewModel() {

    val operations: MutableLiveData<List<Operation>>
    val balance = MutableLiveData<BalanceEntity>()
    val stationInfo = MutableLiveData<MyStationEntity>()

    init {
        var op = mutableListOf<Operation>()
        op.add(Operation(R.drawable.img_setting, "软件设置", 1))
        // A null isAdmin counts as not admin.
        if (UserUtil.get().user.isAdmin == true) {
            op.add(Operation(R.drawable.img_child_account_manage, "子账号管理", 2))
        }
        // The ids are not in list order, with id 6 placed before 3.
        op.add(Operation(R.drawable.ic_icon_template, "通知模板", 6))
        op.add(Operation(R.drawable.img_feed_back, "意见反馈", 3))
        op.add(Operation(R.drawable.img_server, "联系客服", 4))
        op.add(Operation(R.drawable.img_about_us, "关于我们", 5))
        operations = MutableLiveData(op)
    }

    fun getBalance() {
        http(apiStores.getBalance()) {
            // A success with a null result resets the balance to an empty entity, but a cached
            // null result keeps the previous value.
            onSuccessFun = {
                balance.value = it.result ?: BalanceEntity()
            }
            onCacheFun = {
                it.result?.let {
                    balance.value = it
                }
            }

        }
    }

    fun logout(){
        http(apiStores.loginOut()) {
            // The local user is cleared only after the server accepts logout; on failure the user
            // stays logged in and sees a toast.
            onSuccessFun = {
                UserUtil.get().logout()
            }
            onFailFun = {
                it.toast()
            }
        }
    }

    fun getStationInfo() {
        http(apiStores.postStationInfo()) {
            onSuccessFun = {
                it.result?.let {
                    stationInfo.value = it
                }
            }
            onFailFun = {
                it.toast()
            }
        }
    }
}
