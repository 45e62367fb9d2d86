/*
 * Shows a paged list of data-sync records in a swipe-refresh RecyclerView, driven by the view
 * model. Every fetch starts by writing page, which the page observer turns into a getData_2 call.
 * Refresh, load-more, a filter change and the initial load all work this way. Results come back
 * through separate LiveData: data adds items, queryState switches the adapter status, and endMark
 * sets load-more. The param argument decides extra UI: a time-filter header for the not-uploaded
 * param, or a re-upload button for the upload-fail param.
 */
package com.zx.station.page.data_synchronization.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.angcyo.dsladapter.DslAdapter
import com.zx.station.R
import com.zx.station.base.YzFragment
import com.zx.station.base.viewBindingFragment
import com.zx.station.bean.DataSyncParam
import com.zx.station.bean.QueryError
import com.zx.station.bean.QuerySuccess
import com.zx.station.databinding.DataSyncFragmentLayoutBinding
import com.zx.station.dialog.TSelectDialog
import com.zx.station.ext.isNotContent
import com.zx.station.ext.showContent
import com.zx.station.ext.showError
import com.zx.station.ext.showLoading
import util.extended.setOnClick
import util.extended.showDialog
import util.extended.visible
import util.extended.vertical

class DataSyncFragment : YzFragment() {

    private val viewBinding: DataSyncFragmentLayoutBinding by viewBindingFragment(DataSyncFragmentLayoutBinding::bind)
    private val dslAdapter = DslAdapter()
    private val viewModel: DataSyncViewModel by viewModels()

    override fun initViews() {
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        viewBinding.recList.vertical()
        viewBinding.recList.adapter = dslAdapter

        dslAdapter.setLoadMoreEnable(true)
        // Load the next page
        dslAdapter.dslLoadMoreItem.onLoadMore = {
            viewModel.page.value = (viewModel.page.value ?: 1) + 1
        }
        // Reload from the first page
        dslAdapter.dslAdapterStatusItem.onRefresh = {
            viewModel.page.value = 1
        }

        // Pull-to-refresh resets to the first page too; the queryState observer stops the spinner
        // on any result, success or error.
        viewBinding.swipeRefresh.setOnRefreshListener {
            viewModel.page.value = 1
        }
        // The list stays in loading status until the first QuerySuccess; later successes skip
        // showContent while content is already shown.
        dslAdapter.showLoading()
    }

    override fun regObserver() {
        viewModel.queryState.observe(viewLifecycleOwner, Observer {
            viewBinding.swipeRefresh.isRefreshing = false
            when (it) {
                is QuerySuccess -> {
                    if (dslAdapter.isNotContent()) {
                        dslAdapter.showContent()
                    }
                }
                is QueryError -> {
                    // A failure on a later page keeps the loaded items visible; only a first-page
                    // failure replaces them with the error status.
                    if (viewModel.page.value == 1) {
                        dslAdapter.showError()
                    }
                }
            }
        })

        viewModel.data.observe(viewLifecycleOwner, Observer {
            it?.let { list ->
                // The first page replaces the existing items
                if (viewModel.page.value == 1) {
                    dslAdapter.clearItems()
                }
                list.forEach { entity ->
                    dslAdapter.addLastItem(DataSyncDslAdapter(entity))
                }
            }
        })
        // An end mark of 1 means there is no more data
        viewModel.endMark.observe(viewLifecycleOwner, Observer {
            if (it == 1) {
                dslAdapter.setLoadMore(2)
            } else {
                // Any other end mark, including null, passes 0 instead of 2.
                dslAdapter.setLoadMore(0)
            }
        })
        // LiveData's setValue notifies observers even when the value is unchanged, so writing 1
        // again still refetches the first page.
        viewModel.page.observe(viewLifecycleOwner, Observer {
            viewModel.getData_2()
        })

        viewModel.count.observe(viewLifecycleOwner, Observer {
            // The label is the selected range plus the count in full-width parentheses, e.g. TODAY
            // with count 12 gives 今天（12）. An unknown or null time gives 全部, and a null count gives
            // 0. The label only updates when count changes.
            viewBinding.head.tvDate.text =
                when (viewModel.time.value) {
                    "LAST_THREE_DAY" -> {
                        "最近三天"
                    }
                    "TODAY" -> {
                        "今天"
                    }
                    "BEFORE_YESTERDAY" -> {
                        "前天"
                    }
                    "YESTERDAY" -> {
                        "昨天"
                    }
                    else -> {
                        "全部"
                    }
                } + "（" + (viewModel.count.value ?: 0) + "）"
        })

    }


    override fun getLayoutID() = R.layout.data_sync_fragment_layout

    override fun initData() {
        // The param is resolved before page is written, so it is already set when that write
        // triggers a fetch.
        getParam()
        viewModel.page.value = 1
    }

    /**
     * The resolved param is compared against this value to decide whether to add the filter
     * header.
     */
    private val notUpload = DataSyncParam.notUpload()

    private fun addHead() {
        viewBinding.flHead.visible()
        viewBinding.head.tvScreen.setOnClick {
            showDialog {
                // The option whose t equals the current time is marked selected, so the dialog
                // opens with the active range highlighted.
                val times = viewModel.getTime_2()
                times.forEach { select ->
                    select.select = select.t == viewModel.time.value
                }
                TSelectDialog(this, "请选择时间范围", times, {
                    viewModel.time.value = it.t
                    // Storing the new range and resetting to page 1 refetches the list from the
                    // start.
                    viewModel.page.value = 1
                }).bottom()
            }
        }
    }

    private fun getParam() {
        val param = viewModel.param
        // Without arguments, show the successfully entered records
        param.value = (arguments?.getParcelable<DataSyncParam>("param")
            ?: DataSyncParam.entrySuccess()).also {
            // Any other param, such as the default entrySuccess, gets neither the header nor the
            // re-upload button.
            if (it == notUpload) {
                addHead()
            } else if (it == DataSyncParam.uploadFail()) {
                viewBinding.tvReUpload.visible()
                viewBinding.tvReUpload.setOnClick {
                    viewModel.reportInventoryReUpload()
                }
            }
        }
    }


    companion object {
        fun newInstance(dataSyncParam: DataSyncParam) = DataSyncFragment().apply {
            arguments = Bundle().apply {
                // The key "param" must match the one getParam reads.
                putParcelable("param", dataSyncParam)
            }
        }
    }

}
