/*
 * Issues requests through the inherited apiStores for an order's payment status, its success
 * details and the account balance, handing each result to the caller's callback only on success;
 * no failure handlers are set here.
 */
package com.zx.station.page.buy_sms

import com.zx.pjzs.bean.OrderSuccessResult
import com.zx.station.base.YzViewModel
import com.zx.station.bean.BalanceEntity
import com.zx.station.bean.PgyResult

class BuySmsResultViewModel : YzViewModel() {

    // 刷新支付结果
    fun refreshOrderStatus(orderNo: String, orderResult: (result: PgyResult) -> Unit) {
        apiStores.orderStatus(orderNo).http {
            setOnSuccessFun {
                it.result?.let { result ->
                    if (result.status == "SUCCESS") {
                        orderResult(PgyResult.SUCCESS)
                    } else if (result.status == "FAIL") {
                        orderResult(PgyResult.FAIL)
                    }
                }
            }
        }
    }

    fun getSuccessResult(orderNo: String, orderSuccessResult: (result: OrderSuccessResult) -> Unit) {
        apiStores.orderSuccessResult(orderNo).http {
            setOnSuccessFun {
                it.result?.let { result ->
                    orderSuccessResult(result)
                }
            }
        }
    }

    fun getBalance(refSuccess: (it: BalanceEntity) -> Unit) {
        apiStores.getBalance().http {
            setOnSuccessFun {
                // A null result becomes an empty BalanceEntity, so the callback fires on every
                // success.
                refSuccess(it.result ?: BalanceEntity())
            }
        }
    }
}
