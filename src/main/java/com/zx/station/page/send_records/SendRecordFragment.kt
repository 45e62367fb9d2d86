/*
 * Shows one status's send records as a paged, pull-to-refresh list inside a SendRecordActivity,
 * which supplies the time range, count refresh and time filter through casts on the host activity.
 * onViewCreated gets the view model, wires the views, registers observers and then calls initData,
 * in that order, so observers exist before any load starts. The view model's sendLogList,
 * endMarkLiveData and errorLiveData drive the adapter, the swipe spinner and the status overlay.
 * The adapter reports the selection count back, which feeds the selected label and the return
 * button, and a successful return screen triggers a full reload.
 */
package com.zx.station.page.send_records

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.classic.common.MultipleStatusView
import com.zx.station.R
import com.zx.station.dialog.FailReasonDialog

import kotlinx.android.synthetic.main.fragment_send_records.*
import kotlinx.android.synthetic.main.send_content.*

import util.GsonUtil
import util.extended.application
import util.extended.formatStringColor
import util.extended.showDialog
import util.extended.yes
import com.zx.station.ext.setOnClick

class SendRecordFragment : Fragment() {
    private lateinit var adapter: SendRecordAdapter
    private var mViewModel: SendRecordViewModel? = null
    /**
     * Read lazily from the fragment arguments under STATUS_TYPE; it is null when no arguments were
     * set, which hides the status "2" controls.
     */
    private val status: String? by lazy {
        arguments?.getString(STATUS_TYPE)
    }
    /**
     * Remembers the last flag passed to getSendLog, so a load requested before the view model
     * existed is repeated by initData once the view is created.
     */
    private var query = false
    /**
     * Stays true until the first non-null list arrives; it gates the loading overlay in getSendLog
     * and the error overlay in the error observer.
     */
    private var isFirst = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View.inflate(context, R.layout.fragment_send_records, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProviders.of(this).get(SendRecordViewModel::class.java)
        initViews(view)
        regObserver()
        initData()
    }

    fun initViews(view: View) {
        fy_return_order.visibility = if ("2" == status) View.VISIBLE else View.GONE
        tv_fail_reason.visibility = if ("2" == status) View.VISIBLE else View.GONE
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rv_send_record.layoutManager = linearLayoutManager
        adapter = SendRecordAdapter(arrayListOf(), status, {
            // The coloured range starts at index 3, just after the three leading characters, and
            // covers the digits; for a count of 12 that is 3 to 5, grey for zero and accent colour
            // otherwise.
            tv_select_order_count.text = "已选（${it}）".formatStringColor(
                when (it) {
                    0 -> Color.parseColor("#7F7F7F")
                    else -> ContextCompat.getColor(application, R.color.colorAccent)
                }, 3, it.toString().length + 3
            ).toString()
            // The return button is enabled only while at least one order is selected.
            bt_return_send.isEnabled = it != 0
        }, {
            mViewModel?.apply {
                // A null batch number is passed as an empty string together with the current rows;
                // the returned list replaces the data and the selection count is recomputed.
                batchNoData(it ?: "", adapter.data) { list ->
                    adapter.setNewData(list)
                    adapter.refreshCount()
                }
            }
        })
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener({
            // Passes the current rows so the view model can continue paging after them; any
            // exception here, including the host cast, is caught and dropped.
            try {
                mViewModel?.loadDetail((activity as SendRecordActivity).timeRang(), status, adapter.data)
            } catch (e: Exception) {
            }
        }, rv_send_record)

        // The empty view's change-time text opens the host activity's time filter.
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_record_view, null).apply {
            arrayOf(findViewById<TextView>(R.id.tv_change_time)).setOnClick {
                (activity as SendRecordActivity).showFilterTimePop()
            }
        })
        rv_send_record.adapter = adapter
        arrayOf(bt_return_send, tv_fail_reason).setOnClick {
            when (it.id) {
                R.id.bt_return_send -> {
                    // The selected orders travel as a JSON string under "orderList"; request code
                    // 100 is not checked again in onActivityResult.
                    startActivityForResult(Intent(context, ReturnSendActivity::class.java).apply {
                        putExtra(
                            "orderList",
                            GsonUtil.GsonString(adapter.getSelectOrder())
                        )
                    }, 100)
                }
                R.id.tv_fail_reason -> {
                    showDialog {
                        FailReasonDialog(this)
                    }
                }
            }
        }
        swipe_send_record.setColorSchemeColors(
            ContextCompat.getColor(application, R.color.colorAccent),
            ContextCompat.getColor(application, R.color.colorAccent)
        )
        // Pull-to-refresh reloads from the start and also refreshes the host's counts.
        swipe_send_record.setOnRefreshListener {
            mViewModel?.refreshSendLog((activity as SendRecordActivity).timeRang(), status)
            (activity as SendRecordActivity).refreshCount()
        }
        sendStatusView?.setOnRetryClickListener {
            mViewModel?.refreshSendLog((activity as SendRecordActivity).timeRang(), status)
            (activity as SendRecordActivity).refreshCount()
            sendStatusView.showLoading()
        }
    }

    fun initData() {
        if (query) {
            getSendLog(true)
        }
    }

    /**
     * Stores the flag first, so initData can repeat the request when mViewModel is still null at
     * this point.
     */
    fun getSendLog(query: Boolean) {
        this.query = query
        mViewModel?.refreshSendLog((activity as SendRecordActivity).timeRang(), status)
        // the loading state is only shown until the first list has arrived
        (query && view?.findViewById<MultipleStatusView>(R.id.sendStatusView) != null && isFirst).yes {
            sendStatusView.showLoading()
        }
    }

    private fun regObserver() {
        mViewModel?.apply {
            sendLogList?.observe(viewLifecycleOwner, Observer {
                it?.apply {
                    isFirst = false
                    // Only page value 2 replaces the list, recounts, shows content and stops the
                    // spinner; any other value appends the rows.
                    when (detailPage) {
                        2 -> {
                            adapter.setNewData(this)
                            adapter.refreshCount()
                            sendStatusView.showContent()
                            swipe_send_record.isRefreshing = false
                        }
                        else -> {
                            adapter.addData(this)
                        }
                    }

                }
            })
            endMarkLiveData?.observe(viewLifecycleOwner, Observer {
                it?.apply {
                    // An end mark of 1 tells the adapter there are no more pages; any other value
                    // just completes the current load-more.
                    when (this) {
                        1 -> {
                            adapter.loadMoreEnd()
                        }
                        else -> {
                            adapter.loadMoreComplete()
                        }
                    }

                }
            })
            errorLiveData?.observe(viewLifecycleOwner, Observer {
                it?.apply {
                    // The error overlay appears only before any list has loaded, so later failures
                    // keep the existing rows visible.
                    if (isFirst) {
                        sendStatusView.showError()
                    }
                    // Page value 1 only stops the refresh spinner; any other value marks the
                    // load-more as failed so the adapter can offer a retry.
                    when (detailPage) {
                        1 -> {
                            swipe_send_record.isRefreshing = false
                        }
                        else -> {
                            adapter.loadMoreFail()
                        }
                    }
                }
            })
        }
    }

    companion object {
        const val STATUS_TYPE = "status"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code that returns RESULT_OK reloads the list and the host's counts.
        if (resultCode == Activity.RESULT_OK) {
            getSendLog(true)
            (activity as SendRecordActivity).refreshCount()
        }

    }
}
