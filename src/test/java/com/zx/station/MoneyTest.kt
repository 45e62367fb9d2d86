/*
 * Robolectric tests of buying message packages and reading the recharge and usage records. openBuy
 * goes from the notification centre to the buy screen. buyWithWeChat chooses WeChat and the first
 * package, then captures the request sent to the WeChat package. installWeChat registers that
 * package in the package manager shadow, signed so the SDK accepts it. weChatAnswers delivers a
 * PayResp through the SDK channel to WXPayEntryActivity, which hands over to the result screen.
 * Each test then compares that screen's text with the backend's orders and the station balance.
 */
package com.zx.station

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.balance
import backend.installMoney
import backend.markPaid
import backend.orders
import backend.Order
import backend.packages
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import backend.StationBackend
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zx.station.AppHarness.backend
import com.zx.station.AppHarness.later
import com.zx.station.AppHarness.next
import com.zx.station.AppHarness.signIn
import com.zx.station.AppHarness.toastText
import com.zx.station.AppHarness.waitFor
import com.zx.station.page.buy_sms.BuySmsActivity
import com.zx.station.page.notify.NotifyActivity
import com.zx.station.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoneyTest : AppTest() {

    /** Notification centre → 充值条数. */
    private fun openBuy(main: Activity): BuySmsActivity {
        main.findViewById<View>(R.id.flToNotify).performClick()
        val notify = next() as NotifyActivity
        // The notification centre's first purchasable item leads to the buy screen.
        Steps.item(notify.findViewById(R.id.recBuySmsList), 0).performClick()
        return next() as BuySmsActivity
    }

    /** Chooses WeChat and the first package, taps 购买 and returns the request the app handed to WeChat. */
    private fun buyWithWeChat(buy: BuySmsActivity): Intent {
        installWeChat()
        // The package list loads asynchronously. The test waits for "100条" before choosing,
        // because the first item must be a real package.
        Steps.waitShown(buy) { it.contains("100条") }
        buy.findViewById<View>(R.id.payWxPay).performClick()
        Steps.item(buy.findViewById<RecyclerView>(R.id.rv_sms_package), 0).performClick()
        later()
        buy.findViewById<View>(R.id.tvBuy).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek leaves the intent queued until it is WeChat's. nextStartedActivity then takes it,
        // so no earlier start is mistaken for it.
        waitFor { app.peekNextStartedActivity()?.component?.packageName == "com.tencent.mm" }
        return app.nextStartedActivity
    }

    /** WeChat is installed on the phone: signed with its certificate (as the SDK knows it), naming its pay entry. */
    private fun installWeChat() {
        // The SDK compares WeChat's signing certificate with this private constant. Reading it by
        // reflection makes the installed package match.
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        val info = ApplicationInfo().apply {
            packageName = "com.tencent.mm"
            // The SDK reads this metadata to name the WeChat activity that takes the pay request.
            metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI") }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = info.packageName; applicationInfo = info
            @Suppress("DEPRECATION") signatures = arrayOf(android.content.pm.Signature(certificate)) })
    }

    /** WeChat answers as it does on a phone: through the SDK's channel to the app's WXPayEntryActivity. */
    private fun weChatAnswers(errCode: Int): Activity {
        // The answer is a PayResp in a bundle. 0 is success, and -2 is the code WeChat uses when
        // the user cancels.
        val data = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
        data.putString("wx_token_key", "com.tencent.mm.openapi.token")
        MMessageActV2.send(RuntimeEnvironment.getApplication(), MMessageActV2.Args().apply {
            targetPkgName = RuntimeEnvironment.getApplication().packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp?appid=YOUR_WX_APP_ID"
            bundle = data
        })
        // The entry activity finishes once it has handed off. awaitNext waits for the result
        // screen it starts.
        assertTrue(next().isFinishing)
        return AppHarness.awaitNext()
    }

    @Test
    fun noPackageChosenIsRefused() {
        val phone = "13600000601"
        val main = signIn(phone)
        // The package list has not arrived yet when the user taps 购买.
        val held = java.util.concurrent.CountDownLatch(1)
        // The package list is held until the finally block and then fails, so the screen has no
        // package when 购买 is tapped.
        backend().route("/pay/package/list") { held.await(); throw StationBackend.Failure(500, "网络异常") }
        try {
            val buy = openBuy(main)
            buy.findViewById<View>(R.id.tvBuy).performClick()
            assertEquals("请先选择套餐", toastText())
        } finally {
            held.countDown()
            // installMoney puts the money routes back after the blocking one, so later tests get
            // the package list again.
            backend().installMoney()
        }
        // A refused purchase creates no order.
        assertTrue(Steps.station(phone).orders.isEmpty())
    }

    @Test
    fun anUnpaidWeChatOrderShowsNotPaidWithTheRetry() {
        val phone = "13600000602"
        val buy = openBuy(signIn(phone))
        val request = buyWithWeChat(buy)
        val order = Steps.station(phone).orders.single()
        // The prepay id the app passes to WeChat is "wx" followed by the backend order number.
        assertEquals("wx" + order.orderNo, request.getStringExtra("_wxapi_payreq_prepayid"))
        val result = weChatAnswers(-2)
        // A cancelled payment leaves the order NOT_PAY and the balance at 0, and the result screen
        // offers a retry.
        Steps.waitShown(result) { it.contains("支付失败") && it.contains("账号剩余：0条") && it.contains("微信 重新支付") }
        assertEquals("NOT_PAY", order.status)
        // 重新支付 goes back to the buy screen, which applies for the order again.
        later()
        result.findViewById<View>(R.id.tv_next).performClick()
        // The buy screen receives the result screen's answer and applies for a new order, so the
        // station then holds two orders.
        Steps.returnResult(buy, result)
        waitFor { Steps.station(phone).orders.size == 2 }
        assertEquals(0, Steps.station(phone).balance.get())
    }

    @Test
    fun aPaidOrderShowsSuccessAndTheLargerBalance() {
        val phone = "13600000603"
        val buy = openBuy(signIn(phone))
        Steps.station(phone).balance.set(7)
        buyWithWeChat(buy)
        // The order is marked paid before WeChat answers, so the app's follow-up query sees it as
        // paid.
        backend().markPaid(Steps.station(phone).orders.single().orderNo)
        val result = weChatAnswers(0)
        // Worked balance: 7 already held plus the 100-message package gives 107.
        Steps.waitShown(result) { it.contains("充值成功") && it.contains("充值条数：100条 账号剩余：107条") }
        assertEquals(107, Steps.station(phone).balance.get())
        later()
        result.findViewById<View>(R.id.tv_next).performClick()
        // Continuing from success closes both the result and the buy screen.
        assertTrue(result.isFinishing && buy.isFinishing)
    }

    @Test
    fun anAlipayPurchaseEndsUnpaid() {
        val phone = "13600000604"
        val buy = openBuy(signIn(phone))
        Steps.waitShown(buy) { it.contains("100条") }
        buy.findViewById<View>(R.id.payAliPay).performClick()
        // Alipay is chosen before any package is tapped. The order is still created with the
        // ALI_PAY channel and stays NOT_PAY.
        buy.findViewById<View>(R.id.tvBuy).performClick()
        val result = AppHarness.awaitNext()
        Steps.waitShown(result) { it.contains("支付失败") && it.contains("账号剩余：0条") }
        assertEquals("ALI_PAY", Steps.station(phone).orders.single().payChannel)
        assertEquals("NOT_PAY", Steps.station(phone).orders.single().status)
    }

    @Test
    fun theRechargeRecordsAndUsageFollowThePaidOrdersAndTheNotices() {
        val phone = "13600000605"
        val main = signIn(phone)
        Steps.parcel(phone, "YT6051", "13912346051", "6-5-101")
        Steps.parcel(phone, "YT6052", "13912346052", "6-5-102")
        Steps.station(phone).balance.set(10)
        Steps.template(phone, "到件通知", "取件码{取件码}")
        // Sending the arrival notice to both parcels uses two messages. The usage screen later
        // counts "短信:2".
        Steps.send(Steps.openSend(main).also { Steps.waitShown(it) { t -> t.contains("YT6052") } }, "到件通知")
        // One paid WeChat order for packages[1] and one unpaid Alipay order for packages[0]. The
        // records list has to show only the paid "500条" entry.
        val paid = Order("SO605A", packages[1], "WECHAT").also { Steps.station(phone).orders += it }
        Steps.station(phone).orders += Order("SO605B", packages[0], "ALI_PAY")
        backend().markPaid(paid.orderNo)

        val buy = openBuy(AppHarness.launch())
        later()
        buy.findViewById<View>(R.id.llNoTake).performClick()
        val records = next()
        Steps.waitShown(records) { it.contains("500条短信/电话") }
        assertFalse(Steps.allTexts(records).contains("100条短信/电话"))
        // The package card and the record name the same sum.
        val card = Steps.itemWith(buy.findViewById(R.id.rv_sms_package), "500条")
        val price = card.findViewById<TextView>(R.id.tv_buy_sms_discount_price).text.toString()
        // The prices are compared as numbers after removing "元", so "12元" and "12.0元" count as
        // equal.
        assertEquals(price.removeSuffix("元").toFloat(), records.findViewById<TextView>(R.id.tvAmount).text.removeSuffix("元").toString().toFloat())

        later()
        buy.findViewById<View>(R.id.llSend).performClick()
        val usage = next()
        val now = Date()
        // The usage screen groups by month ("yyyy-MM"). Expanding the first month shows the day
        // ("yyyy-MM-dd") and the "收起详情" toggle.
        Steps.waitShown(usage) { it.contains(SimpleDateFormat("yyyy-MM", Locale.CHINA).format(now)) && it.contains("短信:2\n语音:0\n累计扣次数:2") }
        Steps.item(usage.findViewById(R.id.rv_notify_data), 0).findViewById<View>(R.id.checkbox_look_notify_data_detail).performClick()
        Steps.waitShown(usage) { it.contains(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now)) && it.contains("收起详情") }
    }
}
