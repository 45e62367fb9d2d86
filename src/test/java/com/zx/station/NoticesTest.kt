/*
 * Drives the app's notification flows end to end under Robolectric. Each test signs in with a
 * phone number of its own, puts parcels, a balance and templates straight into that phone's
 * station on the backend through Steps, then taps through the notification centre, send screen,
 * template chooser and record screens. It checks both what the screens show and what the backend's
 * station recorded. The Steps sequences expect screens to open in the app's own order, since
 * next() and awaitNext() pick up whichever activity the previous tap started. A backend change
 * made between taps reaches the app only with its next request.
 */
package com.zx.station

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Parcel
import backend.Template
import backend.balance
import backend.notices
import backend.parcels
import backend.templates
import com.zx.station.AppHarness.backend
import com.zx.station.AppHarness.dialog
import com.zx.station.AppHarness.idle
import com.zx.station.AppHarness.later
import com.zx.station.AppHarness.next
import com.zx.station.AppHarness.signIn
import com.zx.station.AppHarness.texts
import com.zx.station.AppHarness.waitFor
import com.zx.station.AppHarness.toastText
import com.zx.station.AppHarness.launch
import com.zx.station.bean.InventoryRecordEntity
import com.zx.station.page.resend_reminder.ResendReminderActivity
import backend.record
import backend.reply
import backend.StationBackend
import backend.installNotices
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.zx.station.page.notify.NotifyActivity
import com.zx.station.page.notify.send.SendActivity
import com.zx.station.page.send_records.SendRecordActivity
import com.zx.station.page.template.TemplateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Shared steps of the notice, template and money tests. */
object Steps {
    /**
     * Looks up the station of the account that signed in as [phone]; the !! throws if that phone
     * never signed in, so seeding must follow signIn.
     */
    fun station(phone: String) = backend().accounts[phone]!!.station

    /**
     * Takes a fresh id from the backend and appends the parcel to the station's list, which the
     * app sees only on its next load; cid and company default to 1 and the first courier, and the
     * parcel is returned so a test can change it afterwards.
     */
    fun parcel(phone: String, odd: String, customer: String, code: String, cid: Int = 1, company: String = "圆通速递") =
        Parcel(backend().newId(), odd, customer, code, cid, company).also { station(phone).parcels += it }

    /**
     * Appends a template to the station, enabled unless [status] says otherwise, and returns it;
     * the other fixed arguments are passed as they stand.
     */
    fun template(phone: String, title: String, content: String, status: String = "ENABLE") =
        Template(backend().newId(), title, content, "1", "NORMAL", status).also { station(phone).templates += it }

    /** Lays out [list] and returns the view of its item at [position]. */
    fun item(list: RecyclerView, position: Int): View {
        // Measures and lays the list out exactly 1080 by 20000 pixels so RecyclerView binds every
        // item that fits, then idles so work posted by the layout runs.
        fun lay() {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            idle()
        }
        lay()
        // Items as tall as the list itself only show one at a time.
        if (list.findViewHolderForAdapterPosition(position) == null) list.scrollToPosition(position).also { lay() }
        // A position still unbound after the scroll, such as one past the adapter's end, yields a
        // blank View with no parent; its texts are empty, so rows() drops it.
        return list.findViewHolderForAdapterPosition(position)?.itemView ?: View(list.context)
    }

    /** The view of the first item of [list] that shows [text]. */
    fun itemWith(list: RecyclerView, text: String): View =
        item(list, (0 until list.adapter!!.itemCount).first { texts(item(list, it)).contains(text) })

    /** The texts of each item [list] holds. */
    fun rows(list: RecyclerView): List<List<String>> = (0 until list.adapter!!.itemCount).map { texts(item(list, it)) }.filter { it.isNotEmpty() }

    /**
     * Texts of the activity's own window only; a showing dialog has a window of its own and is
     * read separately.
     */
    fun allTexts(activity: Activity) = texts(activity.window.decorView)

