/*
 * Shows a paged, pull-to-refresh list of replies and lets the user text or call the number on any
 * row. Paging is driven entirely by the view model's `page` LiveData: refresh sets it to 1,
 * load-more increments it, and an observer on `page` runs `queryReply()` for each change. Result,
 * end-mark and error observers then check whether the current page is 1 to decide between
 * replacing the list and appending or finishing load-more.
 */
package com.zx.station.page.reply

import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zx.station.R
import com.zx.station.base.YzActivity
import com.zx.station.base.viewBinding
import com.zx.station.bean.EventMessage
import com.zx.station.databinding.ReplyLayoutBinding
import org.greenrobot.eventbus.EventBus
import util.extended.callPhone
import util.extended.senSms
import util.extended.vertical
import util.toast
import widget.TipTwoDialog

class ReplyActivity : YzActivity() {


    /**
     * Handed to the adapter, which displays it when the reply list is empty.
     */
    private val emptyView: View by lazy {
        View.inflate(this, R.layout.reply_empty_layout, null)
    }
    private val viewBinding: ReplyLayoutBinding by viewBinding(ReplyLayoutBinding::bind)
    private val mViewModel: ReplyViewModel by viewModels()
    /**
     * Count taken from the "unread" extra, defaulting to 0; the adapter marks that many leading
     * rows as unread.
     */
    private val unRead by lazy {
        intent?.getIntExtra("unread", 0) ?: 0
    }

    override fun initData() {
        // Setting the page to 1 starts the first query through the `page` observer in
        // `regObserver()`.
        mViewModel?.page?.value = 1
        EventBus.getDefault().post(EventMessage(false, "USER_REPLY"))

    }

    override fun initViews() {

        viewBinding.swipeReplay?.run {
            val arrays = intArrayOf(
                    ContextCompat.getColor(this@ReplyActivity, R.color.colorAccent),
                    ContextCompat.getColor(this@ReplyActivity, R.color.colorAccent)
            )
            setColorSchemeColors(*arrays)
            // Setting 1 again still dispatches even if the page is already 1, so every pull
            // re-queries the first page.
            setOnRefreshListener {
                mViewModel?.page?.value = 1
            }
        }

        viewBinding.recycleReply?.run {
            vertical()
            replyAdapter?.run {
                setEmptyView(this@ReplyActivity.emptyView)
                setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                    // A missing page value counts as 1, so the first load-more asks for page 2.
                    mViewModel?.page?.value = (mViewModel?.page?.value ?: 1) + 1
                }, viewBinding.recycleReply)
            }
            adapter = replyAdapter
        }


        replyAdapter?.run {
            setOnItemChildClickListener { _, view, i ->
                when (view.id) {
                    R.id.tvSendSms -> {
                        TipTwoDialog(this@ReplyActivity) {
                            title = "发送短信"
                            rightText = "编辑"
                            content = "通过本机号码发送短信"
                            okFun = {
                                getItem(i)?.mobile?.run {
                                    // Opens an SMS to the row's number with an empty body; rows
                                    // without a mobile do nothing.
                                    senSms(this, "")
                                }
                            }
                        }.show()
                    }
                    R.id.tvCallPhone -> {
                        TipTwoDialog(this@ReplyActivity) {
                            title = "拨打电话"
                            rightText = "拨打"
                            content = "电话号码：${getItem(i)?.mobile}"
                            okFun = {
                                getItem(i)?.mobile?.run {
                                    callPhone(this)
                                }
                            }
                        }.show()
                    }
                }
            }
        }

    }

    override fun regObserver() {

        mViewModel?.datas?.observe(this, Observer {
            // Page 1 replaces the list and stops the refresh spinner; any later page is appended
            // below existing rows.
            if (mViewModel?.page?.value ?: 1 == 1) {
                replyAdapter?.setNewData(it)
                viewBinding.swipeReplay?.isRefreshing = false
            } else {
                replyAdapter?.addData(it)
            }
        })


        // Queries are started only here, so every page change, including a repeat of the same
        // value, triggers one fetch.
        mViewModel?.page?.observe(this, Observer {
            mViewModel?.queryReply()
        })


        mViewModel?.endMarkLiveData?.observe(this, Observer {
            // 0 means more pages may follow, so load-more stays enabled; any other value ends
            // load-more.
            if (it == 0) {
                replyAdapter?.loadMoreComplete()
            } else {
                replyAdapter?.loadMoreEnd()
            }
        })

        mViewModel?.errorLiveData?.observe(this, Observer {
            // A failed first page stops the spinner; a failed later page marks load-more failed
            // so it can be retried. The message is shown either way.
            if (mViewModel?.page?.value ?: 1 == 1) {
                viewBinding.swipeReplay?.isRefreshing = false
            } else {
                replyAdapter?.loadMoreFail()
            }
            it.toast()
        })

    }


    /**
     * Created on first use, after the intent is available, so `unRead` reads the real extra.
     */
    val replyAdapter by lazy {
        ReplyAdapter(unRead = unRead)
    }


    override fun getLayoutID(): Int = R.layout.reply_layout


}
