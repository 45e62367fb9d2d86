/*
 * Hosts the SMS template screen. A two-tab MagicIndicator strip sits over a ViewPager with two
 * TemplateListFragment pages of types 0 and 1, and tab titles and pages are matched by index.
 * onCreate inflates the binding. initViews then reads isChoice and builds the navigator, the pager
 * adapter and the link between them. initData then reads the remaining extras and selects the
 * starting tab. setTemplateCount and setOddTemplateCount write counts into two lazily inflated
 * views.
 */
package com.zx.station.page.template

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zx.station.R
import com.zx.station.databinding.TemplateLayoutBinding
import com.zx.station.dialog.TemplateReviewDialog
import com.zx.station.ui.view.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import rx.delay
import util.extended.dp
import util.extended.showDialog
import util.extended.yes

//短信模板
class TemplateActivity : AppCompatActivity() {

    /**
     * Read from the isChoice extra in initViews before the fragments are built, because each
     * fragment receives it when it is created.
     */
    private var isChoice = false //跳转页面

    /**
     * Public, and set from the showPlay extra in initData; false when the extra is absent.
     */
    var showPlay = false

    lateinit var tempLayoutBinding: TemplateLayoutBinding

    private val commonNavigator: CommonNavigator by lazy {
        CommonNavigator(this)
    }

    /**
     * Public, and set from the hideTakeCodeDesc extra in initData; it defaults to true when the
     * extra is absent.
     */
    var hideTakeCodeDesc = true

    /**
     * Order matters: tab 0 pairs with the fragment created with type 0, and tab 1 with type 1.
     * getCount uses this list's size, so a new title needs a matching page.
     */
    private val mTabList: ArrayList<String> by lazy {
        arrayListOf<String>("普通模板", "单号模板")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tempLayoutBinding = TemplateLayoutBinding.inflate(layoutInflater)
        setContentView(tempLayoutBinding.root)
        // initViews must run first, because initData sets the pager's currentItem, which needs the
        // adapter installed there.
        initViews()
        initData()
    }

    private fun initData() {
        intent?.getBooleanExtra("SHOW_DIALOG", false)?.yes {
            // 5 * 60 * 1000 = 300000 ms, so the review dialog is shown only when at least five
            // minutes have passed since TemplateReviewDialog.showTime.
            if (System.currentTimeMillis() - TemplateReviewDialog.showTime >= 5 * 60 * 1000) {
                delay(1L) {
                    showDialog { TemplateReviewDialog(this) }
                }
            }
        }
        showPlay = intent?.getBooleanExtra("showPlay", false) ?: false
        hideTakeCodeDesc = intent?.getBooleanExtra("hideTakeCodeDesc", true) ?: true

        // 设置默认tab索引
        intent?.getIntExtra("TEMPLATE_INDEX", 0)?.let { initTab ->
            findViewById<ViewPager>(R.id.viewpager_templates).currentItem = initTab
        }
    }

    private fun initViews() {
        isChoice = intent?.getBooleanExtra("isChoice", false) ?: false
        // Adjust mode spreads the tabs across the strip's full width instead of letting them
        // scroll.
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
                    textSize = 18f
                    // Tapping a title selects its page. The other direction, where a swipe moves
                    // the indicator, comes from ViewPagerHelper.bind below.
                    setOnClickListener {
                        tempLayoutBinding.viewpagerTemplates.currentItem = index
                    }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at the fixed 22dp lineWidth rather than at the
                    // title's width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = 4.dp
                    lineWidth = 22.dp
                    roundRadius = 4.dp
                    setColors(ContextCompat.getColor(this@TemplateActivity, R.color.white))
                }
            }
        }
        findViewById<MagicIndicator>(R.id.tab_templates).navigator = commonNavigator
        findViewById<ViewPager>(R.id.viewpager_templates).adapter = TemplateFragAdapter(
            supportFragmentManager,
            arrayListOf(
                TemplateListFragment.new(isChoice, 0),
                TemplateListFragment.new(isChoice, 1))
        )
        // Forwards pager scroll and selection events to the indicator, so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(findViewById(R.id.tab_templates),
            findViewById(R.id.viewpager_templates))
    }

    /**
     * Two separately inflated item_send_record_type views. Index 0 takes the normal template count
     * and index 1 the count from setOddTemplateCount. Both are inflated on the first call to
     * either setter.
     */
    private val cL by lazy {
        arrayListOf<View>().apply {
            add(
                LayoutInflater.from(this@TemplateActivity)
                    .inflate(R.layout.item_send_record_type, null)
            )
            add(
                LayoutInflater.from(this@TemplateActivity)
                    .inflate(R.layout.item_send_record_type, null)
            )
        }
    }

    fun setTemplateCount(count: Int) {
        // Writes the count as plain decimal text; for example, 12 becomes "12".
        cL[0].findViewById<TextView>(R.id.tv_send_record_status_count).text = "$count"
    }

    fun setOddTemplateCount(count: Int) {
        cL[1].findViewById<TextView>(R.id.tv_send_record_status_count).text = "$count"
    }
}
