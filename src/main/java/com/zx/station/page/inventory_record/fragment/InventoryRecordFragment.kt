/*
 * Shows a paged list of inventory records for one record type, filtered by a cached time range and
 * a chosen express. Every write to the view model's page value triggers a fetch through the page
 * observer. The data, endMark and loadState observers then either rebuild the adapter for page 1
 * or append to it for later pages. Picking a time range saves it as JSON and calls refreshExpress,
 * and a new express selection resets the page to 1. Revoke and delivery results from
 * StockViewModel update the matching row, which is found by its tag (the entity id as a string).
 */
package com.zx.station.page.inventory_record.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.findItemByTag
import com.zx.station.R
import com.zx.station.base.InventoryRecord
import com.zx.station.base.LazyFragment
import com.zx.station.bean.DeliverySuccess
import com.zx.station.bean.LoadError
import com.zx.station.bean.RevokeSuccess
import com.zx.station.bean.TimeRangeEntity
import com.zx.station.databinding.InventoryRecordItemLayoutBinding
import com.zx.station.dialog.ExpressSelectDialog
import com.zx.station.dialog.TimeRangeSelectDialog
import com.zx.station.ui.view.stock.StockViewModel
import com.zx.station.util.viewModelFactory
import util.GsonUtil
import util.MMKVUtil
import util.extended.otherwise
import util.extended.showDialog
import util.extended.toJson
import util.extended.vertical
import util.extended.yes

/**
 * Receives its record type through the "type" argument that newInstance sets, and handles clicks
 * on the time-range and express selectors.
 */
class InventoryRecordFragment : LazyFragment(), View.OnClickListener {
    private lateinit var layoutBinding: InventoryRecordItemLayoutBinding

    private val inventoryRecordItemViewModel: InventoryRecordItemViewModel by viewModels()
    private val stockViewModel: StockViewModel by viewModels { viewModelFactory }
    private val dslAdapter by lazy { DslAdapter() }

