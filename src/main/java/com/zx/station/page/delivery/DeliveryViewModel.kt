package com.zx.station.page.delivery

import androidx.lifecycle.MutableLiveData

import com.zx.station.R
import com.zx.station.base.UploadViewModel
import com.zx.station.bean.DeliveryEntity
import com.zx.station.bean.DeliveryFail
import com.zx.station.bean.DeliveryState
import com.zx.station.bean.DeliverySuccess
import com.zx.station.ext.play

import java.io.File

import util.toast

/**
 * Reports each delivery response through LiveData: success sets deliveryState to DeliverySuccess
 * with an empty message and failure sets DeliveryFail. The exception is server code 1507, which
 * leaves both values untouched and calls the supplement callback instead.
 */
class DeliveryViewModel : UploadViewModel() {
    val oddNumber = MutableLiveData<String>()
    var lastScanTime = 0L
    /**
     * A successful response with no result still publishes an empty DeliveryEntity, so observers
     * never receive null from these handlers.
     */
    val deliveryEntity = MutableLiveData<DeliveryEntity>()
    val deliveryState = MutableLiveData<DeliveryState>()

    /**
     * remarkSuccess runs only after the success toast; a failure just toasts the error and never
     * invokes the callback.
     */
    fun onInventoryRemark(id: Int, remark: String, remarkSuccess: () -> Unit) {
        http(apiStores.inventoryRemark(id, remark)) { this.setOnSuccessFun { "备注成功".toast();remarkSuccess() };this.setOnFailFun { it.toast() } }
    }


    /**
     * Same shape as onInventoryRemark: revokeSuccess runs only on success.
     */
    fun inventoryDeliveryRevoke(id: Int, oddNumber: String, revokeSuccess: () -> Unit) {
        http(apiStores.inventoryDeliveryRevoke(id, oddNumber))
        { this.setOnFailFun { it.toast() }
            this.setOnSuccessFun {
                "撤销出库成功".toast();revokeSuccess()
            } }
    }

    /**
     * Only "TAKE_DELIVERY" uploads the file first and sends the returned sourceName and url with
     * the request; every other type ignores file and sends empty strings for both. supplement
     * receives exactly the values that were sent.
     */
    fun inventoryDelivery(
        file: File?, oddNumber: String, deliveryType: String,
        supplement: (sourceName: String, url: String, oddNumber: String, deliveryType: String) -> Unit
    ) {
        if (deliveryType == "TAKE_DELIVERY") {
            upload(file, { sourceName, url ->
                http(apiStores.inventoryDelivery(oddNumber, deliveryType, sourceName, url))
                {
                    this.setOnSuccessFun {
                        deliveryEntity.value = it.result ?: DeliveryEntity()
                        deliveryState.value = DeliverySuccess("")
                    }

                    this.setOnFailFun {
                        // 1507: hand the data back to the caller for supplementing
                        if (it.code == 1507) {
                            supplement(sourceName, url, oddNumber, deliveryType)
                        } else {
                            it.toast()
                            // This is set before the 1509 check, so a repeated operation is still
                            // reported as a failure as well as playing the sound.
                            deliveryState.value = DeliveryFail
                            // 1509: play the repeated-operation tip
                            if (it.code == 1509) {
                                R.raw.chongfu_operation_tip.play()
                            }
                        }
                    }
                }
            }, {
                // If the upload fails, the delivery request is never sent.
                it.toast()
                deliveryState.value = DeliveryFail
            })
        } else {
            http(apiStores.inventoryDelivery(oddNumber, deliveryType, "", ""))
            {
                this.setOnSuccessFun {
                    deliveryEntity.value = it.result ?: DeliveryEntity()
                    deliveryState.value = DeliverySuccess("")
                }

                this.setOnFailFun {
                    // 1507: hand the data back to the caller for supplementing
                    if (it.code == 1507) {
                        // Empty source and url mirror what this branch sent, so a retry with these
                        // values matches the original request.
                        supplement("", "", oddNumber, deliveryType)
                    } else {
                        it.toast()
                        deliveryState.value = DeliveryFail
                        // 1509: play the repeated-operation tip
                        if (it.code == 1509) {
                            R.raw.chongfu_operation_tip.play()
                        }
                    }
                }
            }
        }
    }

    /**
     * The request is sent from inside the findExpressName callback, using that result's id, or "0"
     * when the id is null. There is no 1507 branch here, so every failure toasts and sets
     * DeliveryFail.
     */
    fun inventoryDeliveryReWarehousing(
        oddNumber: String,
        deliveryType: String,
        source: String,
        url: String
    ) {
        findExpressName(oddNumber) {
            http(apiStores.inventoryDeliveryReWarehousing(
                oddNumber,
                deliveryType,
                source,
                url,
                (it.id ?: 0).toString()
            ))
            {
                this.setOnSuccessFun {
                    deliveryEntity.value = it.result ?: DeliveryEntity()
                    deliveryState.value = DeliverySuccess("")
                }

                this.setOnFailFun { it.toast(); deliveryState.value = DeliveryFail }
            }
        }
    }

}
