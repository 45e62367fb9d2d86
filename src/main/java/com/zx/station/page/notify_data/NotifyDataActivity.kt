/*
 * Shows paged monthly usage records along with the account balance. initViews sets up the toolbar
 * link to recharge records, the list layout and the adapter. initData wires load-more paging and
 * starts the first month and balance requests. regObserver then pushes view-model results into the
 * adapter and the balance views. Expanding a row calls getDay, which fetches that day's records
 * into the row's own detail adapter.
 */
package com.zx.station.page.notify_data

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zx.station.R
import com.zx.station.base.YzActivity
import com.zx.station.page.recharge_record.RechargeRecordActivity
import com.zx.station.ui.view.DinTextView
import widget.BaseToolBar

class NotifyDataActivity : YzActivity() {

    private var notifyDataAdapter: NotifyDataAdapter? = null
    private val mViewModel : NotifyDataViewModel by viewModels()

    override fun initData() {
        val rvNotifyData = findViewById<RecyclerView>(R.id.rv_notify_data)
        // This relies on initViews having built the adapter first; while the adapter is null,
        // every ?. call here is skipped.
        notifyDataAdapter?.setOnLoadMoreListener({
            // The next page is the current page, or 1 when unset, plus one, so page 3 becomes 4
            // before the month data is fetched again.
            mViewModel.pageLiveData.setValue { (mViewModel.pageLiveData.value?: 1) + 1 }
            mViewModel.getMonthData()
        }, findViewById(R.id.rv_notify_data))
        rvNotifyData.adapter = notifyDataAdapter
        notifyDataAdapter?.emptyView = View.inflate(this,R.layout.recharge_empty_view,null).also { it.findViewById<TextView>(R.id.tvEmpty).text = "您还没有使用记录" }
        mViewModel.getMonthData()
        mViewModel.getBalance_2()
    }

    override fun initViews() {
        val toolBar = findViewById<BaseToolBar>(R.id.notify_tool_bar)
        toolBar.setMenuText("充值记录").setOnMenuListener { startActivity(Intent(this, RechargeRecordActivity::class.java)) }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rv_notify_data).layoutManager = linearLayoutManager
        notifyDataAdapter = NotifyDataAdapter(this)
    }

    override fun getLayoutID(): Int = R.layout.activity_notify_data

    override fun regObserver() {
        mViewModel.dataLiveData.observe(this){
            // Each result is appended rather than replacing the list, so every loaded page adds
            // rows.
            notifyDataAdapter?.addData(it)
        }

        mViewModel.endMarkData.observe(this){
            // A flag of 1 stops further load-more, while any other value only ends the current
            // loading state.
            if (it == 1){
                notifyDataAdapter?.loadMoreEnd()
            }else{
                notifyDataAdapter?.loadMoreComplete()
            }
        }

        mViewModel.balance.observe(this) {
            findViewById<DinTextView>(R.id.tvBalance).text = it.balance.toString()
            findViewById<DinTextView>(R.id.tvCumulative).text = it.cumulative.toString()
        }
    }

    fun getDay(date: String?, adapter: NotifyDataDetailAdapter) {
        // A null date is sent as an empty string, and the callback replaces the detail rows
        // instead of appending them.
        mViewModel.getDayData(date ?: "") {
            adapter.setNewData(it)
        }
    }
}
