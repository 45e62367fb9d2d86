/*
 * Shows a tab strip over a pager of SendFragment pages, with one tab and one page for each entry
 * of SendActModel.waitNoticeCount. initViews builds a CommonNavigator whose tab count and titles
 * read the LiveData's current value. initData starts the load. When counts arrive, regObserver
 * rebuilds the fragments and refreshes both the navigator and the pager adapter. Before any data
 * arrives, one untitled tab and one placeholder page are shown. refresh reruns the load.
 */
package com.zx.station.page.notify.send

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.zx.station.R
import com.zx.station.base.ActivityViewBindingProperty
import com.zx.station.base.YzActivity
import com.zx.station.base.findRootView
import com.zx.station.databinding.SendLayoutBinding
import com.zx.station.page.inventory_management.view.InventoryManagementTab
import com.zx.station.page.notify.send.fragment.SendFragment
import com.zx.station.page.notify.send.fragment.SendFragmentAdapter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import util.ActivityManager
import util.extended.getDp

class SendActivity : YzActivity() {

    internal val viewBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        SendLayoutBinding.bind(
            findRootView(activity)
        )
    }
    private lateinit var commonNavigator: CommonNavigator
    /**
     * The pager starts with one placeholder page built from null and true, which matches the
     * single tab that getCount reports before data loads.
     */
    private val fragments: MutableList<SendFragment> =
        arrayListOf(SendFragment.newInstance(null, true))
    private val sendFragmentAdapter by lazy {
        SendFragmentAdapter(supportFragmentManager, fragments)
    }
    private val sendActModel by viewModels<SendActModel>()

    override fun initViews() {
        ActivityManager.get().addActivity("send", this)
        commonNavigator = CommonNavigator(this).also {
            it.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // Before the first load the value is null, so one tab is shown. A loaded list
                    // that is empty gives zero tabs.
                    return sendActModel.waitNoticeCount.value?.size ?: 1
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return InventoryManagementTab(context).also {
                        // With no data yet, the placeholder tab is left without a name or a count.
                        if ((sendActModel.waitNoticeCount.value?.size ?: 0) > 0) {
                            it.setData(sendActModel.waitNoticeCount.value?.get(index)?.companyName ?: "")
                            it.setCount(sendActModel.waitNoticeCount.value?.get(index)?.count)
                        }
                        it.setOnClickListener {
                            // Tapping a tab moves the pager. The ViewPagerHelper binding below
                            // keeps the indicator in step when the user swipes.
                            viewBinding.viewPage.currentItem = index
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).also {
                        it.mode = LinePagerIndicator.MODE_EXACTLY
                        it.lineHeight = getDp(4)
                        it.lineWidth = getDp(22)
                        it.roundRadius = getDp(4)
                        it.setColors(ContextCompat.getColor(this@SendActivity, R.color.white))
                    }
                }

            }
        }

        viewBinding.magicIndicator.navigator = commonNavigator
        viewBinding.viewPage.adapter = sendFragmentAdapter
        // This binding comes after both the navigator and the adapter are set, so both sides are
        // in place when they are linked.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPage)

    }

    override fun regObserver() {
        sendActModel.waitNoticeCount.observe(this) {
            // The navigator reads the LiveData value directly, not the fragments list, so it can
            // be notified before the fragments are rebuilt.
            commonNavigator.adapter.notifyDataSetChanged()
            fragments.clear()
            // Entry 0 is the total that SendActModel inserts, so only its page gets true. For
            // example, a total plus three companies gives four pages, and only the first is
            // flagged.
            it?.forEachIndexed { index, item ->
                fragments.add(SendFragment.newInstance(item, index == 0))
            }
            // The fragments list given to the adapter was refilled in place, so this call is what
            // makes the pager show the new pages.
            sendFragmentAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        // Loading starts here. Until it finishes, the screen shows only the placeholder tab and
        // page.
        refresh()

    }

    override fun getLayoutID() = R.layout.send_layout

    fun refresh() {
        sendActModel.loadWaitNoticeCount()
    }


}
