/*
 * Runs stock revoke and delivery requests and reports each outcome to observers. Every request
 * shows a toast, then sets either the revoke or the delivery LiveData. On success that state
 * carries the item id as text; on failure it is a fail state. Delivery also plays a sound chosen
 * by its delivery type, and any type other than TAKE_DELIVERY gets the return sounds.
 */
package com.zx.station.ui.view.stock

import androidx.lifecycle.MutableLiveData

import com.zx.station.R
import com.zx.station.base.YzViewModel
import com.zx.station.bean.DeliveryFail
import com.zx.station.bean.DeliveryState
import com.zx.station.bean.DeliverySuccess
import com.zx.station.bean.RevokeFail
import com.zx.station.bean.RevokeState
import com.zx.station.bean.RevokeSuccess
import com.zx.station.ext.play

import util.toast

class StockViewModel : YzViewModel() {
    val revoke = MutableLiveData<RevokeState>()
    val delivery = MutableLiveData<DeliveryState>()
    fun inventoryDeliveryRevoke(id: Int, oddNumber: String) {
        http(apiStores.inventoryDeliveryRevoke(id, oddNumber)) {
            onSuccessFun = {
                toast("撤销出库成功")
                revoke.value = RevokeSuccess(id.toString())
            }
            onFailFun = {
                it.toast()
                revoke.value = RevokeFail
            }
        }
    }

    /**
     * The id is not sent to the server; it only tags the success state so observers know which
     * item went out. A null source or image URL is sent as an empty string.
     */
    fun inventoryDelivery(id: Int, oddNumber: String, deliveryType: String, source: String? = null, numImgUrl: String? = null) {
        http(apiStores.inventoryDelivery(oddNumber, deliveryType, source ?: "", numImgUrl ?: "")) {
            onSuccessFun = {
                toast("出库成功")
                (if (deliveryType == "TAKE_DELIVERY") R.raw.delivery_success else R.raw.return_success).play()
                delivery.value = DeliverySuccess(id.toString())
            }
            onFailFun = {
                it.toast()
                (if (deliveryType == "TAKE_DELIVERY") R.raw.delivery_fail else R.raw.return_failed).play()
                delivery.value = DeliveryFail
            }
        }
    }

    val refreshSelectCount: MutableLiveData<Boolean> = MutableLiveData()
}
