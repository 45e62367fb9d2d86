/*
 * Validates the phone number typed on the login screen and reports the outcome only through the
 * callbacks it is given. It also keeps the last accepted number in phoneNumber for the screen to
 * read.
 */
package com.zx.station.page.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zx.station.base.Constants

import util.extended.Otherwise
import util.extended.WithData

class LoginViewModel : ViewModel() {
    val phoneNumber = MutableLiveData("")

    fun senSmsCode(enable: Boolean, sendSmsSuccess: () -> Unit, sendSmsFail: (mas: String) -> Unit) {
        // Calls sendSmsSuccess immediately when enabled; otherwise reports the fixed
        // invalid-number message.
        val ext = if (enable) WithData(sendSmsSuccess()) else Otherwise
        when (ext) {
            is Otherwise -> sendSmsFail("请输入正确的手机号码")
            is WithData<*> -> ext.data
        }
    }

    fun verifyPhone(phone: String?, verifyPhoneSuccess: () -> Unit, verifyPhoneFail: (mas: String) -> Unit) {
        if (phone == null) {
            verifyPhoneFail("未注册手机，验证后即完成注册")
        } else {
            val phoneNumber = phone.replace(" ", "")
            if (phoneNumber.length == 11) {
                val phonePrefix = Constants.PHONE.arrPhone
                // The length check above guarantees at least 11 characters, so this cannot go out
                // of range; e.g. "138 1234 5678" strips to 11 digits and gives prefix "138".
                val before3: String = phone.substring(0, 3) //获取前三位
                if (phonePrefix.contains(before3)) {
                    verifyPhoneSuccess()
                    // Stored with its spaces, after the success callback has run.
                    this.phoneNumber.value = phone
                } else {
                    verifyPhoneFail("请输入正确的手机号码") //手机号码前缀不匹配
                }
            } else {
                verifyPhoneFail("请输入正确的手机号码")  //手机号码长度不是11位
            }
        }


    }

}
