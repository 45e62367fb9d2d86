/*
 * Sets up a four-page inventory screen made of a tab strip and a view pager. Titles and counts for
 * the tabs come from the view model. The pages are fragments created with null, 3, 7 and 30. The
 * strip and the pager are bound so that swipes and taps stay in step. Count loading starts in
 * initData through refreshCount. The count observer rebuilds the tab views when new counts arrive.
 */
package com.zx.station.page.inventory_management

import android.content.Context
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.zx.station.R
import com.zx.station.base.YzActivity
import com.zx.station.base.viewBindingActivity
import com.zx.station.databinding.InventoryManagementLayoutBinding
import com.zx.station.page.inventory_management.fragment.InventoryManagementFragment
import com.zx.station.page.inventory_management.view.InventoryManagementTab
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import util.ActivityManager
import util.extended.getDp

class InventoryManagementActivity : YzActivity() {
    override fun getLayoutID(): Int {
        return R.layout.inventory_management_layout
    }

    internal val inventoryManagementLayoutBinding: InventoryManagementLayoutBinding by viewBindingActivity(InventoryManagementLayoutBinding::bind)

    private val inventoryManagementViewModel: InventoryManagementViewModel by viewModels()

    override fun initViews() {
        // Registers this activity with the shared activity manager under the key "send".
        ActivityManager.get().addActivity("send", this)

        inventoryManagementLayoutBinding.magicIndicator.navigator = CommonNavigator(this).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // The tab count follows the titles list, while the pages come from the
                    // fragment list below; the same index picks both a title and a page.
                    return inventoryManagementViewModel.titles.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val tab = InventoryManagementTab(context)

                    tab.setData(inventoryManagementViewModel.titles[index])

                    // Until counts load, count.value is null and the tab receives null; after that
                    // it shows the entry at the same index.
                    tab.setCount(inventoryManagementViewModel.count.value?.get(index))

                    // Tapping a tab moves the pager to the same index, and the binding below then
                    // moves the indicator.
                    tab.setOnClickListener {
                        inventoryManagementLayoutBinding.viewPage.currentItem = index
                    }

                    return tab
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LinePagerIndicator(context).apply {
                        // MODE_EXACTLY draws the underline at the fixed lineWidth instead of
                        // matching the title width.
                        mode = LinePagerIndicator.MODE_EXACTLY

                        lineHeight = getDp(4)

                        lineWidth = getDp(22)

                        roundRadius = getDp(4)

                        setColors(
                            ContextCompat.getColor(
                                this@InventoryManagementActivity,
                                R.color.white
                            )
                        )
                    }
                }
            }
        }

        // Every page is the same fragment type, and only the argument to newInstance differs; the
        // page order here must match the tab order.
        inventoryManagementLayoutBinding.viewPage.adapter = InventoryManageAdapter(
            supportFragmentManager, mutableListOf(
                InventoryManagementFragment.newInstance(null),
                InventoryManagementFragment.newInstance(3),
                InventoryManagementFragment.newInstance(7),
                InventoryManagementFragment.newInstance(30)
            )
        )

        // Forwards the pager's scroll and selection events to the indicator, so the underline
        // follows swipes.
        ViewPagerHelper.bind(
            inventoryManagementLayoutBinding.magicIndicator,
            inventoryManagementLayoutBinding.viewPage
        )
    }

    override fun regObserver() {
        // notifyDataSetChanged makes the navigator build every title view again, so getTitleView
        // runs and reads the new counts.
        inventoryManagementViewModel.count.observe(this) {
            (inventoryManagementLayoutBinding.magicIndicator.navigator as CommonNavigator).adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        refreshCount()
    }

    /**
     * Only asks the view model to reload. The tabs update through the count observer, not here.
     */
    fun refreshCount() {
        inventoryManagementViewModel.getCount()
    }
}
