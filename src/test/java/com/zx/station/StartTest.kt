/*
 * Launches the app as a new user and checks the agreement dialog on the login screen. Accepting it
 * closes the dialog, moves focus to the phone field, and keeps the dialog from coming back on the
 * next launch. Declining it finishes the login activity. Both tests drive the UI through
 * AppHarness's launch, dialog and idle helpers.
 */
package com.zx.station

import android.view.View
import android.widget.TextView
import com.zx.station.AppHarness.dialog
import com.zx.station.AppHarness.idle
import com.zx.station.AppHarness.launch
import com.zx.station.page.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun newUserLandsOnLoginWithAgreementAndAgreeingKeepsItAway() {
        val login = launch()
        assertTrue(login is LoginActivity)
        val agreement = dialog()!!
        agreement.findViewById<TextView>(R.id.tvOk).performClick()
        idle()
        assertFalse(agreement.isShowing)
        // Runs main-looper tasks due within the next 200 ms, so delayed work posted after the
        // dialog closes runs before focus is checked.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        assertTrue(login.findViewById<View>(R.id.ed_phone).hasFocus())

        login.finish()
        val again = launch()
        assertTrue(again is LoginActivity)
        // Another dialog may still show here; the check fails only if the showing one contains
        // tvContentSendSms.
        assertNull(dialog()?.takeIf { it.findViewById<View>(R.id.tvContentSendSms) != null })
    }

    @Test
    fun decliningTheAgreementClosesTheApp() {
        val login = launch()
        dialog()!!.findViewById<TextView>(R.id.tvCancel).performClick()
        idle()
        assertTrue(login.isFinishing)
    }
}
