/*
 * Holds the phone and the accepted code for the verification screen and wraps the SMS and login
 * requests made through apiStores. Send results go back through the caller's callbacks, while a
 * successful login is saved through UserUtil and then posted on loginState.
 */
package com.zx.station.page.code

import androidx.lifecycle.MutableLiveData
import com.zx.station.base.YzViewModel
import com.zx.station.bean.LoginState
import com.zx.station.bean.LoginSuccess
import user.UserUtil
import util.extended.toJson

class CodeViewModel : YzViewModel() {
    var phone = ""
    var code = ""
    val loginState: MutableLiveData<LoginState> = MutableLiveData()

    fun senSmsCode(sendSmsSuccess: () -> Unit, sendSmsFail: (String) -> Unit) {
        apiStores.sendSms(phone).http({
            setOnSuccessFun {
                sendSmsSuccess()
            }
            setOnFailFun {
                sendSmsFail(it.error)
            }
        })
    }


    fun login() {
        apiStores.login(phone, code).http({
            setOnSuccessFun {
                // A success with a null result does nothing: no user is saved and loginState does
                // not change.
                it.result?.run {
                    UserUtil.get().saveUserData(this.toJson())
                    loginState.value = LoginSuccess(this)
                }
            }
            setOnFailFun {
                it.toast()
            }
        })
    }

    fun verifyCode(code: String?): Boolean {
        code?.run {
            // Lengths 4 to 7 inclusive pass. For example, "123" returns false and leaves code
            // unchanged, while "1234" returns true and is stored. Null also returns false.
            return if (this.length in 4..7) {
                this@CodeViewModel.code = this
                true
            } else {
                false
            }
        }
        return false
    }

}
