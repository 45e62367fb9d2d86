/*
 * Checks the login screen's phone check. An 11-digit number is grouped 3-4-4 as it is typed and
 * enables the button. A 10-digit number, or one beginning with 12, leaves the button disabled, and
 * a click shows the tip.
 */
package com.zx.station

import android.widget.EditText
import android.widget.TextView
import com.zx.station.AppHarness.dialog
import com.zx.station.AppHarness.idle
import com.zx.station.AppHarness.launch
import com.zx.station.ui.view.CusBgTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginPhoneTest : AppTest() {

    /**
     * Each character is appended on its own, so the field's formatting reacts keystroke by
     * keystroke, as it does for a user.
     */
    private fun typeInto(edit: EditText, text: String) = text.forEach { edit.append(it.toString()) }

    @Test
    fun phoneCheckEnablesLoginOnlyForAGoodNumber() {
        val login = launch()
        dialog()!!.findViewById<TextView>(R.id.tvOk).performClick()
        val phone = login.findViewById<EditText>(R.id.ed_phone)
        val button = login.findViewById<CusBgTextView>(R.id.ctLogin)
        val tip = login.findViewById<TextView>(R.id.tvTip)

        typeInto(phone, "13800138000")
        assertEquals("138 0013 8000", phone.text.toString())
        assertTrue(button.enable)

        phone.setText("")
        typeInto(phone, "1380013800")
        assertFalse(button.enable)
        button.performClick()
        idle()
        assertEquals("请输入正确的手机号码", tip.text.toString())

        phone.setText("")
        // Clearing the tip makes the next assertion prove that the second click set it again.
        tip.text = ""
        typeInto(phone, "12000000000")
        assertFalse(button.enable)
        button.performClick()
        idle()
        assertEquals("请输入正确的手机号码", tip.text.toString())
    }
}
