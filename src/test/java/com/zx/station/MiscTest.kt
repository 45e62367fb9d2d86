/*
 * Robolectric tests for features reached from the signed-in main screen: blacklist, scan-to-dial,
 * data sync, customer service, the in-app web bridge, push, crash capture and the printer flag.
 * Each test drives the UI through AppHarness. It then checks the result in up to three places: the
 * backend's station records, app-wide singletons (BlackListManage, MMKVUtil, App), and Android
 * shadows (started activities and services, notifications, the clipboard). rows, customerService
 * and js are shared steps. js reaches the web page bridge by reflection, calling it the way page
 * script would.
 */
package com.zx.station

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Parcel
import backend.blacklist
import backend.parcels
import backend.pushId
import com.zx.station.AppHarness.backend
import com.zx.station.AppHarness.find
import com.zx.station.AppHarness.tap
import com.zx.station.AppHarness.idle
import com.zx.station.AppHarness.later
import com.zx.station.AppHarness.next
import com.zx.station.AppHarness.signIn
import com.zx.station.AppHarness.texts
import com.zx.station.AppHarness.toastText
import com.zx.station.AppHarness.type
import com.zx.station.AppHarness.waitFor
import com.zx.station.page.blacklist.BlackListActivity
import com.zx.station.page.data_synchronization.DataSyncActivity
import com.zx.station.util.BlackListManage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.MMKVUtil
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.jpush.android.api.JPushInterface
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import com.zx.station.AppHarness.launch
import com.zx.station.base.App
import com.zx.station.crash.CrashService
import com.zx.station.page.mine.CustomerServiceActivity
import com.zx.station.page.scan_dial.ScanDialPhoneActivity
import com.zx.station.page.scan_dial.ZPhoneView
import com.zx.station.page.web.WebViewActivity
import com.zx.station.push.PushReceiver
import com.zx.station.push.PushTranActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserUtil
import util.DeviceUtil
import util.rxpermissions.RxPermissionActivity
import java.io.File
import java.util.Calendar

/** Blacklist, scan-to-dial, data sync, customer service, in-app web, push, crash capture, printer state. */
@RunWith(RobolectricTestRunner::class)
class MiscTest : AppTest() {