    companion object {
        fun newInstance(inventoryRecord: InventoryRecord): InventoryRecordFragment {
            val fragment = InventoryRecordFragment()
            val bundle = Bundle()
            // The key must match the one read back in onViewCreated.
            bundle.putSerializable("type", inventoryRecord)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun lazyInit() {
        // Seeds the range from the cache, so the timeRange observer can show its label and call
        // refreshExpress.
        inventoryRecordItemViewModel.timeRange.value = getCacheTime()
        dslAdapter.apply {
            setLoadMoreEnable(true)
            // Treats a missing page as 1, so the first load-more requests page 2.
            dslLoadMoreItem.onLoadMore = {
                inventoryRecordItemViewModel.page.value = (inventoryRecordItemViewModel.page.value ?: 1) + 1
            }
            // Resetting to page 1 makes the page observer fetch again and the data observer clear
            // the list.
            dslAdapterStatusItem.onRefresh = {
                inventoryRecordItemViewModel.page.value = 1
            }
        }
        layoutBinding.refresh.run {
            setColorSchemeResources(R.color.colorAccent)
            // Pull-to-refresh uses the same reset to page 1; the spinner is cleared by the data or
            // loadState observer.
            setOnRefreshListener {
                inventoryRecordItemViewModel.page.value = 1
            }
        }
    }

    /**
     * An empty stored string means no range was saved, so it falls back to a zero-day entity
     * marked as selected.
     */
    private fun getCacheTime(): TimeRangeEntity? {
        val string = MMKVUtil.instance().getString("RECORD_TIME_RANGE", "")
        return if (string.isNotEmpty()) {
            GsonUtil.GsonToBean(string, TimeRangeEntity::class.java)
        } else {
            TimeRangeEntity(0, "只看今天记录", true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        layoutBinding = InventoryRecordItemLayoutBinding.inflate(inflater, container, false)
        return layoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast expects the Serializable that newInstance stored under "type".
        arguments?.getSerializable("type")?.let {
            inventoryRecordItemViewModel.currentType = it as InventoryRecord
        }
        // Fills the label straight from the cache, without waiting for the timeRange observer.
        getCacheTime()?.let {
            layoutBinding.tvTimeRange.text = it.desc
        }
        layoutBinding.recList.vertical()
        layoutBinding.recList.adapter = dslAdapter
        // status 2: loading
        dslAdapter.setAdapterStatus(2)
        regLiveData()
        onClick()
    }

    private fun regLiveData() {
        // Only an endMark of 1 stops load-more; null or any other value keeps it available.
        inventoryRecordItemViewModel.endMark.observe(viewLifecycleOwner) { endMark ->
            (endMark != null && endMark == 1).yes {
                // load more 2: no more data
                dslAdapter.setLoadMore(2)
            }.otherwise {
                // load more 0: normal
                dslAdapter.setLoadMore(0)
            }
        }
        // Only LoadError is handled. On page 1 the whole-list error status is skipped when the
        // status is already 0, so content that is already shown stays visible. Errors on later
        // pages only mark the load-more footer.
        inventoryRecordItemViewModel.loadState.observe(viewLifecycleOwner) {
            (it == LoadError).yes {
                layoutBinding.refresh.isRefreshing = false
                (inventoryRecordItemViewModel.page.value == 1).yes {
                    (dslAdapter.dslAdapterStatusItem.itemState != 0).yes {
                        // status 3: error
                        dslAdapter.setAdapterStatus(3)
                    }
                }.otherwise {
                    // load more 10: error
                    dslAdapter.setLoadMore(10)
                }
            }
        }
        // Page 1 clears all items and adds a placeholder row before the records, while later pages
        // only append. For example, page 1 with 3 entities gives 4 items, and page 2 with 2
        // entities then gives 6.
        inventoryRecordItemViewModel.data.observe(viewLifecycleOwner) { list ->
            list?.let {
                (inventoryRecordItemViewModel.page.value == 1).yes {
                    (dslAdapter.dslAdapterStatusItem.itemState != 0).yes {
                        // status 0: none
                        dslAdapter.setAdapterStatus(0)
                    }
                    layoutBinding.refresh.isRefreshing = false
                    dslAdapter.clearAllItems()
                    list.isEmpty().yes {
                        // status 1: empty
                        dslAdapter.setAdapterStatus(1)
                    }.otherwise {
                        dslAdapter.addLastItem(DslAdapterItem().apply {
                            itemLayoutId = R.layout.record_placeholder_layout
                        })
                    }
                }
                it.forEach { entity ->
                    dslAdapter.addLastItem(RecordDslAdapter(stockViewModel, entity).apply {
                        // The tag is how the revoke and delivery observers find this row; an
                        // entity with a null id gets a null tag.
                        itemTag = entity.id?.toString()
                    })
                }
            }
        }
        // Each assignment to page, including setting 1 again, reaches this observer and calls
        // getData.
        inventoryRecordItemViewModel.page.observe(viewLifecycleOwner) {
            inventoryRecordItemViewModel.getData()
        }
        inventoryRecordItemViewModel.timeRange.observe(viewLifecycleOwner) {
            it?.let {
                layoutBinding.tvTimeRange.text = it.desc
                // Passes the new range on to the view model through refreshExpress.
                inventoryRecordItemViewModel.refreshExpress()
            }
        }
        inventoryRecordItemViewModel.selectExpress.observe(viewLifecycleOwner) {
            // A changed express restarts paging from page 1 so the list reloads for that express.
            inventoryRecordItemViewModel.page.value = 1
            layoutBinding.tvExpress.text = it.expressName
        }
        stockViewModel.run {
            revoke.observe(viewLifecycleOwner) {
                it?.let {
                    // Results other than RevokeSuccess are ignored.
                    if (it is RevokeSuccess) {
                        (dslAdapter.findItemByTag(it.tag) as? RecordDslAdapter)?.apply {
                            // Replaces the row's entity with a copy whose status is ENTRY, then
                            // redraws only that item.
                            inventoryRecordEntity =
                                inventoryRecordEntity.copy(status = "ENTRY")
                            updateAdapterItem()
                        }
                    }
                }
            }

            delivery.observe(viewLifecycleOwner) {
                it?.let {
                    if (it is DeliverySuccess) {
                        (dslAdapter.findItemByTag(it.tag) as? RecordDslAdapter)?.apply {
                            // A successful delivery marks the row's entity as TAKE_DELIVERY in the
                            // same way.
                            inventoryRecordEntity =
                                inventoryRecordEntity.copy(status = "TAKE_DELIVERY")
                            updateAdapterItem()
                        }
                    }
                }
            }
        }
    }

    private fun onClick() {
        layoutBinding.run {
            flTimeRange.setOnClickListener(this@InventoryRecordFragment)
            flExpress.setOnClickListener(this@InventoryRecordFragment)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.flTimeRange -> {
                showDialog {
                    arrayListOf(
                        TimeRangeEntity(0, "只看今天记录"),
                        TimeRangeEntity(3, "三天以内记录"),
                        TimeRangeEntity(7, "七天以内记录"),
                        TimeRangeEntity(30, "一个月以内记录"),
                        TimeRangeEntity(90, "三个月以内记录")
                    ).apply {
                        // Marks as selected the option that equals the current range; first
                        // expects one of the five options to match.
                        first { it == inventoryRecordItemViewModel.timeRange.value }.select = true
                    }.let {
                        TimeRangeSelectDialog(this@showDialog, it) {
                            // Saves the pick before publishing it, so a later getCacheTime returns
                            // this range.
                            MMKVUtil.instance()
                                .setString("RECORD_TIME_RANGE", it.toJson())
                            inventoryRecordItemViewModel.timeRange.value = it
                        }.bottom()
                    }
                }
            }
            R.id.flExpress -> {
                // The dialog only opens once expressList holds a value.
                inventoryRecordItemViewModel.expressList.value?.let { list ->
                    showDialog {
                        // Marks the entry equal to the current selection, so the dialog opens with
                        // it highlighted.
                        list.first { it == inventoryRecordItemViewModel.selectExpress.value }.select =
                            true
                        ExpressSelectDialog(this, list) {
                            // Setting the selection triggers the selectExpress observer, which
                            // updates the label and reloads from page 1.
                            inventoryRecordItemViewModel.selectExpress.value = it
                        }.bottom()
                    }
                }
            }
        }
    }
}