    /** Waits until the texts [activity] shows satisfy [done]; shows the screen if they never do. */
    fun waitShown(activity: Activity, done: (List<String>) -> Boolean) {
        // waitFor signals its 20 second timeout with error(), an IllegalStateException, which is
        // rethrown as an AssertionError that carries the screen dump, so a failure shows what was
        // actually on screen.
        try {
            waitFor { done(allTexts(activity)) }
        } catch (e: IllegalStateException) {
            throw AssertionError("not shown: " + AppHarness.screen(activity), e)
        }
    }

    /** Hands what [started] (opened for a result by [caller]) set back to [caller]. */
    fun returnResult(caller: Activity, started: Activity) {
        // Robolectric does not deliver activity results by itself, so the result code and intent
        // the started activity set are handed to the caller by hand; receiveResult matches the
        // pending request by the intent the started activity was launched with.
        val shadow = shadowOf(started)
        // The result only counts once the started activity has finished; a screen still open fails
        // here.
        assertTrue(started.isFinishing)
        shadowOf(caller).receiveResult(started.intent, shadow.resultCode, shadow.resultIntent)
        idle()
    }

    /** From the home screen to the notification centre, then to the parcels not yet notified. */
    fun openSend(main: Activity): SendActivity {
        // Opens the notification centre, waits for its entry count to load, then taps the first
        // entry; the casts fail if the app opens a different screen.
        main.findViewById<View>(R.id.flToNotify).performClick()
        val notify = next() as NotifyActivity
        waitFor { notify.findViewById<TextView>(R.id.tvEntryCount).text.isNotEmpty() }
        item(notify.findViewById(R.id.recList), 0).performClick()
        return next() as SendActivity
    }

    /** Chooses the template [title] on the send screen and taps send to all; returns the confirm dialog. */
    fun askToSend(send: SendActivity, title: String): Dialog {
        // Opens the template chooser for a result; chooseTemplate hands the choice back to this
        // screen.
        send.findViewById<View>(R.id.llSelectTemplate).performClick()
        chooseTemplate(send, title)
        // Moves the clock a second on, so the send button's double-tap guard accepts this click
        // after the earlier tap.
        later()
        send.findViewById<View>(R.id.btnSend).performClick()
        // The confirm dialog can appear only after network answers, so this polls until a dialog
        // is showing.
        waitFor { dialog() != null }
        return dialog()!!
    }

    /** Chooses the template [title] on the send screen, sends to all and confirms; returns the records. */
    fun send(send: SendActivity, title: String): SendRecordActivity {
        // Taps OK on the confirm dialog, then waits for the app to start the record screen.
        askToSend(send, title).findViewById<View>(R.id.tvOk).performClick()
        return AppHarness.awaitNext() as SendRecordActivity
    }

    /** In a template screen opened for choosing, taps the template titled [title]. */
    fun chooseTemplate(caller: Activity, title: String) {
        // The caller's tap started the chooser; next() starts it here, and its list is polled
        // until [title] has loaded.
        val chooser = next() as TemplateActivity
        waitFor { allTexts(chooser).contains(title) }
        // Taps the row of the first item that shows the title, then returns the chooser's result
        // to the caller.
        itemWith(chooser.findViewById(R.id.rec_template_list), title).performClick()
        idle()
        returnResult(caller, chooser)
    }
}

@RunWith(RobolectricTestRunner::class)
class NoticesTest : AppTest() {

