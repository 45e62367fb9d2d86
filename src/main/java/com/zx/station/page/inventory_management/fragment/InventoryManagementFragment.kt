/*
 * Shows a paged list of inventory records, with pull-to-refresh, load-more, select-all and a
 * resend action for the selected records. Every load goes through `inventoryViewModel.page`:
 * refresh, retry and `lazyInit` set it to 1, load-more adds one, and the page observer calls
 * `getData`. The `data` observer rebuilds the list for page 1 and appends rows for later pages.
 * `stockViewModel` is shared with each row: revoke and delivery results update the row whose tag
 * matches, and `refreshSelectCount` recounts the selection for the bottom bar.
 */
package com.zx.station.page.inventory_management.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.findItemByTag
import com.zx.station.R
import com.zx.station.base.LazyFragment
import com.zx.station.bean.DeliverySuccess
import com.zx.station.bean.LoadError
import com.zx.station.bean.RevokeSuccess
import com.zx.station.databinding.InventoryManagementItemBinding
import com.zx.station.page.inventory_management.InventoryManagementActivity
import com.zx.station.page.inventory_record.fragment.RecordDslAdapter
import com.zx.station.page.resend_reminder.ResendReminderActivity
import com.zx.station.ui.view.stock.StockViewModel
import com.zx.station.util.viewModelFactory
import rx.delay
import util.toast
import util.extended.activity
import util.extended.setOnClick
import util.extended.vertical
import util.extended.visible

class InventoryManagementFragment : LazyFragment() {

    companion object {
        /**
         * `day` is nullable, so it is stored with `putSerializable`; a null value is later read by
         * `getInt` as 0.
         */
        fun newInstance(day: Int?): InventoryManagementFragment {
            val fragment = InventoryManagementFragment()
            val args = Bundle()
            args.putSerializable("day", day)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in `onCreateView`, so it must not be read before the view exists.
     */
    private lateinit var layoutBinding: InventoryManagementItemBinding

    private val inventoryViewModel: InventoryViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutBinding = InventoryManagementItemBinding.inflate(inflater, container, false)
        return layoutBinding.root
    }

    private val dslAdapter by lazy { DslAdapter() }

    /**
     * Uses the shared `viewModelFactory`, unlike `inventoryViewModel`; both are scoped to this
     * fragment. Each row is built with this instance.
     */
    internal val stockViewModel: StockViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom bar for select-all and resend is shown only for a positive day. For example,
        // day 3 shows it, while a null day reads as 0 and leaves it hidden.
        inventoryViewModel.day.value = arguments?.getInt("day")?.apply {
            if (this > 0) {
                layoutBinding.llBottom.visible()
            }
        }
        layoutBinding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        // Setting `page` to 1 reloads even when it is already 1, because LiveData notifies on
        // every `setValue`. When the host is `InventoryManagementActivity`, its count is refreshed
        // too.
        layoutBinding.swipeRefresh.setOnRefreshListener {
            inventoryViewModel.page.value = 1
            activity {
                if (this is InventoryManagementActivity) {
                    this.refreshCount()
                }
            }
        }
        layoutBinding.recList.vertical()
        layoutBinding.recList.adapter = dslAdapter
        dslAdapter.setAdapterStatus(2)
        dslAdapter.setLoadMoreEnable(true)
        dslAdapter.dslLoadMoreItem.setOnLoadMore {
            // A null page is treated as 1, so the first load-more requests page 2.
            inventoryViewModel.page.value = (inventoryViewModel.page.value ?: 1) + 1
        }
        dslAdapter.dslAdapterStatusItem.setOnRefresh {
            inventoryViewModel.page.value = 1
        }

        layoutBinding.llSelectAll.setOnClick {
            // Marks every record row as selected and redraws it, then triggers the count observer
            // to update the bar.
            dslAdapter.changeDataItems {
                it.forEach { item ->
                    if (item is RecordDslAdapter) {
                        item.inventoryRecordEntity.select = true
                        item.updateAdapterItem()
                    }
                }
                stockViewModel.refreshSelectCount.value = true
            }
        }

        layoutBinding.tvResend.setOnClick {
            val select = mutableListOf<DslAdapterItem>()
            select.addAll(dslAdapter.getDataList(true).filter {
                return@filter it is RecordDslAdapter && it.inventoryRecordEntity.select
            })
            // A toast is shown only when exactly one record is selected and it has no phone. With
            // several selected, those without a phone are dropped in the filter below. For
            // example, 3 selected with one blank phone sends 2.
            if (select.size == 1 && (select[0] as RecordDslAdapter).inventoryRecordEntity.phone.isNullOrEmpty()) {
                "没有手机号码".toast()
                return@setOnClick
            }
            if (select.isNotEmpty()) {
                val intent = Intent(context, ResendReminderActivity::class.java)
                intent.putParcelableArrayListExtra(
                    "data",
                    select.filter {
                        !(it as RecordDslAdapter).inventoryRecordEntity.phone.isNullOrEmpty()
                    }.map {
                        (it as RecordDslAdapter).inventoryRecordEntity
                    } as ArrayList
                )
                startActivity(intent)
            } else {
                "请先选择记录".toast()
            }
        }
        reg()
    }

