/*
 * Drives the sign-in flows against the harness backend: the SMS code path, a wrong code, the
 * sub-account path, and a token the backend no longer accepts. Codes are read from the backend's
 * record of what it sent, and each test uses its own phone number so that records don't mix.
 */
package com.zx.station

import android.widget.EditText
import android.widget.TextView
import com.zx.station.AppHarness.agree
import com.zx.station.AppHarness.awaitNext
import com.zx.station.AppHarness.backend
import com.zx.station.AppHarness.launch
import com.zx.station.AppHarness.toastText
import com.zx.station.AppHarness.type
import com.zx.station.AppHarness.waitFor
import com.zx.station.page.code.CodeActivity
import com.zx.station.page.login.LoginActivity
import com.zx.station.page.main.MainActivity
import com.zx.station.page.sub_login.SubLogin
import com.zx.station.ui.view.CusBgTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.UserUtil

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    /** Login screen → phone → code screen, which sends the code and starts the countdown. */
    private fun codeScreen(phone: String): CodeActivity {
        val login = launch()
        agree()
        type(login.findViewById(R.id.ed_phone), phone)
        login.findViewById<CusBgTextView>(R.id.ctLogin).performClick()
        val code = awaitNext() as CodeActivity
        // The countdown text and the disabled send button show that the code was requested and
        // that resending is locked.
        waitFor { code.findViewById<TextView>(R.id.tvSendSms).text.contains("秒后") }
        assertFalse(code.findViewById<TextView>(R.id.tvSendSms).isEnabled)
        return code
    }

    @Test
    fun smsCodeLoginReachesMainAndTheNextStartToo() {
        val code = codeScreen("13800138001")
        type(code.findViewById(R.id.edCode), backend().codes["13800138001"]!!)
        code.findViewById<CusBgTextView>(R.id.ctLogin).performClick()
        assertTrue(awaitNext() is MainActivity)
        assertTrue(UserUtil.get().isLogin)
        // A second launch reads the saved user back, so a signed-in app goes from splash straight
        // to the main screen.
        assertTrue(launch() is MainActivity)
    }

    @Test
    fun wrongCodeShowsTheErrorAndStays() {
        val code = codeScreen("13800138002")
        val right = backend().codes["13800138002"]!!
        // Whichever code the backend sent, the typed code differs from it.
        type(code.findViewById(R.id.edCode), if (right == "111111") "222222" else "111111")
        code.findViewById<CusBgTextView>(R.id.ctLogin).performClick()
        waitFor { toastText() == "验证码错误" }
        assertFalse(code.isFinishing)
        assertFalse(UserUtil.get().isLogin)
    }

    @Test
    fun subAccountLogin() {
        backend().addSubAccount("13800138003", "0001", "secret1")
        val login = launch() as LoginActivity
        agree()
        login.findViewById<TextView>(R.id.tvSubLogin).performClick()
        // next rather than awaitNext, because the click starts SubLogin at once, with no network
        // answer to wait for.
        val sub = AppHarness.next() as SubLogin
        type(sub.findViewById(R.id.ed_phone), "13800138003")
        type(sub.findViewById<EditText>(R.id.ed_sub_account), "0001")
        type(sub.findViewById<EditText>(R.id.ed_password), "wrong12")
        sub.findViewById<TextView>(R.id.ctLogin).performClick()
        waitFor { toastText() == "账号或密码错误" }
        // setText replaces the wrong password whole, and later lets the guarded login button take
        // a second click.
        sub.findViewById<EditText>(R.id.ed_password).setText("secret1")
        AppHarness.later()
        sub.findViewById<TextView>(R.id.ctLogin).performClick()
        assertTrue(awaitNext() is MainActivity)
        // A sub-account signs in as a non-admin user.
        assertEquals(false, UserUtil.get().user.isAdmin)
    }

    @Test
    fun anUnknownTokenLogsOutToTheLoginScreen() {
        assertTrue(AppHarness.signIn("13800138004") is MainActivity)
        // The saved user still looks signed in, so launch lands on the main screen. The app drops
        // the user once the backend rejects its token, and then opens the login screen.
        backend().expireTokens()
        assertTrue(launch() is MainActivity)
        waitFor { !UserUtil.get().isLogin }
        assertTrue(awaitNext() is LoginActivity)
    }
}
