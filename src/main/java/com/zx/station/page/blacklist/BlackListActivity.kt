/*
 * Screen for managing a blacklist of phone numbers. The user can add a number that passes a format
 * check, see the current numbers and delete one from its row. All requests go through the view
 * model. Its save and delete signals each trigger a full reload, and each reloaded list refills
 * the adapter, updates the count header and clears the input. onCreate wires the views first, then
 * the observers, then starts the first load.
 */
package com.zx.station.page.blacklist

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import kotlinx.android.synthetic.main.black_list_act.*
import util.RegexUtils
import util.extended.getApplication
import util.extended.gone
import util.extended.setOnClick
import util.extended.setPartialColor
import util.extended.vertical
import util.extended.visible
import util.toast

class BlackListActivity : AppCompatActivity() {
    private val mViewModel: BlackListViewModel by viewModels()
    val adapter by lazy {
        BlackListAdapter().apply {
            setEmptyView(View.inflate(this@BlackListActivity, com.zx.station.R.layout.black_empty_view, null))
            // The index i refers to the adapter's current data. The click comes from the delete
            // icon that the adapter registers as a child view.
            setOnItemChildClickListener { _, _, i ->
                mViewModel.deleteBlackPhone(data[i].id)
            }
        }
    }

    fun initData() {
        mViewModel.getBlackList()
    }

    fun initViews() {
        recList.vertical()
        recList.adapter = adapter
        recList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            .apply {
                setDrawable(ColorDrawable(Color.parseColor("#E8E8E8")))
            })
        // A null text or a number that fails isMobileSimple falls through to the error toast. A
        // valid number sends the add request and returns early, so no toast is shown.
        tvSearchRecord.setOnClick {
            editSearchKey.text?.toString()?.let {
                if (RegexUtils.isMobileSimple(it)) {
                    mViewModel.addBlackPhone(it)
                    return@setOnClick
                }
            }
            "请输入正确的手机号码".toast()
        }
    }

    fun regObserver() {
        mViewModel.run {
            data.observe(this@BlackListActivity, Observer { list ->
                if (list.isNullOrEmpty()) {
                    tvRecommend.gone()
                } else {
                    tvRecommend.visible()
                    tvRecommend?.let {
                        // For 12 entries the colour span runs from 6 to 8, covering the two digits
                        // of the count.
                        val size = list?.size ?: 0
                        it.text = "已加入号码（$size）"
                        // colour the count that follows the 6-character prefix
                        it.setPartialColor(
                            6,
                            6 + size.toString().length,
                            ContextCompat.getColor(getApplication(), com.zx.station.R.color.colorAccent)
                        )
                    }
                }
                // The input is cleared on every list emission, including the first load and
                // reloads after a delete.
                editSearchKey.setText("")
                adapter.setNewData(list)
            })
            // A successful save or delete does not change the list locally. The whole list is
            // fetched again, so the screen reflects the server's state.
            saveLiveData.observe(this@BlackListActivity, Observer {
                mViewModel.getBlackList()
            })
            deleteLiveData.observe(this@BlackListActivity, Observer {
                mViewModel.getBlackList()
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zx.station.R.layout.black_list_act)

        initViews()
        regObserver()
        initData()
    }
}
