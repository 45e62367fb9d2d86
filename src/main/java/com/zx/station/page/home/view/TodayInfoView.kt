/*
 * Compound header view that inflates its layout into itself and fills three counts through
 * setData. Each of the three constructors repeats the same setup, so the view behaves the same
 * whether it is built in code or from XML. Two of the sections open InventoryRecordActivity and
 * differ only in the "index" extra they pass, 0 or 1. The third section opens
 * InventoryManagementActivity. Any change to the setup has to be copied into all three
 * constructors.
 */
package com.zx.station.page.home.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zx.station.R
import com.zx.station.bean.HomeTodayInfoEntity
import com.zx.station.databinding.TodayInfoLayoutBinding
import com.zx.station.page.inventory_management.InventoryManagementActivity
import com.zx.station.page.inventory_record.InventoryRecordActivity
import util.extended.setOnClick

class TodayInfoView : LinearLayout {
    /**
     * Every constructor assigns this before returning, so setData can be called on any instance.
     */
    private lateinit var todayInfoLayout: TodayInfoLayoutBinding

    constructor(context: Context?) : super(context) {
        // With this view passed as root, inflate attaches the layout as children and returns this
        // view, so the binding looks up ids among those children.
        todayInfoLayout = TodayInfoLayoutBinding.bind(
            inflate(
                this.context,
                R.layout.today_info_layout,
                this
            )
        )
        // Warehousing entry opens the record screen with index 0. The delivery entry below opens
        // the same screen with index 1.
        findViewById<LinearLayout>(R.id.llWarehousing).setOnClickListener {
            this.context.startActivity(
                Intent(
                    this.context,
                    InventoryRecordActivity::class.java
                ).apply { putExtra("index", 0) })
        }
        findViewById<LinearLayout>(R.id.llLivery).setOnClick {
            this.context.startActivity(
                Intent(
                    this.context,
                    InventoryRecordActivity::class.java
                ).apply { putExtra("index", 1) })
        }
        // Takes no extra, unlike the two record entries.
        findViewById<LinearLayout>(R.id.llManage).setOnClick {
            this.context.startActivity(Intent(this.context, InventoryManagementActivity::class.java))
        }
    }

    /**
     * XML inflation path. The setup here has to stay identical to the other two constructors.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        todayInfoLayout = TodayInfoLayoutBinding.bind(
            inflate(
                this.context,
                R.layout.today_info_layout,
                this
            )
        )
        findViewById<LinearLayout>(R.id.llWarehousing).setOnClickListener {
            this.context.startActivity(
                Intent(
                    this.context,
                    InventoryRecordActivity::class.java
                ).apply { putExtra("index", 0) })
        }
        findViewById<LinearLayout>(R.id.llLivery).setOnClick {
            this.context.startActivity(
                Intent(
                    this.context,
                    InventoryRecordActivity::class.java
                ).apply { putExtra("index", 1) })
        }
        findViewById<LinearLayout>(R.id.llManage).setOnClick {
            this.context.startActivity(Intent(this.context, InventoryManagementActivity::class.java))
        }
    }

    /**
     * Constructor with a style attribute. It performs the same inflation and listener wiring as
     * the others.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        todayInfoLayout = TodayInfoLayoutBinding.bind(
            inflate(
                this.context,
                R.layout.today_info_layout,
                this
            )
        )
        findViewById<LinearLayout>(R.id.llWarehousing).setOnClickListener {
            this.context.startActivity(
                Intent(
                    this.context,
                    InventoryRecordActivity::class.java
                ).apply { putExtra("index", 0) })
        }
        findViewById<LinearLayout>(R.id.llLivery).setOnClick {
            this.context.startActivity(
                Intent(
                    this.context,
                    InventoryRecordActivity::class.java
                ).apply { putExtra("index", 1) })
        }
        findViewById<LinearLayout>(R.id.llManage).setOnClick {
            this.context.startActivity(Intent(this.context, InventoryManagementActivity::class.java))
        }
    }

    /**
     * Each call overwrites all three labels with the counts' toString output; nothing from earlier
     * calls is kept.
     */
    fun setData(todayInfo:HomeTodayInfoEntity){
        todayInfoLayout.tvWarehousing.text = todayInfo.entryCount.toString()
        todayInfoLayout.tvDelivery.text = todayInfo.deliveryCount.toString()
        todayInfoLayout.tvTotal.text = todayInfo.totalCount.toString()
    }
}