    /**
     * Only the children the RecyclerView has laid out are read, so the result is what is on
     * screen. For example, one added number gives listOf(listOf("13812345678")).
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    @Test
    fun blacklistAddsAndRemovesANumberAndWarehousingsCopyFollows() {
        val main = signIn("13500000001")
        tap(main, "客户管理")
        val screen = next() as BlackListActivity
        val edit = screen.findViewById<EditText>(R.id.editSearchKey)
        val list = screen.findViewById<RecyclerView>(R.id.recList)
        // Seven digits are refused with a toast before any request is made. The later eleven-digit
        // number is accepted.
        type(edit, "1381234")
        screen.findViewById<View>(R.id.tvSearchRecord).performClick()
        assertEquals("请输入正确的手机号码", toastText())
        later()
        edit.setText("")
        type(edit, "13812345678")
        screen.findViewById<View>(R.id.tvSearchRecord).performClick()
        waitFor { rows(list) == listOf(listOf("13812345678")) }
        assertEquals("已加入号码（1）", screen.findViewById<TextView>(R.id.tvRecommend).text.toString())
        assertEquals("", edit.text.toString())
        // The local blacklist also answers for the number written with spaces, so lookups match
        // however the number is spaced.
        assertTrue(BlackListManage.instance().contains("138 1234 5678"))

        list.getChildAt(0).findViewById<View>(R.id.img_delete_phone).performClick()
        // Deleting has to clear both the backend's station list and the local copy. The wait
        // covers both, since the removal is asynchronous.
        waitFor { backend().accounts["13500000001"]!!.station.blacklist.isEmpty() && !BlackListManage.instance().contains("13812345678") }
        // An empty list shows a single placeholder row, and the counter line is hidden.
        waitFor { rows(list) == listOf(listOf("暂无黑名单号码")) }
        assertFalse(screen.findViewById<View>(R.id.tvRecommend).isShown)
    }

    @Test
    fun dataSyncListsReportsAndReuploadsTheFailedOnes() {
        val main = signIn("13500000002")
        val station = backend().accounts["13500000002"]!!.station
        // Each parcel is shaped for one tab: YT1001 has a full phone (entry success), YT1002 a
        // masked phone (upload fail), YT1003 is delivered (delivery success), and XX1004 lacks the
        // last two fields (not uploaded).
        station.parcels.add(Parcel(backend().newId(), "YT1001", "13912345678", "1-1-1", 1, "圆通"))
        val hidden = Parcel(backend().newId(), "YT1002", "139****5679", "1-1-2", 1, "圆通")
        station.parcels.add(hidden)
        station.parcels.add(Parcel(backend().newId(), "YT1003", "13912345670", "1-1-3", 1, "圆通",
            createTime = System.currentTimeMillis() - 60_000, status = "TAKE_DELIVERY", deliveryTime = System.currentTimeMillis()))
        station.parcels.add(Parcel(backend().newId(), "XX1004", "13912345671", "1-1-4", null, null))
        // This raises the home badge first, so opening the sync screen can be seen to clear it.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.zx.station.bean.EventMessage(true, "REPORT_INVENTORY_TIP"))
        idle()
        assertTrue(find(main.window.decorView, "异常件") != null)

        tap(main, "数据同步")
        val sync = next() as DataSyncActivity
        // Opening the screen clears the home screen's badge.
        assertFalse(MMKVUtil.instance().getBoolean("REPORT_INVENTORY_TIP", true))
        assertTrue(find(main.window.decorView, "异常件") == null)

        val pager = sync.findViewById<ViewPager>(R.id.viewPage)
        // The page is found by its fragment's "param" argument, not by pager position alone. Index
        // 0 to 3 maps to uploadFail, entrySuccess, deliverySuccess and notUpload in that order.
        fun page(i: Int): View {
            pager.setCurrentItem(i, false)
            idle()
            return (sync as FragmentActivity).supportFragmentManager.fragments
                .first { it.arguments?.getParcelable<com.zx.station.bean.DataSyncParam>("param") == listOf(
                    com.zx.station.bean.DataSyncParam.uploadFail(), com.zx.station.bean.DataSyncParam.entrySuccess(),
                    com.zx.station.bean.DataSyncParam.deliverySuccess(), com.zx.station.bean.DataSyncParam.notUpload())[i] }.requireView()
        }
        // All text of the page's list is joined, so a tracking number can be searched for in one
        // string.
        fun shown(i: Int): String = texts(page(i).findViewById(R.id.rec_list)).joinToString(" ")

        waitFor { shown(0).contains("YT1002") }
        assertFalse(shown(0).contains("YT1001"))
        waitFor { shown(1).contains("YT1001") }
        assertFalse(shown(1).contains("YT1002"))
        waitFor { shown(2).contains("YT1003") }
        waitFor { shown(3).contains("XX1004") }
        // The not-uploaded page groups by day, and its header counts XX1004 as today's one entry.
        assertTrue(texts(page(3)).contains("今天（1）"))

        // Once the phone is complete, re-uploading clears the failure.
        hidden.phone = "13912345679"
        // hidden is the same object the station's parcel list holds. Completing its phone above
        // therefore changes what the backend sees on re-upload.
        page(0).findViewById<View>(R.id.tv_re_upload).performClick()
        waitFor { !shown(0).contains("YT1002") }
    }

    @Test
    fun aScannedPhoneIsDialled() {
        val main = signIn("13500000003")
        // The permissions are granted up front, so the permission screen the call path opens finds
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE)
        tap(main, "扫描拨号")
        val screen = next() as ScanDialPhoneActivity
        // Before a number is read, the call button dials nothing.
        screen.findViewById<View>(R.id.ctCall).performClick()
        idle()
        // Nothing was started because no number has been read yet.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        later()
        // The OCR stand-in reads nothing from the camera, so the number arrives as the OCR would hand it over.
        screen.findViewById<ZPhoneView>(R.id.mPhoneView).onScanPhoneListener!!.invoke("13912345678")
        idle()
        assertEquals("13912345678", screen.findViewById<TextView>(R.id.tvPhone).text.toString())
        assertTrue(screen.findViewById<View>(R.id.ll_success).isShown)
        screen.findViewById<View>(R.id.ctCall).performClick()
        // Calling goes through RxPermissionActivity, which starts ACTION_CALL with the tel: URI
        // and then finishes.
        val asking = next()
        assertTrue(asking is RxPermissionActivity)
        val call = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:13912345678", call.dataString)
        assertTrue(asking.isFinishing)

        // Cleared, the call button does nothing until the next number.
        later()
        // Deleting the number returns the call button to doing nothing. tvRecord opens
        // ACTION_DIAL, which needs no number.
        screen.findViewById<View>(R.id.iv_delete).performClick()
        screen.findViewById<View>(R.id.ctCall).performClick()
        idle()
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        screen.findViewById<View>(R.id.tvRecord).performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }

    private fun customerService(phone: String): Activity {
        val main = signIn(phone)
        // Setting the bottom bar's item switches to the mine tab, as the tab() step in the
        // main-screen tests does. idle() commits the fragment change before tapping.
        main.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = R.id.tabMine
        idle()
        tap(main, "联系客服")
        return next()
    }

    @Test
    fun customerServiceHelpPhoneWechatChatAndIncomingMessage() {
        val screen = customerService("13500000004")
        assertTrue(screen is CustomerServiceActivity)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)

        tap(screen, "短信和群呼电话是怎么收费的？")
        val web = next() as WebViewActivity
        // A help question opens WebViewActivity on the backend's page for that topic, checked
        // through the web view shadow's last loaded URL.
        assertEquals(backend().url + "/web/cost_explain.html", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        screen.findViewById<View>(R.id.cardPhone).performClick()
        idle()
        val now = Calendar.getInstance()
        // The check is in minutes since midnight: 540 is 09:00 and 1200 is 20:00, both included.
        // At 20:00 the call goes ahead; at 20:01 only the toast appears.
        if (now[Calendar.HOUR_OF_DAY] * 60 + now[Calendar.MINUTE] in 540..1200) {
            // Within hours, an activity carrying the phoneNumber extra starts first, and then the
            // tel: intent.
            assertEquals("13000000000", next().intent.getStringExtra("phoneNumber"))
            assertEquals("tel:13000000000", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        } else {
            assertEquals("亲 太晚了 请工作时间再拨打客服电话", toastText())
        }
        later()
        screen.findViewById<View>(R.id.cardWx).performClick()
        // Tapping the WeChat card copies the same number to the clipboard as plain text.
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("13000000000", clip.getItemAt(0).text.toString())

        later()
        screen.findViewById<View>(R.id.ctLogin).performClick()
        // The chat is started for a result, so it is read from the screen's shadow rather than the
        // application's.
        val chat = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MQConversationActivity::class.java.name, chat.intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val info = chat.intent.getSerializableExtra(MQConversationActivity.EXTRA_CLIENT_INFO) as Map<String, String>
        // The client info names the station by its login phone.
        assertEquals("驿站：13500000004", info["name"])

        // A chat message arriving while the app runs raises a notification that opens this screen.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
            .sendBroadcast(Intent("new_msg_received_action").putExtra("msgId", "m1"))
        idle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val note = shadowOf(manager).allNotifications.last()
        assertEquals("客服", note.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(CustomerServiceActivity::class.java.name, shadowOf(note.contentIntent).savedIntent.component!!.className)
    }

    /** Calls the JS-callable [method] as the page's dsBridge does, and returns the script the app answers with. */
    private fun js(web: WebView, method: String, data: String): String? {
        // The app registers its bridge object under the name "_dsbridge". Its private call method
        // takes the method name and a JSON argument string.
        val bridge = shadowOf(web).getJavascriptInterface("_dsbridge")
        val call = bridge.javaClass.getDeclaredMethod("call", String::class.java, String::class.java).apply { isAccessible = true }
        // The "_dscbstub" field names a callback, so the app answers by evaluating script in the
        // web view rather than by returning a value.
        call.invoke(bridge, method, "{\"data\":$data,\"_dscbstub\":\"cb\"}")
        idle()
        // Null when the app evaluated no script for this call.
        return shadowOf(web).lastEvaluatedJavascript
    }

