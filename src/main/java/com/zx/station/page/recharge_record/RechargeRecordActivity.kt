/*
 * Shows a paged list of recharge records. initData fetches the first page, and the load-more
 * listener fetches each later page through the same view model call. The observers in regObserver
 * then hand the growing list to the adapter and either finish or end load-more based on the end
 * mark.
 */
package com.zx.station.page.recharge_record

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.zx.station.R
import com.zx.station.base.ActivityViewBindingProperty
import com.zx.station.base.findRootView
import com.zx.station.base.YzActivity
import com.zx.station.databinding.RechargeRecordActivityBinding
import kotlinx.android.synthetic.main.recharge_empty_view.view.llEmpty
import util.ScreenUtils
import util.extended.getDp
import util.extended.vertical

class RechargeRecordActivity : YzActivity() {

    val adapter = RechargeRecordAdapter()

    private val viewBinding: RechargeRecordActivityBinding by ActivityViewBindingProperty {
        RechargeRecordActivityBinding.bind(findRootView(it))
    }

    private val mViewModel: RechargeRecordViewModel by viewModels()

    override fun getLayoutID(): Int = R.layout.recharge_record_activity

    override fun initData() {
        mViewModel.loadData()
    }

    override fun initViews() {
        viewBinding.recList.vertical()
        adapter.setEmptyView(View.inflate(this, R.layout.recharge_empty_view, null).apply {
            // Moves the empty view's content to about mid-screen by setting the top padding to
            // half the screen height minus 70dp. For example, on a 2000px screen where 70dp is
            // 140px, the padding is 1000 - 140 = 860px.
            llEmpty.setPadding(0, (ScreenUtils.getScreenHeight() / 2 - getDp(70)).toInt(), 0, 0)
        })
        viewBinding.recList.adapter = adapter
        viewBinding.recList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ColorDrawable(Color.parseColor("#E8E8E8")))
        })
        // Each scroll to the bottom asks for the next page; the page counter lives in the view
        // model, not here.
        adapter.setOnLoadMoreListener({
            mViewModel.loadData()
        }, viewBinding.recList)
    }

    override fun regObserver() {
        mViewModel.data.observe(this) {
            adapter.setNewData(it)
        }
        mViewModel.endMark.observe(this) {
            // The view model turns a missing end mark into 0, so 0 means more pages may follow and
            // loading completes; any other value, or null, ends load-more.
            if (it == null || it != 0) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
        }
    }


}
