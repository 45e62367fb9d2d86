/*
 * Drives the SMS package purchase: it loads the package list, places an order with the selected
 * pay type, and publishes the balance through LiveData. currentPayType is sent by name in pay, so
 * any change must happen before pay is called.
 */
package com.zx.station.page.buy_sms

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.BalanceEntity
import com.zx.station.bean.BuySmsPackageDto
import com.zx.station.bean.OrderNo
import com.zx.station.bean.PayType
import user.UserUtil
import util.MMKVUtil

class BuySmsViewModel : YzViewModel() {

    /**
     * Starts as WeChat only when the stored isWx flag is true, otherwise Alipay.
     */
    var currentPayType = if (MMKVUtil.instance().getBoolean("isWx", false)){
                                        PayType.WECHAT
                                    } else {
                                        PayType.ALI_PAY
                                }

    val balance = MutableLiveData<BalanceEntity>()
    fun payList(success: (data: BuySmsPackageDto) -> Unit) {
        apiStores.payList().http {
            setOnSuccessFun {
                it.result?.let {
                    success(it)
                }
            }
            setOnFailFun {
                it.toast()
            }
        }
    }

    var currentPackageId = 0

    fun pay(packageId: Int, orderInfo: (orderNo: OrderNo) -> Unit, fail: (String) -> Unit) {
        apiStores.pay(
            UserUtil.get().user.id ?: 0,
            packageId,
            currentPayType.name
        ).http {
            setOnSuccessFun {
                // A success without an order is reported through fail rather than dropped.
                it.result?.let(orderInfo) ?: fail("订单为null")
            }
            setOnFailFun {
                fail(it.error)
            }
        }
    }

    fun getBalance_2() {
        apiStores.getBalance().http {
            setOnSuccessFun {
                // A null result on success resets balance to an empty entity, whereas the cached
                // response below updates balance only when it carries a result.
                balance.value = it.result?: BalanceEntity()
            }
            setOnCacheFun {
                it.result?.let {result->
                    balance.value = result
                }
            }
        }
    }
}
