package com.zx.station

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.Notice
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
import com.zx.station.page.system_page.SmsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StockTest : AppTest() {

    private val day = 24 * 60 * 60 * 1000L

    private fun shows(activity: Activity, vararg what: String) = texts(activity.window.decorView).joinToString(" ").let { t -> what.all { it in t } }

    /** Signs in and puts in [parcels] through the app; returns home. */
    private fun stocked(phone: String, vararg parcels: Pair<String, String>): Activity {
        val main = signIn(phone)
        Parcels.putIn(main, *parcels)
        return main
    }

    private fun age(phone: String, number: String, days: Double) {
        backend().accounts[phone]!!.station.parcels.single { it.oddNumber == number }.createTime -= (days * day).toLong()
    }

    @Test
    fun stockTabsCountByDaysInStock() {
        val main = stocked("13900000301", "SF7000000001" to "13900000391", "SF7000000002" to "13900000392", "SF7000000003" to "13900000393")
        age("13900000301", "SF7000000002", 4.5)
        age("13900000301", "SF7000000003", 10.0)
        tap(main.window.decorView, "库存管理")
        val screen = awaitNext() as InventoryManagementActivity
        waitFor { texts(screen.findViewById(R.id.magicIndicator)).contains("2") }
        // Each tab shows its count, then its title.
        assertEquals(listOf("3", "全部", "2", "在库超3天", "1", "在库超7天", "0", "在库超30天"), texts(screen.findViewById(R.id.magicIndicator)))
    }

    @Test
    fun anEmptySearchIsRefused() {
        val main = stocked("13900000302", "JD7000000004" to "13900004321")
        later()
        main.findViewById<View>(R.id.ivSearch).performClick()
        val search = awaitNext() as SearchActivity
        later()
        search.findViewById<View>(R.id.tvSearch).performClick()
        AppHarness.idle()
        assertEquals("请输入搜索内容", toastText())
    }
}
