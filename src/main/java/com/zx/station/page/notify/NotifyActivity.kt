/*
 * Shows two three-column grids of operation tiles and a daily summary of entries and notices. The
 * top grid is filled from notifyViewModel.operations through an observer, and the bottom grid is
 * filled once from operationBottom. Tapping a tile starts an activity chosen by the tile's
 * operation.type. initData asks the view model for the daily count. When the count arrives, its
 * observer fills the summary texts, puts the unannounced total on the first top tile as a badge,
 * and rebinds that tile.
 */
package com.zx.station.page.notify

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.zx.station.R
import com.zx.station.base.ActivityViewBindingProperty
import com.zx.station.base.YzActivity
import com.zx.station.base.findRootView
import com.zx.station.bean.Operation
import com.zx.station.databinding.NotifyLayoutBinding
import com.zx.station.page.buy_sms.BuySmsActivity
import com.zx.station.page.inventory_management.InventoryManagementActivity
import com.zx.station.page.notify.send.SendActivity
import com.zx.station.page.recharge_record.RechargeRecordActivity
import com.zx.station.page.send_records.SendRecordActivity
import util.ActivityManager

class NotifyActivity() : YzActivity() {

    private val notifyLayoutBinding: NotifyLayoutBinding by ActivityViewBindingProperty {
        findRootView(it).let { i -> NotifyLayoutBinding.bind(i) }
    }

    private val notifyViewModel: NotifyViewModel by viewModels()

    private val dslAdapter = DslAdapter()
    private val dslAdapterBottom = DslAdapter()

    override fun initViews() {
        ActivityManager.get().addActivity("send", this)
        notifyLayoutBinding.recList.layoutManager = GridLayoutManager(this, 3)
        notifyLayoutBinding.recList.adapter = dslAdapter

        notifyLayoutBinding.recBuySmsList.layoutManager = GridLayoutManager(this, 3)
        notifyLayoutBinding.recBuySmsList.adapter = dslAdapterBottom

        // operationBottom is read once through .value and never observed, so later changes to it
        // never reach this grid. It has an initial list, so the value is not null here.
        notifyViewModel.operationBottom.value?.forEach { operation ->
            dslAdapterBottom.addLastItem(
                NotifyDslAdapter(operation).apply {
                    // Type 0 opens BuySmsActivity and type 1 opens RechargeRecordActivity. Any
                    // other type makes the click do nothing.
                    itemClick = {
                        when (operation.type) {
                            0 -> {
                                startActivity(Intent(this@NotifyActivity, BuySmsActivity::class.java))
                            }
                            1 -> {
                                val intent = Intent(this@NotifyActivity, RechargeRecordActivity::class.java)
                                startActivity(intent)
                            }
                        }

                    }
                }
            )
        }
    }

    override fun regObserver() {
        // Each emission appends a full set of tiles with addLastItem and nothing clears the
        // adapter first. A second emission would add the tiles again after the first set.
        notifyViewModel.operations.observe(this) { operationList ->
            operationList.forEach { operation ->
                dslAdapter.addLastItem(
                    NotifyDslAdapter(operation).apply {
                        itemClick = {
                            when (operation.type) {
                                0 -> { // 通知单
                                    startActivity(Intent(this@NotifyActivity, SendActivity::class.java))
                                }
                                1 -> { // 通知失败列表
                                    // Both list tiles open SendRecordActivity and differ only by
                                    // the "index" extra: 2 here for failures, 1 below for records.
                                    val intent = Intent(this@NotifyActivity, SendRecordActivity::class.java)
                                    intent.putExtra("index", 2)
                                    startActivity(intent)
                                }
                                2 -> {  // 通知记录列表
                                    val intent = Intent(this@NotifyActivity, SendRecordActivity::class.java)
                                    intent.putExtra("index", 1)
                                    startActivity(intent)
                                }
                                3 -> {
                                    startActivity(Intent(this@NotifyActivity, InventoryManagementActivity::class.java))
                                }
                            }
                        }
                    }
                )
            }
        }

        // The top grid must already hold at least one item when this runs, because adapterItems[0]
        // is read without a size check.
        notifyViewModel.inventoryDayNoticeCount.observe(this){ data ->
            notifyLayoutBinding.run {
                tvEntryCount.text = "${data.entryCount}"
                tvDesc.text = "(已通知或出库：${data.noticeCount}，未通知：${data.unannouncedCount})"
            }
            (dslAdapter.adapterItems[0] as? NotifyDslAdapter)?.let {
                // copy builds a new Operation with only the marker changed. updateAdapterItem then
                // rebinds the tile so onItemBind reads the new marker. For example, an
                // allUnannouncedCount of 5 shows a "5" badge, while 0 hides the badge.
                it.operation = it.operation.copy(marker = "${data.allUnannouncedCount}")
                it.updateAdapterItem()
            }
        }
    }

    override fun initData() {
        notifyViewModel.getInventoryDayNoticeCount_2()
    }

    override fun getLayoutID(): Int {
        return R.layout.notify_layout
    }
}
