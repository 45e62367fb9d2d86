/*
 * Provides a search screen for inventory records. The user picks a query type and time range,
 * enters text, and paged results from a search view model fill a list adapter. Radio-button
 * listeners write the choices into that view model's live values, and observers mirror them back
 * onto the buttons and the list's status item. Setting the page value starts a search: the search
 * button and the status item's refresh set it to 1, and load-more adds one. Revoke and delivery
 * results from a stock view model update matching rows in place by tag.
 */
package com.zx.station.page.search

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.findItemByTag
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.base.QueryRange
import com.zx.station.base.QueryType
import com.zx.station.bean.DeliveryState
import com.zx.station.bean.DeliverySuccess
import com.zx.station.bean.InventoryRecordEntity
import com.zx.station.bean.LoadError
import com.zx.station.bean.LoadState
import com.zx.station.bean.RevokeState
import com.zx.station.bean.RevokeSuccess
import com.zx.station.databinding.SearchLayoutBinding
import com.zx.station.page.inventory_record.fragment.RecordDslAdapter
import com.zx.station.ui.view.stock.StockViewModel
import com.zx.station.util.viewModelFactory
import util.toast
import util.extended.yes
import util.extended.otherwise
import util.extended.setOnClick
import util.extended.vertical

class SearchActivity : AppCompatActivity() {

    private val searchViewModel by viewModels<SearchViewModel>()
    /**
     * Passed into every row item, so actions started from a row report back through the revoke and
     * delivery observers registered in reg.
     */
    private val stockViewModel by viewModels<StockViewModel> { viewModelFactory }

    private lateinit var searchLayoutBinding: SearchLayoutBinding

    /**
     * Built on first access; the custom status item is installed before initView attaches the
     * refresh callback to it.
     */
    private val dslAdapter: DslAdapter by lazy {
        DslAdapter().apply {
            dslAdapterStatusItem = SearchStatusItem()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchLayoutBinding = SearchLayoutBinding.inflate(layoutInflater)
        setContentView(searchLayoutBinding.root)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.colorAccent)
            .init()

        initView()
        reg()
    }