    @Test
    fun inAppWebAnswersThePageThroughTheBridge() {
        val cs = customerService("13500000005")
        tap(cs, "怎么扫描录入手机号码？")
        val screen = next() as WebViewActivity
        val web = screen.findViewById<WebView>(R.id.webView)
        // Before any load error the background holds its two children and shows no text, so the
        // error view is not up.
        assertTrue(texts(screen.findViewById(R.id.rlWebBg)).isEmpty() && (screen.findViewById<ViewGroup>(R.id.rlWebBg)).childCount == 2)

        assertTrue(js(web, "getUserInfo", "null")!!.contains("13500000005"))
        assertTrue(js(web, "getAppVersion", "null")!!.contains("\"version\":\"" + DeviceUtil.versionName + "\""))
        assertTrue(js(web, "getDeviceToken", "null")!!.contains(DeviceUtil.deviceToken))
        assertTrue(js(web, "getUserType", "null")!!.contains("true"))
        // The bridge's answer wraps the height as "data":number. The first match is parsed, and at
        // least 44 is expected.
        assertTrue(Regex("\"data\":(\\d+)").find(js(web, "getToolBarHeight", "null")!!)!!.groupValues[1].toInt() >= 44)

        // openNewNative starts another WebViewActivity and passes the page URL as the "URL" extra.
        js(web, "openNewNative", "{\"url\":\"https://example.com/page.html\"}")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals("https://example.com/page.html", opened.getStringExtra("URL"))

        // A page that fails to load shows the error view.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(backend().url + "/web/course_scanner_input_phone.html")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
        }
        // The web view client is called directly with a main-frame failure. Its error view then
        // shows the error's description.
        shadowOf(web).webViewClient.onReceivedError(web, request, error)
        assertEquals("net::ERR_NAME_NOT_RESOLVED", web.findViewById<TextView>(R.id.tvError).text.toString())

