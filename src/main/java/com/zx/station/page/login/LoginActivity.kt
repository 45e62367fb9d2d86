/*
 * Phone-number login screen: the number field is checked on every edit by
 * LoginViewModel.verifyPhone, whose callbacks switch the login button's enable flag. Tapping login
 * passes that flag to senSmsCode, which either opens CodeActivity with the space-free number or
 * shows an error in tvTip. On start it restores the last saved number and either shows a blocking
 * agreement dialog or focuses the field with the keyboard open.
 */
package com.zx.station.page.login

import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.base.YzActivity
import com.zx.station.base.viewBindingActivity
import com.zx.station.databinding.LoginLauoutBinding
import com.zx.station.page.code.CodeActivity
import com.zx.station.page.splash.AgreementDialog
import com.zx.station.page.sub_login.SubLogin
import com.zx.station.page.web.openWeb
import com.zx.station.ui.view.PhoneNumberTextWatcher

import java.util.concurrent.TimeUnit

import rx.delay

import util.ActivityManager
import util.MMKVUtil
import util.ScreenUtils
import util.extended.Otherwise
import util.extended.WithData
import util.extended.callPhone
import util.extended.openKeyBoard
import util.extended.phoneFormat
import util.extended.setPartialColor

/**
 * 手机号登录页
 */
class LoginActivity : YzActivity(), View.OnClickListener {
    private val viewBinding by viewBindingActivity(LoginLauoutBinding::bind)

    internal val loginViewModel by viewModels<LoginViewModel>()

    override fun setStartsBar() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            keyboardEnable(true)
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
        }.init()
    }

    override fun getLayoutID(): Int = R.layout.login_lauout
    override fun regObserver() {

    }

    override fun initData() {
        ActivityManager.get().addActivity("login", this)
        // Reads the last stored number, empty when none was saved; spaces are removed before
        // phoneFormat reformats it, and the cursor is moved to the end of the result.
        val phoneNumber = MMKVUtil.instance().getString("LOGIN_PHONE", "")
        phoneNumber.replace(Regex(" "), "").phoneFormat().let {
            viewBinding.edPhone.setText(it)
            viewBinding.edPhone.setSelection(it.length)
        }
    }

    override fun initViews() {
        viewBinding.edPhone.isLongClickable = false
        viewBinding.edPhone.setTextIsSelectable(false)
        // Colours the agreement text from index 2 to its end with the accent colour.
        viewBinding.tvAgreement.setPartialColor(2, viewBinding.tvAgreement.text.length, ContextCompat.getColor(this, R.color.colorAccent))
        viewBinding.edPhone.addTextChangedListener(object : PhoneNumberTextWatcher(viewBinding.edPhone, object : PhoneNumberTextWatcher.onTextChangeListener {
            override fun change(s: String?) {
                // Runs on each text change, so the button state always follows the latest input.
                loginViewModel.verifyPhone(phone = s, this@LoginActivity::verifyPhoneSuccess, this@LoginActivity::verifyPhoneFail)
            }
        }) {})

        addOnClick(this, viewBinding.ctLogin, viewBinding.tvAgreement, viewBinding.tvLoginTip, viewBinding.tvSubLogin)

        agreement()
    }

    /**
     * 协议
     */
    private fun agreement() {
        // The flag defaults to true, so the dialog appears until the lambda that stores false has
        // run; the dialog also gets finish and cannot be dismissed by back or outside touch.
        val ext = if (MMKVUtil.instance().getBoolean("forceAgreement", true)) {
            val dialog = AgreementDialog(this, ::finish, { MMKVUtil.instance().setBoolean("forceAgreement", false) })
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.with(ScreenUtils.getScreenWidth())
            dialog.show()
            WithData(Unit)
        } else Otherwise
        when (ext) {
            is Otherwise -> delay(100, TimeUnit.MILLISECONDS) {
                viewBinding.edPhone.requestFocus()
                viewBinding.edPhone.openKeyBoard()
            }
            is WithData<*> -> ext.data
        }
    }

    internal fun verifyPhoneSuccess() {
        // This flag is what onClick later passes to senSmsCode, so it decides between navigating
        // and showing the error.
        viewBinding.ctLogin.enable = true
    }

    internal fun verifyPhoneFail(msg: String) {
        viewBinding.ctLogin.enable = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSubLogin -> startActivity(Intent(this, SubLogin::class.java))
            R.id.tvLoginTip -> callPhone("13000000000")
            R.id.ctLogin -> {
                // The success lambda runs at once inside senSmsCode when the flag is true.
                loginViewModel.senSmsCode(viewBinding.ctLogin.enable, {
                    ActivityManager.get().addActivity("login", this)
                    val intent = Intent(this, CodeActivity::class.java)
                    // Uses the value last stored by a successful verifyPhone, with its spaces
                    // removed.
                    intent.putExtra("phoneNumber", loginViewModel.phoneNumber.value?.replace(" ", ""))
                    startActivity(intent)
                }, {
                    // Failure text is shown in tvTip in a fixed colour.
                    viewBinding.tvTip.text = it
                    viewBinding.tvTip.setTextColor(Color.parseColor("#F15B40"))
                })
            }
            R.id.tvAgreement -> {
                openWeb("https://app.example/web/protocol.html")
            }


        }
    }

}
