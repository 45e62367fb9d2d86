/*
 * Runs the sub-account login screen. Text watchers copy the main account (phone), sub-account and
 * password fields into SubLoginViewModel, and focus listeners recolour the underline views and
 * hide the error labels. The login button checks the stored values before asking the view model to
 * log in, and an observed LoginSuccess opens MainActivity. The activity is registered under the
 * key "login" in initViews, and that entry is removed after success. Validation reads the view
 * model's values, so the watchers set up in initData must be in place before a tap can pass.
 */
package com.zx.station.page.sub_login

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.base.ActivityViewBindingProperty
import com.zx.station.base.YzActivity
import com.zx.station.base.findRootView
import com.zx.station.bean.LoginSuccess
import com.zx.station.databinding.SubLoginLayoutBinding
import com.zx.station.page.main.MainActivity
import rx.delay
import util.ActivityManager
import util.extended.gone
import util.extended.openKeyBoard
import util.extended.setOnClick
import util.extended.visible

class SubLogin : YzActivity() {

    /**
     * Binds SubLoginLayoutBinding onto the root view found for this activity rather than inflating
     * a new one.
     */
    private val viewBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        SubLoginLayoutBinding.bind(findRootView(activity))
    }

    private val viewModel by viewModels<SubLoginViewModel>()

    override fun getLayoutID(): Int = R.layout.sub_login_layout

    override fun initViews() {
        viewBinding.subLoginToolbar.setBackX(R.drawable.ic_back_dark)
        // Registers this activity under "login" so that the success handler can remove it by the
        // same key.
        ActivityManager.get().addActivity("login",this)
    }

    override fun regObserver() {
        // Only LoginSuccess is handled; other loginState values leave the screen as it is.
        viewModel.loginState.observe(this, {
            when (it) {
                is LoginSuccess -> {
                    //登录成功后跳转主页面
                    startActivity(
                        Intent(
                            this@SubLogin,
                            MainActivity::class.java
                        )
                    )
                    ActivityManager.get().delActivity("login")
                }
            }
        })

        viewBinding.ctLogin.setOnClick {
            // 验证子账号和主账号
            val accoutText = viewModel.subAccount.value?.replace(" ", "")
            // The main account length is checked only when the sub-account is shorter than 4
            // characters. In that case, a phone that is not exactly 11 characters replaces the
            // message with the main-account one: for example, sub-account "ab" with phone
            // "1380013" shows the main-account message. A valid sub-account skips the phone check
            // entirely.
            val accountFlag = if ((accoutText?.length ?: 0) < 4) {
                viewBinding.tvPhoneError.text = "请输入正确的子账号"
                viewBinding.tvPhoneError.visible()
                val accoutText = viewModel.phone.value?.replace(" ", "")
                if((accoutText?.length ?: 0) != 11){
                    viewBinding.tvPhoneError.text = "请输入正确的主账号"
                }
                false
            } else {
                true
            }
            val passwordError = viewModel.password.value
                ?.replace(" ", "")
            //验证密码
            val passwordFlag =
                if ((passwordError?.length ?: 0) < 6) {
                    viewBinding.tvPasswordError.text = "请输入正确的密码"
                    viewBinding.tvPasswordError.visible()
                    false
                } else {
                    true
                }
            if (accountFlag && passwordFlag) {
                viewModel.login()
            }
        }
    }

    override fun initData() {
        viewBinding.edPhone.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Null text is stored as an empty string, which then fails validation as
                    // length 0.
                    viewModel.phone.value = s?.toString() ?: ""
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
            //为当前的手机号码输入框添加格式化观察者
            addTextChangedListener(SubLoginPhoneWatcher(this,SubLoginPhoneChangeListener))
            // Focusing clears the phone error and colours viewPhone with colorAccent; losing focus
            // sets it back to cccccc.
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    viewBinding.tvPhoneError.gone()
                    viewBinding.viewPhone.setBackgroundColor(
                        ContextCompat.getColor(
                            this@SubLogin,
                            R.color.colorAccent
                        )
                    )
                } else {
                    viewBinding.viewPhone.setBackgroundColor(
                        ContextCompat.getColor(
                            this@SubLogin,
                            R.color.cccccc
                        )
                    )
                }
            }
            // The phone field takes focus on start, and the keyboard is opened in a delay callback
            // after the focus request.
            requestFocus()
            delay(1) {
                openKeyBoard()
            }
        }
        viewBinding.edSubAccount.apply {
            addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.subAccount.value = s?.toString() ?: ""
                }

            })
            // Focus on the sub-account field uses the same phone error label and viewPhone
            // underline as the phone field.
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    viewBinding.tvPhoneError.gone()
                    viewBinding.viewPhone.setBackgroundColor(
                        ContextCompat.getColor(
                            this@SubLogin,
                            R.color.colorAccent
                        )
                    )
                } else {
                    viewBinding.viewPhone.setBackgroundColor(
                        ContextCompat.getColor(
                            this@SubLogin,
                            R.color.cccccc
                        )
                    )
                }
            }
        }
        viewBinding.edPassword.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.password.value = s?.toString() ?: ""
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
            // Password focus hides only the password error and recolours viewPassword.
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    viewBinding.tvPasswordError.gone()
                    viewBinding.viewPassword.setBackgroundColor(
                        ContextCompat.getColor(
                            this@SubLogin,
                            R.color.colorAccent
                        )
                    )
                } else {
                    viewBinding.viewPassword.setBackgroundColor(
                        ContextCompat.getColor(
                            this@SubLogin,
                            R.color.cccccc
                        )
                    )
                }
            }
        }
    }
    override fun setStartsBar() {
        // Sets a dark-font status bar on white, with keyboard handling and system window fitting
        // enabled; init applies the settings.
        with(ImmersionBar.with(this)) {
            statusBarDarkFont(true)
            keyboardEnable(true)
            fitsSystemWindows(true)
            statusBarColor(R.color.white)
            init()
        }
    }
}
