/*
 * Builds the inventory record screen: a two-page ViewPager of record fragments under a tab strip,
 * plus a search entry. The strip's adapter reads its titles from InventoryRecordViewModel and
 * moves the pager on tap. ViewPagerHelper.bind keeps the strip in step on swipes. Pages and titles
 * share index order: warehousing at 0 matches the first title, delivery at 1 the second. A caller
 * picks the starting page through the "index" Intent extra.
 */
package com.zx.station.page.inventory_record

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.base.InventoryRecord
import com.zx.station.databinding.InventoryRecordLayoutBinding
import com.zx.station.page.inventory_record.fragment.InventoryRecordFragment
import com.zx.station.page.search.SearchActivity
import com.zx.station.ui.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import util.extended.setOnClick

class InventoryRecordActivity : AppCompatActivity() {
    private val inventoryRecordViewModel: InventoryRecordViewModel by viewModels()
    lateinit var layoutBinding: InventoryRecordLayoutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding = InventoryRecordLayoutBinding.inflate(layoutInflater)
        setContentView(layoutBinding.root)
        // The status bar settings take effect only when init() runs after the apply block.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            statusBarColor(R.color.colorAccent)
        }.init()
        layoutBinding.magicIndicator.let {
            val commonNavigator = CommonNavigator(this)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // Fixed at 2 to match both the two fragments given to the pager and the two
                    // titles, so adding a page means changing all three.
                    return 2
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                    val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                    // The index runs 0..1 from getCount, which stays inside the two-element titles
                    // list.
                    simplePagerTitleView.text = inventoryRecordViewModel.titles[index]
                    simplePagerTitleView.normalColor = Color.parseColor("#FFE4EAFE")
                    simplePagerTitleView.selectedColor = Color.parseColor("#FFFFFFFF")
                    simplePagerTitleView.textSize = 18f
                    simplePagerTitleView.setOnClickListener {
                        layoutBinding.viewPage.setCurrentItem(index)
                    }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    // Returning null draws no indicator, so the selected tab shows only through
                    // the title's normal and selected colours.
                    return null
                }
            }
            it.navigator = commonNavigator
        }

        layoutBinding.llSearch.setOnClick {
            this.startActivity(Intent(this, SearchActivity::class.java))
        }
        layoutBinding.viewPage.let {
            val adapter = InventoryRecordAdapter(
                supportFragmentManager, mutableListOf<InventoryRecordFragment>().apply {
                    this.add(InventoryRecordFragment.newInstance(InventoryRecord.Warehousing))
                    this.add(InventoryRecordFragment.newInstance(InventoryRecord.Delivery))
                }
            )
            it.adapter = adapter
        }
        // Forwards the pager's scroll and page-selected callbacks to the strip, so swiping also
        // updates the highlighted title.
        ViewPagerHelper.bind(layoutBinding.magicIndicator, layoutBinding.viewPage)

        intent?.let {
            // Without the extra the screen opens on page 0 (warehousing), and an extra of 1 opens
            // on delivery.
            val index = it.getIntExtra("index", 0)
            layoutBinding.viewPage.currentItem = index
        }

    }
}
