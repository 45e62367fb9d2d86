/*
 * Drives the station side of the app under Robolectric against the backend reached through
 * backend(). It covers adding and disabling a sub-account, opening and closing a collection
 * service, refusing an incomplete station form, and editing an approved station so it goes back to
 * audit. Each test signs a phone in, seeds backend state where needed, then taps views and waits
 * with waitFor until the screen or the backend shows the effect. Screens started for a result are
 * answered by hand with shadowOf(...).receiveResult, because Robolectric does not pass results
 * between activities by itself.
 */
package com.zx.station

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StationData
import backend.data
import backend.stationCodes
import backend.openCollections
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zx.station.AppHarness.backend
import com.zx.station.AppHarness.find
import com.zx.station.AppHarness.tap
import com.zx.station.AppHarness.dialog
import com.zx.station.AppHarness.idle
import com.zx.station.AppHarness.later
import com.zx.station.AppHarness.next
import com.zx.station.AppHarness.signIn
import com.zx.station.AppHarness.toastText
import com.zx.station.AppHarness.type
import com.zx.station.AppHarness.waitFor
import com.zx.station.page.collection_manage.CollectionManageActivity
import com.zx.station.page.collection_manage.agreement.CollectionAgreementActivity
import com.zx.station.page.collection_manage.station_info.StationInfoActivity
import com.zx.station.page.sub_account.SubAccountMangeActivity
import com.zx.station.page.sub_account.add.AddSubActivity
import com.zx.station.page.sub_login.SubLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.zx.station.page.map.MapSelectActivity
import android.widget.ListView
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserUtil

/** Station info, parcel collection (代收) and sub-accounts. */
@RunWith(RobolectricTestRunner::class)
class StationTest : AppTest() {

    /**
     * Writes a complete station record with status PASS straight into the account's backend data,
     * skipping the form and the audit. The account must already be in backend().accounts, or the
     * !! throws; each caller signs the phone in first.
     */
    private fun passedStation(phone: String, name: String) {
        val admin = backend().accounts[phone]!!
        admin.station.data = StationData(backend().newId(), admin.id, phone, System.currentTimeMillis()).apply {
            this.name = name; contactName = "王五"; contactPhone = phone; province = "浙江省"; city = "杭州市"
            area = "西湖区"; detail = "文三路1号"; storeImgUrl = "door.jpg"; idCardFrontUrl = "f.jpg"; idCardBackUrl = "b.jpg"
            status = "PASS"
        }
    }