    @Test
    fun sendNoticesFromTheCentreRecordsThemAndTakesTheBalance() {
        // A number of its own keeps this test's account and station apart from every other test's,
        // because the backend object outlives the test.
        val phone = "13700000001"
        val main = signIn(phone)
        Steps.parcel(phone, "YT1001", "13912345678", "1-1-101")
        Steps.parcel(phone, "ZT2002", "13912345679", "1-1-102", 2, "中通快递")
        // A balance of 10 with two parcels: one notice each leaves 10 − 2 = 8, as checked at the
        // end.
        Steps.station(phone).balance.set(10)
        Steps.template(phone, "到件通知", "您的快递已到驿站，取件码{取件码}，请及时领取")

        val send = Steps.openSend(main)
        Steps.waitShown(send) { it.contains("YT1001") && it.contains("ZT2002") }
        // Sends to both parcels with the template and lands on the records screen.
        val records = Steps.send(send, "到件通知")
        Steps.waitShown(records) { t -> t.any { it.contains("取件码1-1-10") } }
        val rows = Steps.rows(records.findViewById(R.id.rv_send_record))
        // Both records fit on one page, so the list ends with its end text.
        assertEquals(listOf("没有更多数据了"), rows.last())
        // rows.toString() is the failure message, so a wrong count shows every row.
        assertEquals(rows.toString(), 2, rows.count { it.contains("到件通知") })
        // The record shows the template with {取件码} replaced by the parcel's code 1-1-101, preceded
        // by the bracketed tag, next to the customer's phone and the success state.
        assertTrue(rows.any { it.contains("【驿站助手】您的快递已到驿站，取件码1-1-101，请及时领取") && it.contains("13912345678") && it.contains("短信成功") })
        assertEquals(8, Steps.station(phone).balance.get())
        // Every parcel of the station is marked noticed after the send.
        assertEquals(listOf(true, true), Steps.station(phone).parcels.map { it.noticed })
    }

    @Test
    fun theSendListLoadsTheParcelsBeyondItsFirstPageAtItsEnd() {
        // Twenty-five parcels, YT0001 to YT0025, are five more than the first page of 20.
        val phone = "13700000008"
        val main = signIn(phone)
        (1..25).forEach { Steps.parcel(phone, "YT%04d".format(it), "139000008%02d".format(it), "8-1-%03d".format(it)) }
        val send = Steps.openSend(main)
        Steps.waitShown(send) { t -> t.any { it.startsWith("YT") } }
        // Only rows showing a YT number are counted below, so the end row of the list does not
        // count toward the 25.
        val list = send.findViewById<RecyclerView>(R.id.rec_list)
        // Scrolling to the end of the first page (20 parcels) loads the second.
        waitFor { Steps.rows(list).count { row -> row.any { it.startsWith("YT") } } == 25 }
        assertTrue(Steps.rows(list).any { it.contains("YT0025") })
        // When the last page has loaded, the list ends with its own end text, which differs from
        // the records list's.
        assertEquals(listOf("没有更多了"), Steps.rows(list).last())
    }

    @Test
    fun aSendWithSmsAndPhoneChosenGoesAsSmsPlusVoice() {
        val phone = "13700000007"
        val main = signIn(phone)
        Steps.parcel(phone, "YT1010", "13912345676", "7-1-101")
        Steps.station(phone).balance.set(10)
        Steps.template(phone, "到件通知", "取件码{取件码}")
        val send = Steps.openSend(main)
        Steps.waitShown(send) { it.contains("YT1010") }
        // rbSmsPhone selects sending as SMS plus a call; the confirm dialog names that choice.
        send.findViewById<View>(R.id.rbSmsPhone).performClick()
        // The two choices are one group: choosing 短信+电话 unchecks 短信.
        assertEquals(false, send.findViewById<RadioButton>(R.id.rbSms).isChecked)
        val confirm = Steps.askToSend(send, "到件通知")
        assertTrue(texts(confirm.window!!.decorView).any { it.contains("短信+电话一起发") })
        confirm.findViewById<View>(R.id.tvOk).performClick()
        AppHarness.awaitNext() as SendRecordActivity
        // The backend keeps the send type the app asked for, one notice for the one parcel.
        assertEquals(listOf("SMS_PLUS_VOICE"), Steps.station(phone).notices.map { it.sendType })
    }

