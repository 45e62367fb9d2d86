/*
 * Robolectric tests that sign in through AppHarness, drive the main screen's tabs, home dashboard
 * and mine menu, and check what the app shows against the in-process backend. signIn and launch
 * open MainActivity. tab() switches the bottom bar and drains the looper. The assertions then read
 * views, dialogs, toasts and the next started activity. Each test signs in with its own phone
 * number, so the backend accounts it seeds and reads are its own. Tests that change backend-wide
 * state (the release, a route) put it back in a finally block.
 */
package com.zx.station

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.AppRelease
import backend.Parcel
import backend.balance
import backend.balanceOf
import backend.feedbacks
import backend.parcels
import backend.release
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zx.station.AppHarness.backend
import com.zx.station.AppHarness.find
import com.zx.station.AppHarness.tap
import com.zx.station.AppHarness.dialog
import com.zx.station.AppHarness.idle
import com.zx.station.AppHarness.launch
import com.zx.station.AppHarness.later
import com.zx.station.AppHarness.next
import com.zx.station.AppHarness.signIn
import com.zx.station.AppHarness.toastText
import com.zx.station.AppHarness.type
import com.zx.station.AppHarness.waitFor
import com.zx.station.bean.EventMessage
import com.zx.station.page.feedback.FeedbackActivity
import com.zx.station.page.home.HomeFragment
import com.zx.station.page.inventory_management.InventoryManagementActivity
import com.zx.station.page.login.LoginActivity
import com.zx.station.page.main.MainActivity
import com.zx.station.page.mine.AboutActivity
import com.zx.station.page.setting.SoftSettingActivity
import com.zx.station.page.web.WebViewActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserUtil
import java.util.concurrent.CountDownLatch

/** The main screen: tabs, update check, home dashboard, mine tab, settings, feedback, about. */
@RunWith(RobolectricTestRunner::class)
class MainTest : AppTest() {

    /**
     * Setting selectedItemId fires the bottom bar's selection listener the same way a tap would.
     * idle() then runs the queued fragment transaction, so callers can inspect visibility straight
     * after.
     */
    private fun tab(main: Activity, id: Int) {
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = id
        idle()
    }

    /** The TextView under [root] showing exactly [text], if any is shown. */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The tab fragments are shown and hidden rather than replaced. The same HOME_TAG instance
     * survives a round trip to the mine tab.
     */
    @Test
    fun loginLandsOnHomeAndTheTabsKeepTheirState() {
        // signIn returns the main screen as an Activity. The cast reaches supportFragmentManager,
        // which finds fragments by the tags the app gives them.
        val main = signIn("13600000001") as FragmentActivity
        val home = main.supportFragmentManager.findFragmentByTag("HOME_TAG")!!
        assertTrue(home.isVisible)
        // Right after sign-in no dialog is up, so the update check has not raised one for the
        // default release.
        assertNull(dialog())
        tab(main, R.id.tabMine)
        val mine = main.supportFragmentManager.findFragmentByTag("MINE_TAG")!!
        // Both fragments are still attached. Switching tabs only toggles their hidden flag.
        assertTrue(mine.isVisible && home.isHidden)
        tab(main, R.id.tabHome)
        // assertSame, not assertEquals: a new HomeFragment here would mean the tab state was
        // rebuilt.
        assertSame(home, main.supportFragmentManager.findFragmentByTag("HOME_TAG"))
        assertTrue(home.isVisible && mine.isHidden)
    }

