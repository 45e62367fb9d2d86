/*
 * Runs the app's pick-up screen end to end. Each test signs in with its own phone number, puts
 * parcels in through the app and opens DeliveryActivity. A number then arrives through a camera
 * frame or is typed by hand, and the test checks both the screen and the backend's parcel record.
 * Native graphics and the JpegYuvImage shadow let the scanned frame become a real JPEG slip photo.
 */
package com.zx.station

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.parcels
import com.zx.station.AppHarness.awaitNext
import com.zx.station.AppHarness.backend
import com.zx.station.AppHarness.dialog
import com.zx.station.AppHarness.later
import com.zx.station.AppHarness.signIn
import com.zx.station.AppHarness.type
import com.zx.station.AppHarness.waitFor
import com.zx.station.Parcels.tap
import com.zx.station.Parcels.text
import com.zx.station.page.delivery.DeliveryActivity
import com.zx.station.page.image.ImageDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Real pixels: the slip photo is made from the camera frame, compressed and shown. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [JpegYuvImage::class])
@RunWith(RobolectricTestRunner::class)
class DeliveryTest : AppTest() {

    // These settings give this test class its own Robolectric sandbox, with its own harness and
    // backend: point the app at this one while here, and back at the other sandbox's afterwards.
    private val hosts = listOf("station.api.host", "station.downloads.host").associateWith { System.getProperty(it) }

    /**
     * JUnit makes a new instance for each test, so hosts holds the properties as they were before
     * this runs. This must run before any sign-in so that the app talks to this sandbox's backend.
     */
    @Before
    fun hostHere() {
        val url = AppHarness.backend().url
        hosts.keys.forEach { System.setProperty(it, url) }
    }

    /**
     * A property that was unset before is cleared rather than set, because System.setProperty
     * rejects a null value.
     */
    @After
    fun hostBack() = hosts.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }

    /** Signs in, puts [parcels] in through the app, and opens the pick-up screen from home. */
    private fun delivery(phone: String, vararg parcels: Pair<String, String>): Pair<Activity, DeliveryActivity> {
        val main = signIn(phone)
        Parcels.putIn(main, *parcels)
        // later lets the guarded home button accept this click after the clicks made while putting
        // parcels in.
        later()
        main.findViewById<View>(R.id.tvToDelivery).performClick()
        val screen = awaitNext() as DeliveryActivity
        // The camera must open and preview before BackCamera.frame can deliver a frame to it.
        BackCamera.showPreview(screen.findViewById(R.id.tvDeliveryScanView))
        return main to screen
    }

    private fun typeNumber(screen: Activity, number: String) {
        // later keeps the manual-entry click from being dropped as a double tap, and idle lets its
        // dialog show before typing.
        later()
        screen.findViewById<View>(R.id.tvOrderNumberManual).performClick()
        AppHarness.idle()
        type(dialog()!!.findViewById(R.id.edOddNumber), number)
        dialog()!!.findViewById<View>(R.id.tvComplete).performClick()
    }

    /**
     * endsWith is used because the row's number text may carry other text before the number.
     */
    private fun shown(screen: Activity, number: String) =
        screen.findViewById<View>(R.id.llContentItem).isShown && text(screen, R.id.tvHistoricalOrderNumber).endsWith(number)

    @Test
    fun pickUpFromACameraFrameUploadsTheSlipPhoto() {
        val (_, screen) = delivery("13900000201", "75100000000001" to "13900000291")
        // The scanned frame carries, as CODE-128, the same number that was put in.
        BackCamera.frame(screen.findViewById<ViewGroup>(R.id.tvDeliveryScanView), "75100000000001")
        waitFor { shown(screen, "75100000000001") }
        assertEquals("出库成功", text(screen, R.id.tvHistoricalStatus))
        val parcel = backend().accounts["13900000201"]!!.station.parcels.single()
        assertEquals("TAKE_DELIVERY", parcel.status)
        // A slip URL on the record shows that the photo made from the frame was uploaded.
        assertNotNull(parcel.numImgUrl)

        // On a scanned pick-up, the remark button opens the slip photo; the wait below covers
        // loading the image from the backend.
        later()
        screen.findViewById<View>(R.id.tvRemark).performClick()
        val image = awaitNext() as ImageDetailActivity
        waitFor { (image.findViewById<ImageView>(R.id.ivImg).drawable as? BitmapDrawable)?.bitmap != null }
        assertEquals("快递单号: 75100000000001", text(image, R.id.tvOddNumber))
    }

    @Test
    fun aNumberNotInStockIsPutInAndTakenOutAtOnce() {
        val (_, screen) = delivery("13900000202")
        typeNumber(screen, "SF9000000001")
        // The number is not in stock, so the app asks before going on; the dialog that names the
        // number is confirmed with its OK button.
        waitFor { dialog()?.findViewById<TextView>(R.id.tvContent)?.text?.contains("SF9000000001") == true }
        dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        waitFor { shown(screen, "SF9000000001") }
        val parcel = backend().accounts["13900000202"]!!.station.parcels.single()
        assertEquals("TAKE_DELIVERY", parcel.status)
        // The company is told from the SF prefix, as CourierJudgeTest checks.
        assertEquals("顺丰", parcel.expressCompany)
    }

    @Test
    fun aPickUpIsRevoked() {
        val (_, screen) = delivery("13900000203", "SF9000000002" to "13900000292")
        typeNumber(screen, "SF9000000002")
        waitFor { shown(screen, "SF9000000002") }
        later()
        // The revoke is checked on screen by the result row hiding, and in the backend record
        // below.
        screen.findViewById<View>(R.id.tvRevoke).performClick()
        waitFor { !screen.findViewById<View>(R.id.llContentItem).isShown }
        val parcel = backend().accounts["13900000203"]!!.station.parcels.single()
        assertEquals("ENTRY", parcel.status)
        assertNull(parcel.deliveryTime)
    }

    @Test
    fun aReturnToTheCourierKeepsItsRemark() {
        val main = signIn("13900000204")
        Parcels.putIn(main, "YT9000000003" to "13900000293")
        // The user scrolls home's grid down to its second row.
        val grid = main.findViewById<RecyclerView>(R.id.homeOperation)
        // Scrolling only records the position. Measuring and laying the grid out at its current
        // size brings the row with the return entry into the view tree, so tap can find it.
        grid.scrollToPosition(5)
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(grid.height, View.MeasureSpec.EXACTLY))
        grid.layout(grid.left, grid.top, grid.right, grid.bottom)
        tap(grid, "退件出库")
        val screen = awaitNext() as DeliveryActivity
        typeNumber(screen, "YT9000000003")
        waitFor { shown(screen, "YT9000000003") }
        later()
        screen.findViewById<View>(R.id.tvRemark).performClick()
        AppHarness.idle()
        type(dialog()!!.findViewById(R.id.edPhone), "外包装破损")
        dialog()!!.findViewById<View>(R.id.tvComplete).performClick()
        waitFor { AppHarness.toastText() == "备注成功" }
        val parcel = backend().accounts["13900000204"]!!.station.parcels.single()
        assertEquals("REFUND_DELIVERY", parcel.status)
        assertEquals("外包装破损", parcel.remark)
        // This return was typed rather than scanned, and it keeps no slip photo.
        assertNull(parcel.numImgUrl)
    }
}