    @Test
    fun tooSmallABalanceOffersToBuyInsteadOfSending() {
        val phone = "13700000002"
        val main = signIn(phone)
        Steps.parcel(phone, "YT1003", "13912345670", "2-1-101")
        Steps.parcel(phone, "YT1004", "13912345671", "2-1-102")
        // A balance of 1 against two parcels: the confirm dialog states what is left, and OK leads
        // to buying instead of sending.
        Steps.station(phone).balance.set(1)
        Steps.template(phone, "到件通知", "取件码{取件码}")
        val send = Steps.openSend(main)
        Steps.waitShown(send) { it.contains("YT1004") }
        val confirm = Steps.askToSend(send, "到件通知")
        assertTrue(texts(confirm.window!!.decorView).contains("您剩余通知数1条"))
        confirm.findViewById<View>(R.id.tvOk).performClick()
        val buy = next()
        assertEquals("com.zx.station.page.buy_sms.BuySmsActivity", buy.javaClass.name)
        // The buy screen is told through its entrance extra that it came from sending; nothing was
        // sent and the balance is still 1.
        assertEquals("send", buy.intent.getStringExtra("entrance"))
        assertEquals(0, Steps.station(phone).notices.size)
        assertEquals(1, Steps.station(phone).balance.get())
    }

    @Test
    fun aSendIsRefusedWhenTheBalanceWasUsedUpMeanwhile() {
        val phone = "13700000003"
        val main = signIn(phone)
        Steps.parcel(phone, "YT1005", "13912345672", "3-1-101")
        Steps.station(phone).balance.set(5)
        Steps.template(phone, "到件通知", "取件码{取件码}")
        val send = Steps.openSend(main)
        Steps.waitShown(send) { it.contains("YT1005") }
        val confirm = Steps.askToSend(send, "到件通知")
        // Another phone of the station spends the balance before this one confirms.
        Steps.station(phone).balance.set(0)
        confirm.findViewById<View>(R.id.tvOk).performClick()
        // The refusal follows the backend's answer at confirm time, so the toast is polled rather
        // than read at once.
        waitFor { toastText() == "通知余额不足，请先充值" }
        assertEquals(0, Steps.station(phone).notices.size)
        assertEquals(false, Steps.station(phone).parcels[0].noticed)
    }

