/*
 * Robolectric tests for the warehousing screen that records incoming parcels. Each test signs in
 * with its own phone and opens the screen through `Parcels.warehousing`. It then puts parcels in,
 * either from a simulated camera frame or with `Parcels.putIn`, which returns the status text
 * shown. Results are checked both on screen and in the parcels the backend stores for that
 * account. The tests cover repeats, editing the last parcel, pick-up-code rules set on a separate
 * screen, and resubmitting after a backend failure.
 */
package com.zx.station

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zx.station.Parcels.choose
import com.zx.station.Parcels.putIn
import com.zx.station.Parcels.text
import com.zx.station.Parcels.typePhone
import com.zx.station.AppHarness.backend
import com.zx.station.AppHarness.dialog
import com.zx.station.AppHarness.later
import com.zx.station.AppHarness.signIn
import com.zx.station.AppHarness.type
import com.zx.station.AppHarness.waitFor
import com.zx.station.page.warehousing.WarehousingActivity
import backend.StationBackend
import backend.installStock
import backend.parcels
import com.zx.station.bean.WarehousingSuccess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WarehousingTest : AppTest() {

    private fun warehousing(phone: String) = Parcels.warehousing(signIn(phone))

    @Test
    fun parcelScannedFromTheCameraAndItsPhoneTyped() {
        val screen = warehousing("13900000101")
        // `BackCamera.frame` feeds the scan view a frame carrying the number, which appears in the
        // order field once read.
        BackCamera.frame(screen.findViewById<ViewGroup>(R.id.scanView), "75123456789012")
        waitFor { text(screen, R.id.tvOrderNumber).contains("75123456789012") }
        typePhone(screen, "13900000199")
        waitFor { text(screen, R.id.tvHistoricalStatus) == "入库成功" }
        // A fresh station with the default rule gives the first parcel code 1-101.
        assertEquals("1-101", text(screen, R.id.tvHistoricalArticleNumber))
        val parcel = backend().accounts["13900000101"]!!.station.parcels.single()
        // The courier company is never typed; it comes from the number alone.
        assertEquals("中通", parcel.expressCompany)
        assertEquals("13900000199", parcel.phone)
        assertEquals("1-101", parcel.articleNumber)
    }

    @Test
    fun aNumberAlreadyInStockIsARepeat() {
        val screen = warehousing("13900000102")
        assertEquals("入库成功", putIn(screen, "YT1234567890123", "13900000198"))
        assertEquals("重复入库", putIn(screen, "YT1234567890123", "13900000197"))
        val parcel = backend().accounts["13900000102"]!!.station.parcels.single()
        // The repeat keeps the first phone; the second phone is not written.
        assertEquals("13900000198", parcel.phone)
        // A repeat does not use up a pick-up code: the next code is still 1-102.
        assertEquals("1-102", text(screen, R.id.tvAB) + "-" + text(screen, R.id.tvC))
    }

    @Test
    fun aParcelJustPutInIsEdited() {
        val screen = warehousing("13900000103")
        putIn(screen, "SF1234567890", "13900000196")
        later()
        screen.findViewById<View>(R.id.tvEditSingle).performClick()
        AppHarness.idle()
        val phone = dialog()!!.findViewById<EditText>(R.id.edPhone)
        // The prefilled phone is cleared first, so only the new number remains.
        phone.setText("")
        type(phone, "13900000195")
        dialog()!!.findViewById<View>(R.id.tvComplete).performClick()
        waitFor { text(screen, R.id.tvHistoricalPhone) == "13900000195" }
        val parcel = backend().accounts["13900000103"]!!.station.parcels.single()
        assertEquals("13900000195", parcel.phone)
        // Editing the phone leaves the company that was derived from the number unchanged.
        assertEquals("顺丰", parcel.expressCompany)
    }

    @Test
    fun thePickUpCodeFollowsTheChosenRule() {
        val screen = warehousing("13900000104")
        screen.findViewById<View>(R.id.llSelectType).performClick()
        val select = AppHarness.next()
        select.findViewById<View>(R.id.tvA).performClick()
        AppHarness.idle()
        // This chooses the prefix; the next `choose` sets the direction and `tvC` sets the
        // starting number to 205.
        choose("3-")
        later()
        select.findViewById<View>(R.id.tvType).performClick()
        AppHarness.idle()
        choose("递减")
        val c = select.findViewById<EditText>(R.id.tvC)
        c.setText("")
        type(c, "205")
        select.findViewById<View>(R.id.tvComplete).performClick()
        // The selection screen's result is delivered by hand through Robolectric's
        // `receiveResult`; the new rule only reaches the warehousing screen this way.
        shadowOf(screen).receiveResult(select.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        AppHarness.idle()
        putIn(screen, "4312345678901", "13900000194")
        putIn(screen, "4312345678902", "13900000193")
        val codes = backend().accounts["13900000104"]!!.station.parcels.map { it.articleNumber to it.expressCompany }
        // Descending from 205 gives 3-205 and then 3-204, and both numbers map to the same
        // company.
        assertEquals(listOf("3-205" to "韵达", "3-204" to "韵达"), codes)
    }

    @Test
    fun aParcelThatFailedIsSubmittedAgain() {
        val phone = "13900000105"
        val screen = warehousing(phone)
        // The warehousing route is replaced with a 500 failure. `installStock` in `finally`
        // restores the normal routes even if the assert fails, so the resubmit below can succeed.
        backend().route("/inventory/warehousing") { throw StationBackend.Failure(500, "网络异常") }
        try {
            assertEquals("入库失败", putIn(screen, "SF1234567891", "13900000192"))
        } finally {
            backend().installStock()
        }
        // The success prompt and printing read the resubmitted entity, not the failed one.
        var read: String? = null
        // The observer records `putStatus` at the moment the state becomes `WarehousingSuccess`,
        // compared by identity. This shows which entity the success handling reads.
        screen.warehousingViewModel.operationState.observe(screen) {
            if (it === WarehousingSuccess) read = screen.warehousingViewModel.warehousingEntity.value?.putStatus
        }
        later()
        screen.findViewById<View>(R.id.tvReSubmit).performClick()
        waitFor { text(screen, R.id.tvHistoricalStatus) == "入库成功" }
        // If the failed entity had been read, `putStatus` would not be the success value, or
        // `read` would stay null.
        assertEquals("WAREHOUSING_SUCCESS", read)
        assertEquals("13900000192", backend().accounts[phone]!!.station.parcels.single().phone)
    }
}