    @Test
    fun aRecreatedMainScreenKeepsOneFragmentATab() {
        // A second MainActivity is built from the signed-in screen's intent. setup() takes it
        // through create, start and resume, so it is live before it is recreated.
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("13600000010").intent).setup()
        idle()
        // As after a rotation: the fragment manager brings the tab fragments back.
        main.recreate()
        idle()
        // Switching tabs after the recreate makes the activity look up or add the tab fragments
        // again. This is where a duplicate home fragment would appear.
        tab(main.get(), R.id.tabMine)
        val homes = main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>()
        // If the activity added a new HomeFragment next to the one the fragment manager restored,
        // there would be two of them here.
        assertEquals(1, homes.size)
        assertTrue(homes.single().isHidden)
    }

    @Test
    fun aNewerVersionShowsTheUpdateDialogForcedWhenTheBackendSaysSo() {
        // The release's version is the same as the app's own (the About test expects "1.0.0"), so
        // it must not be offered as an update.
        backend().release = AppRelease("1.0.0", "http://127.0.0.1:1/same.apk", "同一版本")
        try {
            signIn("13600000002")
            // The account appearing in the backend shows that sign-in reached it. The sleep then
            // gives the update check's background reply time to land, because the absence of a
            // dialog cannot be waited for.
            waitFor { backend().accounts["13600000002"] != null }
            Thread.sleep(300); idle()
            assertNull(dialog())
            backend().release = AppRelease("1.2.0", "http://127.0.0.1:1/new.apk", "修复问题", mandatory = true)
            // A fresh main screen runs the update check again, this time against the newer,
            // mandatory release.
            launch()
            waitFor { dialog() != null }
            val update = dialog() as AlertDialog
            assertTrue(AppHarness.texts(update.window!!.decorView).contains("修复问题"))
            // For a mandatory update the negative button is hidden, so the dialog offers no way to
            // decline.
            assertEquals(View.GONE, update.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
            // Back does not dismiss it either. The dialog stays showing.
            update.onBackPressed()
            assertTrue(update.isShowing)
        } finally {
            // Reset even on failure, so later tests do not start with an update dialog.
            backend().release = null
        }
    }

    @Test
    fun homeShowsTodaysCountsFromTheStock() {
        signIn("13600000003")
        val station = backend().accounts["13600000003"]!!.station
        // Two days back, so these parcels fall outside today's counts.
        val yesterday = System.currentTimeMillis() - 86_400_000L * 2
        // Worked counts: YT001 and YT002 are created today, so warehousing is 2. YT004 was taken
        // today, so delivery is 1. YT001, YT002 and YT003 are still in stock, so the total is 3.
        // Of those three, YT001 and YT003 were never noticed, so the notify marker is 2.
        station.parcels.add(Parcel(backend().newId(), "YT001", "13912345678", "1-1-1", 1, "圆通"))
        station.parcels.add(Parcel(backend().newId(), "YT002", "13912345679", "1-1-2", 1, "圆通", noticed = true))
        station.parcels.add(Parcel(backend().newId(), "YT003", "13912345670", "1-1-3", 1, "圆通", createTime = yesterday))
        station.parcels.add(Parcel(backend().newId(), "YT004", "13912345671", "1-1-4", 1, "圆通", createTime = yesterday,
            status = "TAKE_DELIVERY", deliveryTime = System.currentTimeMillis()))
        val main = launch()
        // The counts come from an asynchronous backend call, so the test waits for the total
        // before reading the others.
        waitFor { text(main, R.id.tvTotal) == "3" }
        assertEquals("2", text(main, R.id.tvWarehousing))
        assertEquals("1", text(main, R.id.tvDelivery))
        assertEquals("2", text(main, R.id.tvNotifyMarker))
    }

    @Test
    fun gridItemsOpenTheirScreensAndThePushBadgeShows() {
        val main = signIn("13600000004")
        tap(main, "库存管理")
        assertTrue(next() is InventoryManagementActivity)
        later()
        tap(main, "隐私面单")
        assertEquals("敬请期待", toastText())
        // The home screen listens on the default EventBus. A REPORT_INVENTORY_TIP message adds the
        // "异常件" entry and a USER_REPLY message shows the reply marker.
        EventBus.getDefault().post(EventMessage(true, "REPORT_INVENTORY_TIP"))
        idle()
        assertTrue(find(main.window.decorView, "异常件") != null)
        EventBus.getDefault().post(EventMessage(true, "USER_REPLY"))
        idle()
        assertTrue(main.findViewById<View>(R.id.tvUserReplyMarker).isShown)
    }

    @Test
    fun logoutAsksThenReturnsToLogin() {
        val main = signIn("13600000005")
        tab(main, R.id.tabMine)
        // Logout asks first. Nothing changes until the dialog's tvOk is tapped.
        main.findViewById<View>(R.id.tv_logout).performClick()
        idle()
        assertTrue(AppHarness.texts(dialog()!!.window!!.decorView).contains("亲，您是否要退出本次登录"))
        dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        // Logging out completes asynchronously. awaitNext then waits for the login screen to be
        // started rather than expecting it already queued.
        waitFor { !UserUtil.get().isLogin }
        assertTrue(AppHarness.awaitNext() is LoginActivity)
    }

    @Test
    fun mineShowsTheBalanceAndTheMenuByRole() {
        signIn("13600000006")
        // The balance is set on the backend before launching, so the new main screen fetches 120
        // when the mine tab loads.
        backend().accounts["13600000006"]!!.station.balance.set(120)
        val main = launch()
        tab(main, R.id.tabMine)
        waitFor { text(main, R.id.tv_balance) == "120" }
        assertEquals("账号：13600000006", text(main, R.id.tv_station_phone))
        assertTrue(find(main.window.decorView, "子账号管理") != null)

        // A sub account is added under the same station. Logging out leads to the login screen,
        // and tvSubLogin switches it to the sub-account form.
        backend().addSubAccount("13600000006", "2001", "pass123")
        UserUtil.get().logout()
        val sub = next()
        sub.findViewById<View>(R.id.tvSubLogin).performClick()
        val login = next()
        type(login.findViewById(R.id.ed_phone), "13600000006")
        type(login.findViewById(R.id.ed_sub_account), "2001")
        type(login.findViewById(R.id.ed_password), "pass123")
        login.findViewById<View>(R.id.ctLogin).performClick()
        val subMain = AppHarness.awaitNext()
        tab(subMain, R.id.tabMine)
        waitFor { text(subMain, R.id.tv_balance) == "120" }
        // The sub account sees the station's balance (120) but not the "子账号管理" entry. The "意见反馈"
        // entry is still offered.
        assertTrue(find(subMain.window.decorView, "子账号管理") == null)
        assertTrue(find(subMain.window.decorView, "意见反馈") != null)
    }

    @Test
    fun theMineTabShowsTheCachedBalanceBeforeTheAnswer() {
        val main = signIn("13600000007")
        val station = backend().accounts["13600000007"]!!.station
        station.balance.set(30)
        tab(main, R.id.tabMine)
        // This first load stores 30 as the cached balance that the next screen shows first.
        waitFor { text(main, R.id.tv_balance) == "30" }
        station.balance.set(45)
        val answer = CountDownLatch(1)
        // The balance route blocks on the latch. The second screen therefore has no answer yet and
        // must show the cached 30, not the backend's current 45.
        backend().route("/user/get_balance") { answer.await(); backend().balanceOf(it) }
        try {
            val again = launch()
            tab(again, R.id.tabMine)
            assertEquals("30", text(again, R.id.tv_balance))
            answer.countDown()
            waitFor { text(again, R.id.tv_balance) == "45" }
        } finally {
            // Counted down again in case an assertion failed before release, so the blocked
            // backend call can finish. The default route is then restored.
            answer.countDown()
            backend().route("/user/get_balance") { backend().balanceOf(it) }
        }
    }

    @Test
    fun feedbackIsSentAndAnEmptyOneIsNot() {
        val main = signIn("13600000008")
        tab(main, R.id.tabMine)
        tap(main, "意见反馈")
        val feedback = next() as FeedbackActivity
        val send = feedback.findViewById<TextView>(R.id.cgNext)
        // With the content empty, tapping send leaves the button disabled.
        send.performClick()
        idle()
        assertFalse(send.isEnabled)
        // Whitespace enables the button, but the app rejects it with the "请填写反馈内容" toast and sends
        // nothing.
        type(feedback.findViewById(R.id.ed_content), "   ")
        later()
        send.performClick()
        waitFor { toastText() == "请填写反馈内容" }
        // The field is emptied first, so the content sent is exactly the sentence the last
        // assertion compares.
        feedback.findViewById<TextView>(R.id.ed_content).text = ""
        type(feedback.findViewById(R.id.ed_content), "希望支持批量出库")
        later()
        send.performClick()
        waitFor { feedback.isFinishing }
        assertEquals("您的意见我们已经收到，感谢您的反馈", toastText())
        // Only the real sentence reached the backend. The whitespace-only attempt left no entry.
        assertEquals(listOf("希望支持批量出库"), backend().accounts["13600000008"]!!.station.feedbacks.map { it.content })
    }

    @Test
    fun theTakeCodeSettingIsKeptAndAboutShowsTheVersion() {
        val main = signIn("13600000009")
        tab(main, R.id.tabMine)
        tap(main, "软件设置")
        val settings = next() as SoftSettingActivity
        val switch = settings.findViewById<Switch>(R.id.takeCodeLocation)
        // The setting is off for a new account. After a click, closing the screen and reopening it
        // shows it checked, so the value is stored rather than held by the screen.
        assertFalse(switch.isChecked)
        switch.performClick()
        settings.finish()
        later()
        tap(main, "软件设置")
        assertTrue(next().findViewById<Switch>(R.id.takeCodeLocation).isChecked)

        later()
        tap(main, "关于我们")
        val about = next() as AboutActivity
        assertEquals("1.0.0", text(about, R.id.tvVersion))
        about.findViewById<View>(R.id.tvAgreementPerson).performClick()
        // The agreement link is started from the application context, so its intent is read from
        // the application shadow.
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.extras.toString().contains("protocol.html"))
    }
}