    @Test
    fun failedNoticesAreSelectedAndSentAgain() {
        val phone = "13700000004"
        val main = signIn(phone)
        // A seven-digit customer number; its notice is the one the failed tab later lists as an
        // invalid number, while the other parcel's goes through.
        Steps.parcel(phone, "YT1006", "1391234", "4-1-101")
        Steps.parcel(phone, "YT1007", "13912345673", "4-1-102")
        Steps.station(phone).balance.set(10)
        Steps.template(phone, "到件通知", "取件码{取件码}")
        val records = Steps.send(Steps.openSend(main).also { Steps.waitShown(it) { t -> t.contains("YT1007") } }, "到件通知")
        Steps.waitShown(records) { it.contains("通知失败") }
        // Page 2 of the pager holds the failed notices; the third SendRecordFragment found is read
        // as that page.
        records.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager_send_records).currentItem = 2
        idle()
        // Closes a failure dialog if one shows over the records, matched by its class name.
        dialog()?.takeIf { it.javaClass.simpleName == "FailDialog" }?.dismiss()
        val failed = records.supportFragmentManager.fragments.filterIsInstance<com.zx.station.page.send_records.SendRecordFragment>()[2]
        val list = failed.requireView().findViewById<RecyclerView>(R.id.rv_send_record)
        waitFor { Steps.rows(list).any { it.contains("1391234") } }
        assertEquals(1, Steps.rows(list).count { it.contains("短信失败(号码无效)") })
        // Ticks the first failed row, so the selection label reads one chosen.
        Steps.item(list, 0).findViewById<View>(R.id.check_send_user).performClick()
        idle()
        assertTrue(Steps.allTexts(records).contains("已选（1）"))
        // Resending the chosen rows opens another screen; later() lets its send button through the
        // double-tap guard.
        failed.requireView().findViewById<View>(R.id.bt_return_send).performClick()
        val again = next()
        later()
        again.findViewById<View>(R.id.bt_right_send).performClick()
        waitFor { again.isFinishing }
        // The resend screen finished with a result, which is handed back so the records reload.
        Steps.returnResult(records, again)
        // Three notices in all, two from the first send and one resend, and each costs one: 10 − 3
        // = 7.
        assertEquals(3, Steps.station(phone).notices.size)
        assertEquals("1391234", Steps.station(phone).notices.last().phone)
        assertEquals(10 - 3, Steps.station(phone).balance.get())
        // The failed tab now lists the number twice, the earlier failure and the new one.
        waitFor { Steps.rows(list).count { it.contains("1391234") } == 2 }
    }

    @Test
    fun anOverdueReminderIsSentWithTheChosenTemplateThenTheRecordsOpen() {
        val phone = "13700000005"
        signIn(phone)
        // Marked noticed before the reminder goes out.
        val parcel = Steps.parcel(phone, "YT1008", "13912345674", "5-1-101").apply { noticed = true }
        Steps.station(phone).balance.set(3)
        Steps.template(phone, "催件", "您的快递{取件码}已放多日，请尽快领取")
        // As the stock screen starts it with the parcels chosen there.
        val entity = com.google.gson.Gson().fromJson(com.google.gson.Gson().toJson(parcel.record(1)), InventoryRecordEntity::class.java)
        val start = Intent(RuntimeEnvironment.getApplication(), ResendReminderActivity::class.java)
            .putParcelableArrayListExtra("data", arrayListOf(entity))
        // Started on its own with setup() instead of through the home screen; the record screen it
        // opens later is picked up with awaitNext().
        val remind = Robolectric.buildActivity(ResendReminderActivity::class.java, start).setup().get()
        Steps.waitShown(remind) { it.contains("YT1008") }
        remind.findViewById<View>(R.id.llSelectTemplate).performClick()
        Steps.chooseTemplate(remind, "催件")
        later()
        remind.findViewById<View>(R.id.btnSend).performClick()
        val records = AppHarness.awaitNext() as SendRecordActivity
        Steps.waitShown(records) { t -> t.any { it.contains("您的快递5-1-101已放多日") } }
        // Balance 3 less one reminder leaves 2.
        assertEquals(2, Steps.station(phone).balance.get())
    }

    @Test
    fun theRepliesOfCustomersAreListedWithSmsAndCall() {
        val phone = "13700000006"
        val main = signIn(phone)
        Steps.parcel(phone, "YT1009", "13912345675", "6-1-101")
        Steps.station(phone).balance.set(3)
        Steps.template(phone, "到件通知", "取件码{取件码}")
        Steps.send(Steps.openSend(main).also { Steps.waitShown(it) { t -> t.contains("YT1009") } }, "到件通知")
        // Adds a customer reply on the backend after the send; launch() starts the app again so
        // its home screen loads afresh.
        backend().reply(phone, "13912345675", "好的，晚上来取")
        val home = launch()
        home.findViewById<View>(R.id.ivMessage).performClick()
        val replies = next()
        Steps.waitShown(replies) { it.contains("好的，晚上来取") && it.contains("13912345675") && it.contains("【驿站助手】取件码6-1-101") }
        val row = Steps.item(replies.findViewById(R.id.recycleReply), 0)
        row.findViewById<View>(R.id.tvSendSms).performClick()
        // The SMS button asks first; OK starts an ACTION_SENDTO intent to the customer's number,
        // which Robolectric only records, so it is read from the started activities.
        dialog()!!.findViewById<View>(R.id.tvOk).performClick()
        val sms = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:13912345675", sms.dataString)
    }

    @Test
    fun repliesThatFailToLoadSayThereAreNone() {
        signIn("13700000007")
        // Every call to the reply list fails with a 500 during this test; installNotices runs in
        // finally whatever the outcome, since the backend object outlives the test.
        backend().route("/sms/reply/list") { throw StationBackend.Failure(500, "网络异常") }
        try {
            launch().findViewById<View>(R.id.ivMessage).performClick()
            next()
            // A failed load ends in the same toast as a list with no replies.
            waitFor { toastText() == "您还没有回复" }
        } finally {
            backend().installNotices()
        }
    }
}
