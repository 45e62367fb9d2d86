/*
 * Holds the sub account being edited, the screen mode and the save result. Both save methods send
 * the current subAccountInfo fields through apiStores. On success they show a toast and set
 * createSTate to SubAccountStateOK; on failure they toast the error. Neither method does anything
 * while subAccountInfo is empty.
 */
package com.zx.station.page.sub_account.add

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.SubAccount
import com.zx.station.bean.SubAccountState
import com.zx.station.bean.SubAccountStateOK
import util.toast

class AddSubViewModel : YzViewModel() {
    val subAccountInfo = MutableLiveData<SubAccount>()
    val type = MutableLiveData<String>()

    /**
     * Both create and update set this same value on success, and the activity finishes on it.
     */
    val createSTate = MutableLiveData<SubAccountState>()


    fun createSubAccount(){

       subAccountInfo.value?.apply {
           // A null subAccountNo is sent as "101", and null text fields are sent as empty strings.
           apiStores.subCreate(
               subAccountNo ?: "101",
               subAccountName ?: "",
               password ?: "",
               confirmPassword ?: ""
           ).http {
               onSuccessFun = {
                   toast("创建成功")
                   createSTate.value = SubAccountStateOK
               }
               onFailFun = {
                   it.toast()
               }

           }
       }


    }
    fun updateSubAccount(){
        subAccountInfo.value?.apply {
            // An update identifies the account by id, which defaults to 0, not by subAccountNo.
            apiStores.subUpdate(
                id ?: 0,
                subAccountName ?: "",
                password ?: "",
                confirmPassword ?: ""
            ).http {
                onSuccessFun = {
                    toast("更新成功")
                    createSTate.value = SubAccountStateOK
                }
                onFailFun = {
                    it.toast()
                }

            }
        }
    }


}
