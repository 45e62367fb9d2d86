/*
 * Builds a screen of four tabbed pages, each a DataSyncFragment made from its own DataSyncParam
 * factory, with a MagicIndicator tab strip above a ViewPager. initViews sets up the navigator
 * first, then the pager adapter, and only then binds the two, so swipes move the indicator and tab
 * clicks change the page. Titles come from mTabList by the same index as the fragment list, so
 * both lists must keep the same order and length. On initData the screen posts an EventBus message
 * carrying false and a fixed tag.
 */
package com.zx.station.page.data_synchronization

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.zx.station.R
import com.zx.station.base.ActivityViewBindingProperty
import com.zx.station.base.YzActivity
import com.zx.station.base.findRootView
import com.zx.station.bean.DataSyncParam
import com.zx.station.bean.EventMessage
import com.zx.station.databinding.DataSyncLayoutBinding
import com.zx.station.page.data_synchronization.fragment.DataSyncFragment
import com.zx.station.ui.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import util.extended.dp

class DataSyncActivity : YzActivity() {
    /**
     * The binding comes from bind() on the root view that findRootView returns, so it wraps the
     * layout from getLayoutID instead of inflating its own.
     */
    val viewBinding: DataSyncLayoutBinding by ActivityViewBindingProperty(
        { DataSyncLayoutBinding.bind(findRootView(it)) }
    )

    override fun getLayoutID(): Int {
        return R.layout.data_sync_layout
    }

    private val mTabList by lazy {
        // Index i here labels fragment i in the pager list below, and getCount uses this size, so
        // adding a tab means adding both a title and a fragment.
        arrayListOf<String>("上传失败", "入库上传", "出库上传", "不能上传")
    }

    override fun regObserver() {

    }


    override fun initViews() {

        viewBinding.magicIndicator.apply {
            val commonNavigator = CommonNavigator(this@DataSyncActivity)
            // Adjust mode spreads the titles evenly across the indicator width instead of letting
            // them scroll.
            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return mTabList.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ScaleTransitionPagerTitleView(context).apply {
                        text = mTabList[index]
                        normalColor = Color.parseColor("#FFE4EAFE")
                        selectedColor = Color.parseColor("#FFFFFFFF")
                        textSize = 16f
                        setOnClickListener {
                            // A click jumps the pager to the same index, and the indicator then
                            // follows through the ViewPagerHelper binding.
                            viewBinding.viewPage.currentItem = index
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // MODE_EXACTLY draws the line at the fixed 22dp lineWidth rather than at
                        // the width of the title or the tab.
                        setMode(LinePagerIndicator.MODE_EXACTLY)
                        lineHeight = 4.dp.toFloat()
                        lineWidth = 22.dp.toFloat()
                        roundRadius = 4.dp.toFloat()
                        setColors(
                            ContextCompat.getColor(
                                this@DataSyncActivity,
                                R.color.white
                            )
                        )

                    }
                }
            }
            navigator = commonNavigator
        }

        viewBinding.viewPage.apply {
            // All four fragments are created up front, in the order uploadFail, entrySuccess,
            // deliverySuccess, notUpload, which must match mTabList.
            adapter =
                DataSyncAdapter(
                    supportFragmentManager,
                    arrayListOf<DataSyncFragment>().apply {
                        add(DataSyncFragment.newInstance(DataSyncParam.uploadFail()))
                        add(DataSyncFragment.newInstance(DataSyncParam.entrySuccess()))
                        add(DataSyncFragment.newInstance(DataSyncParam.deliverySuccess()))
                        add(DataSyncFragment.newInstance(DataSyncParam.notUpload()))
                    }
                )
            // This runs after both the navigator and the adapter are set, so the indicator tracks
            // scrolling and selection on a pager that already has pages.
            ViewPagerHelper.bind(viewBinding.magicIndicator, this)
        }

    }

    override fun initData() {
        // The home-page tip is dismissed whenever this screen initializes its data, whatever any
        // tab later shows.
        cancelHomeTip()
    }

    fun cancelHomeTip() {
        // 通知首页取消库存上报提示
        EventBus.getDefault().post(EventMessage(false, "REPORT_INVENTORY_TIP"))
    }
}
