/*
 * Drives the app's stock screens end to end: each test signs in with its own phone and puts
 * parcels in through the app, then changes times or states straight on the backend's station. It
 * then checks the tab counts, lists, searches, record ranges and parcel detail the app shows, and
 * the status the backend keeps. Private helpers find the list of the resumed fragment and read the
 * parcel numbers out of its rows by pattern, in list order. A backend change such as age() shows
 * only when the app loads again, so each one is made before the screen meant to see it opens.
 */
package com.zx.station

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zx.station.page.inventory_record.InventoryRecordActivity
import com.zx.station.page.inventory_record.fragment.InventoryRecordFragment
import com.zx.station.page.inventory_management.fragment.InventoryManagementFragment
import com.zx.station.util.PhoneNumberGeo
import java.io.File
import java.util.Calendar
import androidx.viewpager.widget.ViewPager
import backend.Notice
import backend.balance
import backend.parcels
import com.zx.station.AppHarness.awaitNext
import com.zx.station.AppHarness.backend
import com.zx.station.AppHarness.later
import com.zx.station.AppHarness.signIn
import com.zx.station.AppHarness.texts
import com.zx.station.AppHarness.toastText
import com.zx.station.AppHarness.type
import com.zx.station.AppHarness.waitFor
import com.zx.station.Parcels.tap
import com.zx.station.page.inventory_detail.InventoryDetailActivity
import com.zx.station.page.inventory_management.InventoryManagementActivity
import com.zx.station.page.search.SearchActivity
import com.zx.station.page.resend_reminder.ResendReminderActivity
import com.zx.station.page.system_page.PhoneActivity
import com.zx.station.page.system_page.SmsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StockTest : AppTest() {

    /**
     * Milliseconds in a day, used to move creation and delivery times back.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * True when each string in [what] occurs in the activity's visible texts joined by spaces, so
     * a match can run across two neighbouring views.
     */
    private fun shows(activity: Activity, vararg what: String) = texts(activity.window.decorView).joinToString(" ").let { t -> what.all { it in t } }

    /** Signs in and puts in [parcels] through the app; returns home. */
    private fun stocked(phone: String, vararg parcels: Pair<String, String>): Activity {
        // Returns the home activity from signIn once the parcels have gone in through
        // Parcels.putIn.
        val main = signIn(phone)
        Parcels.putIn(main, *parcels)
        return main
    }

    private fun age(phone: String, number: String, days: Double) {
        // Moves the creation time back; 4.5 days is 4.5 × 86400000 = 388800000 ms. single() throws
        // unless exactly one parcel has the number.
        backend().accounts[phone]!!.station.parcels.single { it.oddNumber == number }.createTime -= (days * day).toLong()
    }

    @Test
    fun stockTabsCountByDaysInStock() {
        val main = stocked("13900000301", "SF7000000001" to "13900000391", "SF7000000002" to "13900000392", "SF7000000003" to "13900000393")
        // Ages of 0, 4.5 and 10 days: all 3 count, 2 are over 3 days, 1 is over 7 days and none is
        // over 30, which are the counts asserted below.
        age("13900000301", "SF7000000002", 4.5)
        age("13900000301", "SF7000000003", 10.0)
        tap(main.window.decorView, "库存管理")
        val screen = awaitNext() as InventoryManagementActivity
        // The tab counts load after the screen opens; seeing 2 means they have arrived.
        waitFor { texts(screen.findViewById(R.id.magicIndicator)).contains("2") }
        // Each tab shows its count, then its title.
        assertEquals(listOf("3", "全部", "2", "在库超3天", "1", "在库超7天", "0", "在库超30天"), texts(screen.findViewById(R.id.magicIndicator)))
        // The over-3-days tab lists just the two older parcels.
        tap(screen.window.decorView, "在库超3天")
        waitFor { rows(page(screen)).isNotEmpty() }
        assertEquals(listOf("SF7000000002", "SF7000000003"), numbers(page(screen)))
        // Choosing them all opens the overdue reminder with both.
        tap(tab(screen), "全选")
        // The selection label counts the two parcels of the over-3-days tab.
        assertTrue(shows(screen, "已选 2 条"))
        // Lets the click guard through before the resend button is tapped.
        later()
        tab(screen).findViewById<View>(R.id.tvResend).performClick()
        val remind = awaitNext() as ResendReminderActivity
        Steps.waitShown(remind) { it.containsAll(listOf("SF7000000002", "SF7000000003")) }
    }

    @Test
    fun anEmptySearchIsRefused() {
        // The search button is tapped with the field left empty.
        val main = stocked("13900000302", "JD7000000004" to "13900004321")
        later()
        main.findViewById<View>(R.id.ivSearch).performClick()
        val search = awaitNext() as SearchActivity
        later()
        search.findViewById<View>(R.id.tvSearch).performClick()
        AppHarness.idle()
        // Read after a single idle, with no waiting.
        assertEquals("请输入搜索内容", toastText())
    }

    /** The stock tab now showing. */
    private fun tab(screen: InventoryManagementActivity): View =
        screen.supportFragmentManager.fragments.filterIsInstance<InventoryManagementFragment>().single { it.isResumed }.requireView()

    /**
     * The list of the stock tab showing now; the resumed fragment is looked up again on each call,
     * since switching tabs resumes another one.
     */
    private fun page(screen: InventoryManagementActivity): RecyclerView = tab(screen).findViewById(R.id.recList)

    private fun rows(list: RecyclerView) = Steps.rows(list)

    /** The parcel numbers the rows of [list] show, in order. */
    private fun numbers(list: RecyclerView) = rows(list).flatten().mapNotNull { Regex("[A-Z]{2}\\d{10}|\\d{12}").find(it)?.value }

    /**
     * Opens stock management from home and waits until its showing tab lists rows.
     */
    private fun openStock(main: Activity): InventoryManagementActivity {
        tap(main.window.decorView, "库存管理")
        val screen = awaitNext() as InventoryManagementActivity
        waitFor { rows(page(screen)).isNotEmpty() }
        return screen
    }

    @Test
    fun aParcelIsTakenOutFromTheStockList() {
        val main = stocked("13900000303", "YT7000000005" to "13900000394")
        val screen = openStock(main)
        // The phone is shown grouped 3-4-4, and the parcel waits to go out.
        val row = rows(page(screen)).single { r -> r.any { "YT7000000005" in it } }
        assertTrue(row.toString(), row.containsAll(listOf("139 0000 0394", "待出库", "取件出库")))
        // Taps the first row view showing that text, or an ancestor of it that has a click
        // listener.
        tap(page(screen), "取件出库")
        waitFor { rows(page(screen)).flatten().contains("已出库（取件）") }
        assertEquals("出库成功", toastText())
        assertEquals("TAKE_DELIVERY", backend().accounts["13900000303"]!!.station.parcels.single().status)
        // Revoking asks first; then the parcel is in stock again.
        tap(page(screen), "撤销出库")
        // OK on the confirm dialog revokes; the row returns to waiting and the backend status to
        // ENTRY.
        AppHarness.dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        waitFor { rows(page(screen)).flatten().contains("待出库") }
        assertEquals("ENTRY", backend().accounts["13900000303"]!!.station.parcels.single().status)
    }

    @Test
    fun searchFindsByTailNumberAndShowsAMissAsEmpty() {
        val main = stocked("13900000304", "ZT7000000006" to "13900000395")
        later()
        main.findViewById<View>(R.id.ivSearch).performClick()
        val search = awaitNext() as SearchActivity
        val list = search.findViewById<RecyclerView>(R.id.rec_list)
        val edit = search.findViewById<EditText>(R.id.ed_content)
        // Searches with the last four digits of the customer's phone, 0395.
        type(edit, "0395")
        later()
        search.findViewById<View>(R.id.tvSearch).performClick()
        waitFor { numbers(list).isNotEmpty() }
        assertEquals(listOf("ZT7000000006"), numbers(list))
        // A parcel number that was never put in.
        search.findViewById<View>(R.id.rbNumber).performClick()
        // setText clears the field; the new text is then typed one character at a time.
        edit.setText("")
        type(edit, "ZT7000000099")
        later()
        search.findViewById<View>(R.id.tvSearch).performClick()
        // A miss shows the empty-list text and no parcel number.
        waitFor { rows(list).flatten().contains("暂无数据") }
        assertEquals(emptyList<String>(), numbers(list))
        // Put in at the start of last month: "本月" never finds it, "本年" does while last month is in this year.
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1); set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 1) }
        Steps.station("13900000304").parcels.single().createTime = lastMonth.timeInMillis
        search.findViewById<View>(R.id.rbYear).performClick()
        edit.setText("")
        type(edit, "ZT7000000006")
        later()
        search.findViewById<View>(R.id.tvSearch).performClick()
        // In January, last month belongs to last year, so a hit is awaited only when both months
        // share a year.
        if (lastMonth.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) waitFor { numbers(list).isNotEmpty() }
        search.findViewById<View>(R.id.rbMonth).performClick()
        later()
        search.findViewById<View>(R.id.tvSearch).performClick()
        // The month range leaves out the parcel dated last month, so the list shows the empty
        // text.
        waitFor { rows(list).flatten().contains("暂无数据") }
    }

    @Test
    fun inRecordsFollowTheChosenTimeRange() {
        // The 12-digit number matches the second form of the pattern numbers() uses; it is also
        // the one parcel left after the courier filter below.
        val main = stocked("13900000305", "YD7000000007" to "13900000396", "YD7000000008" to "13900000397", "540000000305" to "13900000399")
        // Five days old: outside today's records, inside the seven-day range.
        age("13900000305", "YD7000000008", 5.0)
        later()
        main.findViewById<View>(R.id.llWarehousing).performClick()
        val records = awaitNext() as InventoryRecordActivity
        val list = { records.supportFragmentManager.fragments.filterIsInstance<InventoryRecordFragment>().single { it.isResumed }.requireView().findViewById<RecyclerView>(R.id.rec_list) }
        waitFor { numbers(list()).isNotEmpty() }
        // Today's range leaves out the aged parcel, and the other two are newest first, so the one
        // put in last leads.
        assertEquals(listOf("540000000305", "YD7000000007"), numbers(list()))
        tap(records.window.decorView, "只看今天记录")
        Parcels.choose("七天以内记录")
        waitFor { numbers(list()).size == 3 }
        // The seven-day range adds the five-day-old parcel at the end.
        assertEquals(listOf("540000000305", "YD7000000007", "YD7000000008"), numbers(list()))
        // Only one courier's parcels.
        (list().parent.parent as View).findViewById<View>(R.id.flExpress).performClick()
        AppHarness.idle()
        Parcels.choose("中通")
        waitFor { numbers(list()).size == 1 }
        assertEquals(listOf("540000000305"), numbers(list()))
        // The range chosen is kept for the next time the records open.
        records.finish()
        later()
        // Opens the records from the other home entry; the label of the range chosen before is
        // expected there.
        main.findViewById<View>(R.id.llLivery).performClick()
        val again = awaitNext()
        assertTrue(AppHarness.screen(again), shows(again, "七天以内记录"))
    }

    @Test
    fun outRecordsListTheTakenOutParcelsInTheChosenTimeRange() {
        val phone = "13900000451"
        val main = stocked(phone, "ST7000000451" to "13900000452", "ST7000000452" to "13900000453", "ST7000000453" to "13900000454")
        val stock = openStock(main)
        // The two newest go out from the list; one of them is made to have gone out five days ago.
        tap(page(stock), "取件出库")
        waitFor { rows(page(stock)).flatten().contains("已出库（取件）") }
        tap(page(stock), "取件出库")
        waitFor { rows(page(stock)).flatten().count { it == "已出库（取件）" } == 2 }
        // Moves this parcel's delivery time five days back on the backend, after both went out
        // through the app.
        Steps.station(phone).parcels.single { it.oddNumber == "ST7000000452" }.deliveryTime = System.currentTimeMillis() - 5 * day
        stock.finish()
        later()
        main.findViewById<View>(R.id.llLivery).performClick()
        val records = awaitNext() as InventoryRecordActivity
        val tab = records.supportFragmentManager.fragments.filterIsInstance<InventoryRecordFragment>().single { it.isResumed }.requireView()
        val list = tab.findViewById<RecyclerView>(R.id.rec_list)
        // Each range change waits a second for the click guard, opens the range chooser, idles,
        // then picks [label].
        val range = { label: String -> later(); tab.findViewById<View>(R.id.flTimeRange).performClick(); AppHarness.idle(); Parcels.choose(label) }
        // The list of the range kept from before (today) comes first, and each chosen range shows another
        // list, so that no answer can land after the next one's.
        waitFor { numbers(list) == listOf("ST7000000453") }
        range("七天以内记录")
        waitFor { numbers(list).size == 2 }
        // The seven-day range lists both, today's delivery before the five-day-old one.
        assertEquals(listOf("ST7000000453", "ST7000000452"), numbers(list))
        range("只看今天记录")
        waitFor { numbers(list) == listOf("ST7000000453") }
    }

    @Test
    fun detailOpensTheNoticeLogWithTheRegionOfThePhone() {
        val phone = "13900000306"
        val main = stocked(phone, "JT7000000009" to "13900000398")
        // A balance for one notice, sent through the notification centre before stock is opened.
        Steps.station(phone).balance.set(5)
        Steps.template(phone, "到件通知", "您的快递已到驿站，取件码{取件码}，请及时领取")
        Steps.send(Steps.openSend(main), "到件通知")
        // The send counts as done once the backend has recorded the notice on the parcel.
        waitFor { Steps.station(phone).parcels.single().notices.isNotEmpty() }
        val stock = openStock(main)
        later()
        // Position 1 of the stock list holds this parcel's row.
        Steps.item(page(stock), 1).findViewById<View>(R.id.stockItem).performClick()
        val detail = awaitNext() as InventoryDetailActivity
        Steps.waitShown(detail) { "139 0000 0398" in it }
        val operations = detail.findViewById<RecyclerView>(R.id.recList)
        // A parcel in stock offers four operations, in this order.
        assertEquals(listOf("退件出库", "取件出库", "短信记录", "电话记录"), rows(operations).flatten())
        // The phone's region comes from a data file on disk, so this waits until the file exists
        // before the records open.
        waitFor { File(PhoneNumberGeo.PHONE_DAT_FILE_PATH).isFile }
        later()
        // Finds the operation row by its text on each call, since the list binds its items again
        // after each change.
        val operation = { label: String -> (0 until operations.adapter!!.itemCount).map { Steps.item(operations, it) }.single { label in texts(it) } }
        operation("短信记录").performClick()
        val sms = awaitNext() as SmsActivity
        waitFor { rows(sms.findViewById(R.id.rec_list)).isNotEmpty() }
        assertEquals("13900000398", sms.findViewById<TextView>(R.id.tvPhone).text.toString())
        // The region and carrier the phone data gives for this number.
        assertEquals("广东深圳 移动", sms.findViewById<TextView>(R.id.tvLocation).text.toString())
        assertTrue(AppHarness.screen(sms), rows(sms.findViewById(R.id.rec_list)).flatten().any { "您的快递已到驿站" in it })
        sms.finish()
        later()
        operation("电话记录").performClick()
        val calls = awaitNext() as PhoneActivity
        assertEquals("广东深圳 移动", calls.findViewById<TextView>(R.id.tvLocation).text.toString())
        calls.finish()
        later()
        // Back on the detail, the parcel goes back to its courier.
        operation("退件出库").performClick()
        waitFor { shows(detail, "已出库（退件）") }
        // Once the parcel has gone back, the two take-out operations give way to revoking.
        assertEquals(listOf("撤销出库", "短信记录", "电话记录"), rows(operations).flatten())
        // The backend keeps the return as the parcel's status.
        assertEquals("REFUND_DELIVERY", Steps.station(phone).parcels.single().status)
    }
}
