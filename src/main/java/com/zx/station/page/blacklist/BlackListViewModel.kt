/*
 * Wraps the three blacklist requests. A fetch updates the shared BlackListManage list and then
 * emits the list through data. Save and delete only emit their argument on success, and the
 * activity treats that as a signal to reload. Any failure shows the error as a toast.
 */
package com.zx.station.page.blacklist

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.BlackItemDto
import com.zx.station.util.BlackListManage

class BlackListViewModel : YzViewModel() {
    val data = MutableLiveData<List<BlackItemDto>>()
    val saveLiveData = MutableLiveData<String>()
    val deleteLiveData = MutableLiveData<Int>()

    fun getBlackList() {
        apiStores.blackList()
            .http {
                setOnSuccessFun {
                    // The shared list is refreshed before the screen's LiveData is set, and both
                    // receive the same list, which may be null.
                    BlackListManage.instance().updateList(it.result?.list)
                    data.value = it.result?.list
                }

                setOnFailFun { error ->
                    error.toast()
                }
            }
    }

    fun addBlackPhone(phone: String) {
        apiStores.blackSave(phone)
            .http {
                setOnSuccessFun {
                    // The emitted phone is not read by the activity's observer. Only the emission
                    // matters.
                    saveLiveData.value = phone
                }

                setOnFailFun { error ->
                    error.toast()
                }
            }
    }

    fun deleteBlackPhone(id: Int) {
        apiStores.blackDelete(id)
            .http {
                setOnSuccessFun {
                    deleteLiveData.value = id
                }

                setOnFailFun { error ->
                    error.toast()
                }
            }
    }
}