        // loginOut through the bridge ends the session and closes the web screen.
        js(web, "loginOut", "null")
        assertFalse(UserUtil.get().isLogin)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun pushRegistersAndACustomMessageNotifiesAndOpensItsLink() {
        val main = signIn("13500000006")
        val app = RuntimeEnvironment.getApplication()
        // setClass makes the broadcast explicit to PushReceiver. The registration id it carries is
        // stored under "cid".
        app.sendBroadcast(Intent(JPushInterface.ACTION_REGISTRATION_ID).setClass(app, PushReceiver::class.java)
            .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-13500000006"))
        idle()
        assertEquals("reg-13500000006", MMKVUtil.instance().getString("cid", ""))

        // A REPORT_INVENTORY_TIP message does two things: it raises the home screen's "异常件" entry,
        // and it posts a notification whose text is the message content.
        val tip = "{\"id\":1,\"isPush\":true,\"type\":\"REPORT_INVENTORY_TIP\",\"title\":\"数据同步\",\"content\":\"有包裹上传失败\",\"time\":1,\"results\":null}"
        app.sendBroadcast(Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setClass(app, PushReceiver::class.java)
            .putExtra(JPushInterface.EXTRA_MESSAGE, tip))
        idle()
        assertTrue(find(main.window.decorView, "异常件") != null)
        val manager = app.getSystemService(NotificationManager::class.java)
        assertEquals("有包裹上传失败", shadowOf(manager).allNotifications.last().extras.getString(Notification.EXTRA_TEXT))

        val link = backend().url + "/web/notice.html?id=7"
        val push = "{\"id\":2,\"isPush\":true,\"type\":\"PUSH\",\"title\":\"公告\",\"content\":\"新公告\",\"time\":2," +
            "\"results\":{\"action\":\"" + java.net.URLEncoder.encode(link, "UTF-8") + "\"}}"
        app.sendBroadcast(Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setClass(app, PushReceiver::class.java)
            .putExtra(JPushInterface.EXTRA_MESSAGE, push))
        idle()
        val note = shadowOf(manager).allNotifications.first { it.extras.getString(Notification.EXTRA_TEXT) == "新公告" }
        val tapped = shadowOf(note.contentIntent).savedIntent
        assertEquals(PushTranActivity::class.java.name, tapped.component!!.className)
        // Tapping the notification opens PushTranActivity. It starts a view of the link and
        // finishes at once.
        val tran = Robolectric.buildActivity(PushTranActivity::class.java, tapped).setup().get()
        assertTrue(tran.isFinishing)
        assertEquals(link, shadowOf(app).nextStartedActivity.dataString)

        // The registration id goes with every request as a common param.
        tap(main, "客户管理")
        next()
        waitFor { backend().accounts["13500000006"]!!.station.pushId.toString() == "reg-13500000006" }
    }

    @Test
    fun anUncaughtExceptionIsSavedAndHandedToCrashService() {
        // A launched app has installed its uncaught-exception handling, which the worker's crash
        // goes through.
        launch()
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.getExternalFilesDir("Documents"), "crash.txt")
        // The old report is deleted, so the file read below can only hold this crash.
        file.delete()
        val worker = Thread { throw IllegalStateException("boom in worker") }
        worker.start()
        // The handler runs on the worker before the thread ends, so after join the file and the
        // service start already exist.
        worker.join()
        val report = file.readText()
        assertTrue(report.contains("java.lang.IllegalStateException: boom in worker"))
        val service = shadowOf(app).nextStartedService
        assertEquals(CrashService::class.java.name, service.component!!.className)
        // The service receives the same text that was written to the file, under the "crash"
        // extra.
        assertEquals(report, service.getStringExtra("crash"))
        // The service is then created and started with that intent, so its handling of the report
        // runs too.
        Robolectric.buildService(CrashService::class.java, service).create().startCommand(0, 1)
    }

    @Test
    fun bluetoothConnectionBroadcastsSetThePrinterFlag() {
        launch()
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED))
        idle()
        assertTrue(App.get().isConnectPrint)
        // Bluetooth being switched on does not clear the flag set by the connection.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        idle()
        assertTrue(App.get().isConnectPrint)
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED))
        idle()
        // Only the disconnect clears it.
        assertFalse(App.get().isConnectPrint)
    }
}
