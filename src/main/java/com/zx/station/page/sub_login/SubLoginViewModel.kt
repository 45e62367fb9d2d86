/*
 * Holds the phone, sub-account and password typed on the sub-login screen and sends them in one
 * subLogin request; on success the result is saved as JSON through UserUtil before LoginSuccess is
 * posted to loginState, and on failure the error is toasted.
 */
package com.zx.station.page.sub_login

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.LoginState
import com.zx.station.bean.LoginSuccess
import user.UserUtil
import util.extended.toJson

class SubLoginViewModel : YzViewModel() {
    val phone = MutableLiveData("")
    val subAccount = MutableLiveData("")
    val password = MutableLiveData("")
    val loginState = MutableLiveData<LoginState>()
    fun login(){
        // Spaces are stripped from the phone, and null fields are sent as empty strings.
        http(apiStores.subLogin(phone.value?.replace(" ","") ?: "", subAccount.value ?: "", password.value ?: "")){
            setOnSuccessFun {
                it.result?.apply {
                    UserUtil.get().saveUserData(this.toJson())
                    loginState.value = LoginSuccess(this)
                }
            }
            setOnFailFun {
                it.toast()
            }
        }
    }
}
