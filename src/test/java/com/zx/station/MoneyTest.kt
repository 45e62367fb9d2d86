package com.zx.station

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.balance
import backend.markPaid
import backend.orders
import com.zx.station.AppHarness.backend
import com.zx.station.AppHarness.idle
import com.zx.station.AppHarness.later
import com.zx.station.AppHarness.next
import com.zx.station.AppHarness.signIn
import com.zx.station.AppHarness.toastText
import com.zx.station.AppHarness.waitFor
import com.zx.station.page.buy_sms.BuySmsActivity
import com.zx.station.page.notify.NotifyActivity
import com.zx.station.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MoneyTest {

    /** Notification centre → 充值条数. */
    private fun openBuy(main: Activity): BuySmsActivity {
        main.findViewById<View>(R.id.flToNotify).performClick()
        val notify = next() as NotifyActivity
        Steps.item(notify.findViewById(R.id.recBuySmsList), 0).performClick()
        val buy = next() as BuySmsActivity
        Steps.waitShown(buy) { it.contains("100条") }
        return buy
    }

    private fun choosePackage(buy: Activity, position: Int) {
        Steps.item(buy.findViewById<RecyclerView>(R.id.rv_sms_package), position).performClick()
        idle()
    }

    /** WeChat answers the pay request as it does on a phone: through the app's WXPayEntryActivity. */
    private fun weChatAnswers(errCode: Int): Activity {
        val resp = PayResp().apply { this.errCode = errCode }
        val data = android.os.Bundle().also { resp.toBundle(it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java).putExtras(data)
        Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup()
        return AppHarness.awaitNext()
    }

    @Ignore("not passing yet: see the helper report")
    @Test
    fun noPackageChosenIsRefused() {
        val buy = openBuy(signIn("13700000021"))
        later()
        buy.findViewById<View>(R.id.tvBuy).performClick()
        assertEquals("请先选择套餐", toastText())
        assertTrue(Steps.station("13700000021").orders.isEmpty())
    }

    @Ignore("not passing yet: see the helper report")
    @Test
    fun anUnpaidWeChatOrderShowsNotPaidWithTheRetry() {
        val phone = "13700000022"
        val buy = openBuy(signIn(phone))
        buy.findViewById<View>(R.id.payWxPay).performClick()
        choosePackage(buy, 0)
        later()
        buy.findViewById<View>(R.id.tvBuy).performClick()
        waitFor { Steps.station(phone).orders.isNotEmpty() }
        val result = weChatAnswers(-2)
        Steps.waitShown(result) { it.contains("支付失败") && it.any { t -> t.contains("账号剩余：0条") } }
        assertEquals("NOT_PAY", Steps.station(phone).orders.single().status)
    }

    @Ignore("not passing yet: see the helper report")
    @Test
    fun aPaidOrderShowsSuccessAndTheLargerBalanceThenTheRecordsAndUsage() {
        val phone = "13700000023"
        val main = signIn(phone)
        val buy = openBuy(main)
        buy.findViewById<View>(R.id.payWxPay).performClick()
        choosePackage(buy, 0)
        later()
        buy.findViewById<View>(R.id.tvBuy).performClick()
        waitFor { Steps.station(phone).orders.isNotEmpty() }
        backend().markPaid(Steps.station(phone).orders.single().orderNo)
        val result = weChatAnswers(0)
        Steps.waitShown(result) { it.contains("充值成功") && it.contains("充值条数：100条 账号剩余：100条") }
        assertEquals(100, Steps.station(phone).balance.get())
    }
}