    /**
     * Builds the activity and runs it through create, start and resume with Robolectric, bypassing
     * the app's own navigation; the intent names the class, so the activity sees an ordinary
     * launch intent.
     */
    private fun <T : Activity> start(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    @Test
    fun aSubAccountIsAddedThenDisabledAndItsLoginRefused() {
        val main = signIn("13600000021")
        // Setting selectedItemId switches to the Mine tab as a user tap on it would.
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.tabMine
        idle()
        tap(main, "子账号管理")
        val manage = next() as SubAccountMangeActivity
        manage.findViewById<View>(R.id.btAddSubAccount).performClick()
        val add = next() as AddSubActivity
        fun field(id: Int) = add.findViewById<View>(id).findViewById<EditText>(R.id.ed_content)
        // The sub-account number is pre-filled, not typed; it must be 1001, which is also the
        // suffix of the backend key checked further down.
        assertEquals("1001", field(R.id.ed_sub_account).text.toString())
        type(field(R.id.ed_sub_name), "小李")
        type(field(R.id.ed_station_password), "abc123")
        type(field(R.id.ed_station_again_password), "abc123")
        add.findViewById<View>(R.id.btn_complete).performClick()
        // The add screen finishes only after the backend has accepted the new sub-account.
        waitFor { add.isFinishing }
        assertEquals("创建成功", toastText())
        val result = shadowOf(add)
        // The add screen's result code and intent are handed to the manage screen's
        // onActivityResult by hand, matched to the request it started, so the list reloads.
        shadowOf(manage).receiveResult(shadowOf(manage).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent)
        waitFor { find(manage.window.decorView, "小李") != null }

        tap(manage, "禁用账号")
        dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        waitFor { find(manage.window.decorView, "解封账号") != null }
        // Sub-accounts are keyed in the backend as the admin phone, "#", then the sub-account
        // number.
        assertTrue(backend().accounts["13600000021#1001"]!!.disabled)

        UserUtil.get().logout()
        // Logging out opens a new screen, and the sub-account login is reached from it.
        next().findViewById<View>(R.id.tvSubLogin).performClick()
        val login = next() as SubLogin
        type(login.findViewById(R.id.ed_phone), "13600000021")
        type(login.findViewById(R.id.ed_sub_account), "1001")
        type(login.findViewById(R.id.ed_password), "abc123")
        login.findViewById<View>(R.id.ctLogin).performClick()
        // A disabled sub-account is refused with this toast, and the user stays signed out.
        waitFor { toastText() == "该子账号已被禁用" }
        assertFalse(UserUtil.get().isLogin)
    }

    @Test
    fun collectionIsOpenedAfterAgreeingAndClosedAgain() {
        signIn("13500000701")
        passedStation("13500000701", "文三驿站")
        // The status text and rows depend on two backend answers, so the screen is started only
        // after the PASS station is seeded.
        val manage = start(CollectionManageActivity::class.java)
        // The rows carry the station (/post_station/info) to the agreement screen: wait for both answers.
        fun loaded(screen: Activity, row: String) = find(screen.window.decorView, row) != null &&
            screen.findViewById<TextView>(R.id.tv_station_name).text.toString() == "驿站名称：文三驿站"
        waitFor { loaded(manage, "去开通") }
        tap(manage, "中通代收")
        // Tapping a row not yet opened asks for confirmation first; confirming opens the agreement
        // screen.
        dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        val agreement = next() as CollectionAgreementActivity
        later()
        // The service's name runs down the left column, its detail fills the right one.
        assertNotNull(find(agreement.window.decorView, "中\n通\n代\n收\n"))
        assertNotNull(find(agreement.window.decorView, "开通后，中通快递员派送到本站的快件入库时自动完成代收"))
        agreement.findViewById<View>(R.id.tv_resend).performClick()
        // Submitting before the consent row is ticked is refused with a toast.
        assertEquals("请勾选我已阅读并同意", toastText())
        agreement.findViewById<View>(R.id.llSelectAll).performClick()
        later()
        agreement.findViewById<View>(R.id.tv_resend).performClick()
        waitFor { agreement.isFinishing }
        // Opening stores the service id 1 in the station's open collections, and the set must hold
        // exactly that id.
        assertEquals(setOf(1), backend().accounts["13500000701"]!!.station.openCollections)

        // A fresh manage screen reloads from the backend; the row now reads 已开通, and tapping it
        // goes straight to the agreement with no confirm dialog.
        val again = start(CollectionManageActivity::class.java)
        waitFor { loaded(again, "已开通") }
        tap(again, "中通代收")
        val opened = next() as CollectionAgreementActivity
        // The same button turns into 关闭代收 once the opened state has loaded, so the test waits for
        // that text before tapping.
        waitFor { opened.findViewById<TextView>(R.id.tv_resend).text.toString() == "关闭代收" }
        opened.findViewById<View>(R.id.tv_resend).performClick()
        waitFor { opened.isFinishing }
        assertTrue(backend().accounts["13500000701"]!!.station.openCollections.isEmpty())
    }

    @Test
    fun aStationWithoutItsFieldsIsNotSent() {
        signIn("13600000023")
        val manage = start(CollectionManageActivity::class.java)
        // A station with no data offers this status text as its way into the form.
        waitFor { manage.findViewById<TextView>(R.id.tv_status).text.toString() == "完善驿站信息" }
        manage.findViewById<View>(R.id.tv_status).performClick()
        val info = next() as StationInfoActivity
        fun field(id: Int) = info.findViewById<View>(id).findViewById<EditText>(R.id.ed_content)
        type(field(R.id.edStationName), "新驿站")
        info.findViewById<View>(R.id.btn_complete).performClick()
        idle()
        // Only the name is filled: submitting marks the missing contact name and door photo as
        // errors, opens no code dialog, and stores nothing in the backend.
        assertTrue(info.findViewById<View>(R.id.edUserName).findViewById<View>(R.id.tv_error).isShown)
        assertTrue(info.findViewById<View>(R.id.tv_front_door_error).isShown)
        assertNull(dialog())
        assertNull(backend().accounts["13600000023"]!!.station.data)
    }

    @Test
    fun theAdminEditsThePassedStationAndItGoesBackToAudit() {
        val main = signIn("13600000024")
        passedStation("13600000024", "文二驿站")
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.tabMine
        // Waits until the Mine tab has loaded the seeded station before opening it.
        waitFor { main.findViewById<TextView>(R.id.tvStationName).text.toString() == "文二驿站" }
        main.findViewById<View>(R.id.llStationInfo).performClick()
        val look = AppHarness.awaitNext() as StationInfoActivity
        // The first screen only shows the station; its status control opens a second, editable
        // StationInfoActivity.
        look.findViewById<View>(R.id.tv_status).performClick()
        val edit = next() as StationInfoActivity
        val name = edit.findViewById<View>(R.id.edUserName).findViewById<EditText>(R.id.ed_content)
        // The form is pre-filled from the PASS data seeded above.
        assertEquals("王五", name.text.toString())
        name.setText("赵六")
        // Location permissions are granted before the map picker opens, so no permission prompt
        // interrupts it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        edit.findViewById<View>(R.id.edCity).performClick()
        val map = next() as MapSelectActivity
        map.findViewById<View>(R.id.llSelectCity).performClick()
        val regions = dialog()!!
        // Walks province, city, district and street in the region dialog. Each step searches for
        // the list again and clicks the row whose adapter item equals the name; first() throws if
        // a level lacks that name.
        for (region in listOf("浙江省", "杭州市", "余杭区", "五常街道")) {
            val list = listIn(regions.window!!.decorView)
            val at = (0 until list.adapter.count).first { list.adapter.getItem(it) == region }
            list.performItemClick(null, at, at.toLong())
        }
        map.findViewById<EditText>(R.id.edDetail).setText("文一西路8号")
        map.findViewById<View>(R.id.btnComplete).performClick()
        // The map screen's result is passed back to the editing screen by hand, with the map's own
        // intent as the request.
        shadowOf(edit).receiveResult(map.intent, Activity.RESULT_OK, shadowOf(map).resultIntent)
        later()
        // The door photo, picked from the album through the system picker.
        val photo = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "door.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        edit.findViewById<View>(R.id.iv_select_front_door).performClick()
        idle()
        (find(dialog()!!.window!!.decorView, "相册")!!.parent as View).performClick()
        idle()
        val pick = shadowOf(edit).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // The system picker is answered with a file URI for the photo written above.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        later()
        edit.findViewById<View>(R.id.btn_complete).performClick()
        // Submitting asks the backend for a code for the admin phone. The test reads that code
        // from stationCodes and types it into the code dialog.
        waitFor { backend().accounts["13600000024"]!!.station.stationCodes["13600000024"] != null }
        val code = backend().accounts["13600000024"]!!.station.stationCodes["13600000024"]!!
        dialog()!!.findViewById<EditText>(R.id.edCode).setText(code)
        dialog()!!.findViewById<View>(R.id.tvComplete).performClick()
        waitFor { edit.isFinishing }
        val data = backend().accounts["13600000024"]!!.station.data!!
        assertEquals("赵六", data.contactName)
        // Any edit to a passed station puts it back to WAIT_AUDIT.
        assertEquals("WAIT_AUDIT", data.status)
        assertEquals("余杭区", data.area)
        assertEquals("文一西路8号", data.detail)
        assertTrue(data.storeImgUrl.endsWith("-door.jpg"))
        // The uploaded file is fetched back over HTTP from the host in the station.api.host system
        // property, and its bytes must match the picked photo.
        assertTrue(java.net.URL(System.getProperty("station.api.host") + "/files/" + data.storeImgUrl).readBytes().contentEquals(photo.readBytes()))
    }

    /**
     * Depth-first search for the first ListView under view. A leaf that is neither a ListView nor
     * a ViewGroup makes the cast throw, which runCatching turns into a miss; if nothing is found,
     * firstNotNullOf throws NoSuchElementException.
     */
    private fun listIn(view: View): ListView =
        view as? ListView ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { listIn(view.getChildAt(it)) }.getOrNull() }
}
