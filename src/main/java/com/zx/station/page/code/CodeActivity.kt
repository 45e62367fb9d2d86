/*
 * Runs the SMS verification-code login screen: it takes the phone number from the intent, requests
 * a code as soon as the screen opens, and logs in through CodeViewModel. The view model keeps the
 * phone and the last accepted code, so the text watcher must accept a code before a login click
 * sends it. This activity observes the loginState LiveData and opens MainActivity when a login
 * succeeds. A 60-second countdown locks the resend button, and it starts only after a send
 * succeeds.
 */
package com.zx.station.page.code

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.rxutil2.rxjava.DisposablePool
import com.zx.station.R
import com.zx.station.base.ActivityViewBindingProperty
import com.zx.station.base.YzActivity
import com.zx.station.base.findRootView
import com.zx.station.bean.LoginState
import com.zx.station.bean.LoginSuccess
import com.zx.station.databinding.CodeLayoutBinding
import com.zx.station.page.main.MainActivity
import com.zx.station.page.web.openWeb
import rx.addPool
import rx.countDown
import util.ActivityManager
import util.extended.setPartialColor
import util.toast

class CodeActivity : YzActivity(), View.OnClickListener {

    override fun getLayoutID(): Int {
        return R.layout.code_layout
    }

    private val mViewModel: CodeViewModel by viewModels()

    private val viewBinding: CodeLayoutBinding by ActivityViewBindingProperty { activity: CodeActivity ->
        CodeLayoutBinding.bind(findRootView(activity))
    }

    override fun setStartsBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .init()
    }


    override fun initData() {
        // Registers under the "login" tag so that the success branch in regObserver can drop it
        // with delActivity using the same tag.
        ActivityManager.get().addActivity("login",this)
        // A missing extra leaves the phone empty, and the send request below still goes out with
        // that empty value.
        mViewModel.phone = intent?.getStringExtra("phoneNumber") ?: ""
        viewBinding.tvTopTip.text = "验证码已发送至手机 ${mViewModel.phone}"
        // The fixed prefix is nine characters plus a space, so starting at index 10 highlights
        // just the phone number through the end of the text.
        viewBinding.tvTopTip.setPartialColor(
            10,
            viewBinding.tvTopTip.text.length,
            ContextCompat.getColor(this, R.color.colorAccent)
        )
        // The countdown starts only when the send succeeds; on failure the error text is toasted
        // and resend stays available.
        mViewModel.senSmsCode({
            countDown()
        }, {
            it.toast()
        })
    }

    override fun initViews() {
        viewBinding.codeToolBar.run {
            setBackX(R.drawable.ic_back_dark)

        }
        viewBinding.run {
            addOnClick(this@CodeActivity, tvSendSms, ctLogin, tvAgreement)
        }
        viewBinding.tvAgreement.setPartialColor(
            2,
            viewBinding.tvAgreement.text.length,
            ContextCompat.getColor(this, R.color.colorAccent)
        )
        viewBinding.edCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Recomputed on every edit. When verifyCode accepts a value it also stores it, so
                // a later invalid edit disables the button but leaves the last valid code stored.
                viewBinding.ctLogin.enable = mViewModel.verifyCode(s?.toString())
            }

        })
    }

    override fun regObserver() {

        mViewModel.loginState.observe(this, Observer<LoginState> {
            when (it) {
                is LoginSuccess -> {
                    startActivity(Intent(this, MainActivity::class.java))
                    ActivityManager.get().delActivity("login")
                }
                else -> {

                }
            }
        })
    }


    private fun countDown() {
        // Each tick disables resend and shows the seconds left, and completion enables it again.
        // The subscription is pooled under the class name so onDestroy can remove it by the same
        // key.
        addPool(countDown(60, {
           viewBinding.tvSendSms.isEnabled = false
            viewBinding.tvSendSms.setTextColor(Color.parseColor("#ffbbbbbb"))
            viewBinding.tvSendSms.text = "${it}秒后 重发验证码"
        }, {
           viewBinding.tvSendSms.isEnabled = true
           viewBinding.tvSendSms.text = "重发验证码"
            viewBinding.tvSendSms.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        }), javaClass.name)
    }

    override fun onDestroy() {
        DisposablePool.get().remove(javaClass.name)
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvSendSms -> {
                mViewModel.senSmsCode({
                   countDown()

                }, {
                    it.toast()
                })
            }
            R.id.ctLogin -> {
                // This flag keeps a stale stored code from being sent, since login reads the view
                // model's code, not the field text.
                if (viewBinding.ctLogin.enable) {
                    mViewModel.login()
                } else {
                    viewBinding.tvTip.text = "请输入正确的验证码"
                }
            }
            R.id.tvAgreement -> {
                openWeb("https://app.example/web/protocol.html")
            }
            else -> {
            }
        }
    }
}