    private fun reg() {
        inventoryViewModel.apply {
            // An end mark of 1 and any other value map to different load-more states of the
            // adapter.
            endMark.observe(viewLifecycleOwner) {
                when (it == 1) {
                    true -> {
                        dslAdapter.setLoadMore(2)
                    }

                    false -> {
                        dslAdapter.setLoadMore(0)
                    }
                }
            }
            loadState.observe(viewLifecycleOwner) {
                // Only `LoadError` is handled. It stops the spinner, then marks load-more failed
                // for later pages, or sets the adapter status on page 1 unless the status item's
                // state is 0.
                when (it == LoadError) {
                    true -> {
                        layoutBinding.swipeRefresh.isRefreshing = false
                        when (page.value == 1) {
                            false -> {
                                dslAdapter.setLoadMore(10)
                            }

                            true -> {
                                if (dslAdapter.dslAdapterStatusItem.itemState != 0) {
                                    dslAdapter.setAdapterStatus(3)
                                }
                            }
                        }
                    }
                }
            }
            data.observe(viewLifecycleOwner) {
                it ?: return@observe
                // On page 1 the list is cleared first. An empty result sets the empty status;
                // otherwise a placeholder row leads the list. Later pages skip this and only
                // append.
                if (page.value == 1) {
                    if (dslAdapter.dslAdapterStatusItem.itemState != 0) {
                        dslAdapter.setAdapterStatus(0)
                    }
                    layoutBinding.swipeRefresh.isRefreshing = false
                    dslAdapter.clearAllItems()
                    if (it.isEmpty()) {
                        dslAdapter.setAdapterStatus(1)
                    } else {
                        dslAdapter.addLastItem(DslAdapterItem().apply {
                            itemLayoutId = R.layout.record_placeholder_layout
                        })
                    }
                }
                it.forEach {
                    // The tag is the record id as a string, so the revoke and delivery observers
                    // can find the row. The flag passed is true for any day other than 0.
                    dslAdapter.addLastItem(RecordDslAdapter(stockViewModel, it, day.value != 0).apply {
                        itemTag = it.id?.toString()
                    })
                }
                // The count refresh is posted after 1 ms instead of running inline with the
                // appends.
                delay(1L) {
                    stockViewModel.refreshSelectCount.value = true
                }
            }
            // Every page value, including a repeated 1, triggers a fetch.
            page.observe(viewLifecycleOwner) {
                getData()
            }
        }
        stockViewModel.revoke.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            if (state is RevokeSuccess) {
                val item = dslAdapter.findItemByTag(state.tag)
                if (item != null && item is RecordDslAdapter) {
                    // The entity is replaced by a copy with the new status, and the row is then
                    // redrawn.
                    item.inventoryRecordEntity = item.inventoryRecordEntity.copy(status = "ENTRY")
                    item.updateAdapterItem()
                }
            }

        }
        stockViewModel.delivery.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            if (state is DeliverySuccess) {
                val item = dslAdapter.findItemByTag(state.tag)
                if (item != null && item is RecordDslAdapter) {
                    item.inventoryRecordEntity = item.inventoryRecordEntity.copy(status = "TAKE_DELIVERY")
                    item.updateAdapterItem()
                }
            }
        }
        stockViewModel.refreshSelectCount.observe(viewLifecycleOwner) {
            // Recounting is skipped while the fragment is not visible.
            if (!isVisible) {
                return@observe
            }
            val data = dslAdapter.getDataList(true).filterIsInstance<RecordDslAdapter>()
            val select = data.filter { t -> t.inventoryRecordEntity.select }
            val count = select.count()
            layoutBinding.tvCount.text = "已选 $count 条"
            // The select-all icon is on only when at least one record exists and all are selected.
            // For example, 5 of 5 turns it on, 4 of 5 leaves it off, and an empty list leaves it
            // off.
            layoutBinding.ivCountAll.isSelected = count > 0 && count == data.count()
            layoutBinding.tvResend.isEnabled = count > 0
        }
    }

    override fun lazyInit() {
        // The first load starts here through the page observer registered in `reg`.
        inventoryViewModel.page.value = 1
    }

}