    private fun reg() {
        // The page value is the only search trigger here, so every write to it, even of the same
        // number, runs a new search.
        searchViewModel.page.observe(this, object : Observer<Int?> {
            override fun onChanged(integer: Int?) {
                searchViewModel.search()
            }

        })
        searchViewModel.queryRange.observe(this, object : Observer<QueryRange?> {
            override fun onChanged(range: QueryRange?) {
                // Null falls into the else branch, so the year button is checked unless the range
                // is exactly MONTH.
                when (range) {
                    QueryRange.MONTH -> {
                        searchLayoutBinding.rbMonth.isChecked = true
                        searchLayoutBinding.rbYear.isChecked = false
                    }
                    else -> {
                        searchLayoutBinding.rbMonth.isChecked = false
                        searchLayoutBinding.rbYear.isChecked = true
                    }
                }
            }
        })

        searchViewModel.queryType.observe(this, object : Observer<QueryType?> {
            override fun onChanged(type: QueryType?) {
                // Any type other than TAIL_NUMBER, including null, is shown as tracking-number
                // search, and switching type replaces the list's status item.
                when (type) {
                    QueryType.TAIL_NUMBER -> {
                        searchLayoutBinding.rbPhone.isChecked = true
                        searchLayoutBinding.rbNumber.isChecked = false
                        // status 5: phone-tail search hint
                        dslAdapter.setAdapterStatus(5)
                        searchLayoutBinding.edContent.hint = "请输入手机号码后4位"
                    }
                    else -> {
                        searchLayoutBinding.rbPhone.isChecked = false
                        searchLayoutBinding.rbNumber.isChecked = true
                        // status 6: tracking-number search hint
                        dslAdapter.setAdapterStatus(6)
                        searchLayoutBinding.edContent.hint = "请输入完整的快递单号"
                    }
                }
            }
        })

        // Only an end mark of exactly 1 stops paging; null or any other value re-enables
        // load-more.
        searchViewModel.endMark.observe(this) {
            (it == 1).yes {
                // 2: no more data
                dslAdapter.setLoadMore(2)
            }.otherwise {
                // 0: normal load-more state
                dslAdapter.setLoadMore(0)
            }
        }

        searchViewModel.loadState.observe(this) {
            (it == LoadError).yes {
                // The current page decides the error scope. A failure on page 1 replaces the whole
                // list, while any other page, or a null page, marks only the load-more footer.
                if (searchViewModel.page.value == 1) {
                    // 3: error status for the whole list
                    dslAdapter.setAdapterStatus(3)
                } else {
                    // 10: load-more error
                    dslAdapter.setLoadMore(10)
                }
            }
        }

        searchViewModel.data.observe(this) { list ->
            list?.run {
                // With a null page the results are appended without clearing the list.
                searchViewModel.page.value?.let {
                    if (it == 1) {
                        // The status is reset to 0 before clearing, so an earlier empty or error
                        // status does not hide new results.
                        if (dslAdapter.dslAdapterStatusItem.itemState != 0) {
                            dslAdapter.setAdapterStatus(0)
                        }

                        dslAdapter.clearAllItems()
                        if (list.isEmpty()) {
                            // 1: empty status
                            dslAdapter.setAdapterStatus(1)
                        } else {
                            // A placeholder row comes first, only on page 1. Example: 3 records on
                            // page 1 give 4 items, and 2 more on page 2 make 6.
                            dslAdapter.addLastItem(DslAdapterItem().apply {
                                itemLayoutId = R.layout.record_placeholder_layout
                            })
                        }
                    }
                }

                list.forEach {
                    dslAdapter.addLastItem(
                        RecordDslAdapter(
                            stockViewModel = stockViewModel,
                            inventoryRecordEntity = it
                        ).apply {
                            // The record id becomes the row tag that the revoke and delivery
                            // observers search for, so a record with a null id cannot be updated
                            // that way.
                            itemTag = it.id?.toString()
                        }
                    )
                }
            }

        }

        stockViewModel.revoke.observe(this) {
            it?.run {
                if (it is RevokeSuccess) {
                    // The row is updated in place from a copied entity with a new status, without
                    // running the search again.
                    val item: DslAdapterItem? = dslAdapter.findItemByTag(it.tag)
                    if (item is RecordDslAdapter) {
                        item.inventoryRecordEntity =
                            item.inventoryRecordEntity.copy(status = "ENTRY")
                        item.updateAdapterItem()
                    }
                }
            }
        }

        stockViewModel.delivery.observe(this) {
            it?.run {
                if (it is DeliverySuccess) {
                    val item: DslAdapterItem? = dslAdapter.findItemByTag(it.tag)
                    if (item is RecordDslAdapter) {
                        item.inventoryRecordEntity =
                            item.inventoryRecordEntity.copy(status = "TAKE_DELIVERY")
                        item.updateAdapterItem()
                    }
                }
            }
        }

    }

    private fun initView() {
        searchLayoutBinding.recList.vertical()
        searchLayoutBinding.recList.adapter = dslAdapter
        searchLayoutBinding.rbMonth.setOnCheckedChangeListener { _, isChecked ->
            searchViewModel.queryRange.value = if (isChecked) QueryRange.MONTH else QueryRange.YEAR
        }
        searchLayoutBinding.rbPhone.setOnCheckedChangeListener { _, isChecked ->
            searchViewModel.queryType.value =
                if (isChecked) QueryType.TAIL_NUMBER else QueryType.ODD_NUMBER
        }

        searchLayoutBinding.tvSearch.setOnClick {
            val content = searchLayoutBinding.edContent.text?.toString()
            // Text of only spaces still counts as content; empty or null text shows a toast and
            // leaves the page unchanged.
            if (content?.isNotEmpty() == true) {
                searchViewModel.queryIndex.value = content
                // The query text is set before the page, so the search started by the page
                // observer uses the new text.
                searchViewModel.page.value = 1
            } else {
                "请输入搜索内容".toast()
            }
        }

        dslAdapter.setLoadMoreEnable(true)
        // A null page is treated as 1, so the next request asks for page 2.
        dslAdapter.dslLoadMoreItem.onLoadMore = {
            searchViewModel.page.value = (searchViewModel.page.value ?: 1) + 1
        }

        dslAdapter.dslAdapterStatusItem.onRefresh = {
            searchViewModel.page.value = 1
        }
    }


}
