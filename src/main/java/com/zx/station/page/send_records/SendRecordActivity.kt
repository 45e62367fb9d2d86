/*
 * Shows send records in three tabs (all, notified successfully, notified failed), each a
 * SendRecordFragment in a ViewPager bound to a MagicIndicator tab strip whose titles also show
 * per-status counts. A time range of 0, 7 or 30 days is saved in MMKV under
 * "checkbox_sort_type_send_record" and pushed into the view model's timeRange. The timeRange
 * observer requests stats for that range, and the resulting sendLogCount fills each tab's tvCount
 * label. onCreate runs initViews first, so the navigator built in initTab exists before counts can
 * arrive. Switching pages, picking a range or returning to the screen refreshes the counts and
 * reloads fragment logs.
 */
package com.zx.station.page.send_records

import android.content.Context
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.bean.TimeRangeEntity
import com.zx.station.dialog.FailDialog
import com.zx.station.dialog.TimeRangeSelectDialog
import com.zx.station.ext.setOnClick
import com.zx.station.page.inventory_management.view.InventoryManagementTab
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import util.MMKVUtil
import util.extended.getDp
import util.extended.showDialog

class SendRecordActivity: AppCompatActivity() {
    companion object {
        /**
         * Intent extra key holding the page index to open at start; a missing extra reads as page
         * 0.
         */
        const val SELECT_INDEX = "index"
    }
    lateinit var mFragmentList: List<SendRecordFragment>
    /**
     * Order matters: it matches the fragment list and the count mapping in regObserver (0 all, 1
     * succeeded, 2 failed), and initTab matches these exact strings to choose each fragment's
     * status argument.
     */
    private val mTabList by lazy { arrayListOf("全部", "通知成功", "通知失败") }
    val mViewModel by viewModels<SendRecordViewModel>()
    private var commonNavigator: CommonNavigator? = null
    /**
     * Read lazily, once, from the launching intent, with 0 as the default.
     */
    private val mIndex by lazy {
        intent?.getIntExtra(SELECT_INDEX, 0)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_record)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.colorAccent)
            .init()
        initViews()
        regObserver()
        initData()

    }

    /**
     * Restores the saved range. A stored 0, 7 or 30 sets both the checkbox label and timeRange,
     * and any other stored value falls back to one week. Because regObserver has already run,
     * setting timeRange immediately requests stats for that range.
     */
    fun initData() {
        when (MMKVUtil.instance().getInt("checkbox_sort_type_send_record",0)) {
            0 -> {
                findViewById<CheckBox>(R.id.checkbox_sort_type_send_record).text = "只看今天"
                mViewModel.timeRange.setValue { 0 }
            }
            7 -> {
                findViewById<CheckBox>(R.id.checkbox_sort_type_send_record).text = "一周内"
                mViewModel.timeRange.setValue { 7 }
            }
            30 -> {
                findViewById<CheckBox>(R.id.checkbox_sort_type_send_record).text = "一个月内"
                mViewModel.timeRange.setValue { 30 }
            }
            else -> {
                findViewById<CheckBox>(R.id.checkbox_sort_type_send_record).text = "一周内"
                mViewModel.timeRange.setValue { 7 }
            }
        }
    }

    fun initViews() {
        // The click helper is given a one-element array, and the id check sends clicks on the
        // range checkbox to the picker dialog.
        arrayOf(findViewById<CheckBox>(R.id.checkbox_sort_type_send_record)).setOnClick {
            if (it.id == R.id.checkbox_sort_type_send_record){
                showFilterTimePop()
            }
        }
        initTab()
        showTimePopGuide(intent?.getStringExtra("ENTRANCE"))
    }

    fun regObserver() {
        // Each non-null range change fetches the counts for that range.
        mViewModel.timeRange.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                mViewModel.getSendLogStats(it)
            }
        })
        // Writes the counts into the tab labels. Index 0 gets all, 1 gets succeeded and 2 gets
        // fail, while any higher index gets null. Only title views that are InventoryManagementTab
        // are updated, and the navigator is then invalidated so it redraws.
        mViewModel.sendLogCount.observe(this) {
            if (it != null) {
                //tab 数量
                var count = commonNavigator?.adapter?.count!!
                if (count > 0) {
                    for (i in 0 until count) {
                        val tab = commonNavigator?.getPagerTitleView(i)
                        if (tab is InventoryManagementTab) {
                            val content = when (i) {
                                0 -> it.all
                                1 -> it.succeed
                                2 -> it.fail
                                else -> {
                                    null
                                }
                            }
                            tab.findViewById<TextView>(R.id.tvCount).text = content
                        }
                    }
                }
                commonNavigator?.invalidate()
            }
        }
    }

    /**
     * Builds the tab strip, one fragment per title and the pager. Each fragment receives a
     * "status" argument: empty for all, "1" for succeeded and "2" for failed.
     */
    private fun initTab() {
        commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator?.isAdjustMode = true
        commonNavigator?.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val tab = InventoryManagementTab(context)
                tab.setData(mTabList[index])
                tab.setOnClickListener {
                    findViewById<ViewPager>(R.id.viewpager_send_records).setCurrentItem(index)
                }
                return tab
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = getDp( 4).toFloat()
                indicator.lineWidth = getDp( 22).toFloat()
                indicator.roundRadius = getDp( 4).toFloat()
                indicator.setColors(ContextCompat.getColor(this@SendRecordActivity, R.color.white))
                return indicator
            }
        }

        findViewById<MagicIndicator>(R.id.tab_send_record_type).setNavigator(commonNavigator)
        // Draws the splitter drawable between titles only, inset by 18dp.
        commonNavigator?.titleContainer?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        commonNavigator?.titleContainer?.dividerPadding =
            UIUtil.dip2px(this, 18.0)
        commonNavigator?.titleContainer?.dividerDrawable = resources.getDrawable(R.drawable.simple_splitter, null)
        mFragmentList = ArrayList<SendRecordFragment>().apply {
            mTabList.forEach {
                val bundle = Bundle()
                when (it) {
                    "全部" -> bundle.putString("status","")
                    "通知成功"->bundle.putString("status","1")
                    "通知失败"->bundle.putString("status","2")
                }
                add(
                    SendRecordFragment().apply {
                        arguments = bundle
                    }
                )
            }
        }

        findViewById<ViewPager>(R.id.viewpager_send_records).adapter =
            SendRecordFragAdapter(supportFragmentManager, mFragmentList)
        // With three tabs, a limit of 3 keeps every page's fragment alive while swiping.
        findViewById<ViewPager>(R.id.viewpager_send_records).offscreenPageLimit = 3
        // Keeps the indicator's position and selection in step with the pager.
        ViewPagerHelper.bind(
            findViewById(R.id.tab_send_record_type),
            findViewById(R.id.viewpager_send_records)
        )
        findViewById<ViewPager>(R.id.viewpager_send_records).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // On each selection, counts are refreshed and that page's log reloads. For the failed
            // tab, FailDialog also shows the last known fail count, or "0" if no counts have
            // loaded yet.
            override fun onPageSelected(position: Int) {
                refreshCount()
                mFragmentList[position].getSendLog(true)
                if (position == 2) {
                    val failCount = mViewModel.sendLogCount.value
                    FailDialog.show(this@SendRecordActivity, failCount?.fail ?: "0")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
        // A nonzero start index jumps to that page without animation, and onPageSelected then
        // loads it. Index 0 fires no page change, so the first fragment is loaded directly.
        if (mIndex != 0) {
            findViewById<ViewPager>(R.id.viewpager_send_records).setCurrentItem(mIndex ?: 0, false)
        } else {
            mFragmentList[0].getSendLog(true)
        }
    }

    /**
     * Current range for other callers, 0 when none is set.
     */
    fun timeRang(): Int {
        return  mViewModel.timeRange.value ?: 0
    }
    /**
     * Opens a bottom dialog listing three ranges, with the current one marked selected. Picking
     * one saves its day count, updates the checkbox label and sets timeRange, which triggers new
     * stats through the observer. Every fragment then reloads, not only the visible one.
     */
    fun showFilterTimePop() {
        showDialog {
                val   timeRang = mViewModel.timeRange.value ?: 0
                TimeRangeSelectDialog(
                this,
                arrayListOf(
                    TimeRangeEntity(0,"只看今天",timeRang == 0),
                    TimeRangeEntity(7,"一周内",timeRang == 7),
                    TimeRangeEntity(30,"一个月内",timeRang == 30),
                )
            ) {
                    MMKVUtil.instance().setInt("checkbox_sort_type_send_record", it.day)
                findViewById<CheckBox>(R.id.checkbox_sort_type_send_record).text = it.desc
                    mViewModel.timeRange.setValue { it.day }
                mFragmentList.forEach {
                    it.getSendLog(true)
                }
            }.bottom()
        }
    }
    /**
     * Re-requests stats for the current range, and does nothing while the range is unset.
     */
    fun refreshCount() {
        val range = mViewModel.timeRange.value
        if (range != null) {
            mViewModel.getSendLogStats(range)
        }
    }

    /**
     * When the user returns from another screen, counts are refreshed and only the visible page's
     * log is reloaded.
     */
    override fun onRestart() {
        super.onRestart()
        refreshCount()
        mFragmentList[findViewById<ViewPager>(R.id.viewpager_send_records).currentItem].getSendLog(true)
    }

    private fun showTimePopGuide(entrance: String?) {
    }
}
