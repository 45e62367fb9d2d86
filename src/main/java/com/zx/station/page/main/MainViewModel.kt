/*
 * Runs the main screen's start-up requests: a non-null version upgrade result is posted to
 * updateLiveData, while the report request and the express list refresh ignore their results here.
 */
package com.zx.station.page.main

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.ExpressViewModel
import com.zx.station.bean.UpdateDao

class MainViewModel : ExpressViewModel() {

    val updateLiveData = MutableLiveData<UpdateDao>()

    fun update() {
        http(apiStores.versionUpgrade()) {
            onSuccessFun = {
                it.result?.let { result ->
                    updateLiveData.value = result
                }
            }
        }
        http(apiStores.report()) {}
        refreshExpressList()
    }

    private fun refreshExpressList() {
        this.getExpress(true) {}
    }
}
