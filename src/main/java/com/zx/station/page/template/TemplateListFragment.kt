/*
 * Shows a paged, searchable list of notification templates for one template mode inside
 * TemplateActivity, and lets the user pick, edit, delete or add templates. Loading is driven by
 * the ViewModel's page LiveData. Setting it from lazyInit, pull-to-refresh, an empty search,
 * load-more or a successful editor result makes the page observer call templateList(templateMode).
 * The list, endMark and totalCount observers then fill the adapter, finish load-more and update
 * the header count. The host must be TemplateActivity, because showPlay, hideTakeCodeDesc and the
 * pager are read by casting activity.
 */
package com.zx.station.page.template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zx.pjzs.ui.add_template.AddTemplateActivity
import com.zx.station.R
import com.zx.station.base.LazyFragment
import com.zx.station.bean.DataTemplateItem
import com.zx.station.dialog.TemplateReviewDialog
import com.zx.station.ext.setOnClick
import com.zx.station.util.CommonUtil

import java.util.ArrayList

import kotlinx.android.synthetic.main.home_layout.*
import kotlinx.android.synthetic.main.template_content.*
import kotlinx.android.synthetic.main.template_layout.*
import kotlinx.android.synthetic.main.template_list_layout.*

import rx.delay

import util.ActivityManager
import util.MMKVUtil
import util.toast
import util.extended.activity
import util.extended.getApplication
import util.extended.hideKeyBoard
import util.extended.setPartialColor
import util.extended.showDialog
import widget.TipTwoDialog

/**
 * 模板列表
 */
class TemplateListFragment : LazyFragment() {

    companion object {
        /**
         * 修改模板Code
         */
        const val REQUEST_CODE_SAVE = 100
        /**
         * 是否选择模板
         */
        const val IS_CHOICE_TEMP = "isChoice"

        /**
         * Argument key for the template mode int: 0 for normal templates, 1 for number templates,
         * matching the templateMode field.
         */
        const val TEMPLATE_MODE = "templateMode"

        /**
         * Stores both flags in the arguments Bundle so they survive fragment recreation; initData
         * reads them back with the same keys.
         */
        fun new(isChoice: Boolean, templateMode: Int): TemplateListFragment {
            return TemplateListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(IS_CHOICE_TEMP, isChoice)
                    putInt(TEMPLATE_MODE, templateMode)
                }
            }
        }
    }

    /**
     * When true, a usable template is returned to the calling screen instead of opening the
     * editor.
     */
    private var isChoice = false
    private val mViewModel by viewModels<TemplateListViewModel>()
    //0:普通模板；1：单号模板
    private var templateMode = 0
    /**
     * Inflated once and reused as the adapter header; the totalCount observer rewrites its
     * tvAllCount text.
     */
    private val headView: View by lazy { View.inflate(context, R.layout.template_head_layout, null) }
    private val emptyView: View by lazy { View.inflate(context, R.layout.template_empty_layout, null) }

    /**
     * Stays null until initData builds it, so every use goes through ?. and calls made before that
     * are ignored.
     */
    private var templateListAdapter: TemplateListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return View.inflate(context, R.layout.template_list_layout, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click handlers and observers are set up before initData creates the adapter, so any list
        // emission that arrives earlier is dropped by the null-safe adapter calls.
        initViews()
        regObserver()
        initData()
    }

    fun initData() {
        // Falls back to false and 0 (normal mode) when the fragment has no arguments.
        isChoice = arguments?.getBoolean(IS_CHOICE_TEMP) ?: false
        templateMode = arguments?.getInt(TEMPLATE_MODE, 0) ?: 0
        showGuide()
        mu_template_list.showLoading()
        // Starts with an empty list; data arrives only through the list observer.
        templateListAdapter = TemplateListAdapter(
            ArrayList(),
            isChoice,
            (activity as TemplateActivity).showPlay,
            (activity as TemplateActivity).hideTakeCodeDesc
        )
        templateListAdapter?.addHeaderView(headView)
        rec_template_list.run {
            layoutManager = LinearLayoutManager(context)
            templateListAdapter?.run {
                onItemChildClickListener =
                    BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
                        when (view.id) {
                            // Opens the editor with the item's id and contents, using the same
                            // extras as failTemplate and the non-choice branch of userTemplate.
                            R.id.tvEdit -> {
                                templateListAdapter?.getItem(i)?.let { item ->
                                    activity {
                                        ActivityManager.get()
                                            .addActivity("AddTemplate", this)
                                    }
                                    Intent(
                                        this@TemplateListFragment.context,
                                        AddTemplateActivity::class.java
                                    ).let { intent ->
                                        intent.putExtra("tempId", item.id)
                                        // Null signature or template content is sent as an empty
                                        // string, so the editor always receives a non-null extra.
                                        intent.putExtra("sign_content", item.signature_content ?: "")
                                        intent.putExtra(
                                            "template_content",
                                            item.template_content ?: ""
                                        )
                                        intent.putExtra(
                                            "showPlay",
                                            (activity as TemplateActivity).showPlay
                                        )
                                        intent.putExtra(
                                            "hideTakeCodeDesc",
                                            (activity as TemplateActivity).hideTakeCodeDesc
                                        )
                                        // Started from the fragment, so the result comes back to
                                        // this fragment's onActivityResult.
                                        startActivityForResult(intent, REQUEST_CODE_SAVE)
                                    }


                                }
                            }
                            R.id.tvOperate -> { //用他模板
                                templateListAdapter?.getItem(i)?.run {
                                    // Status 0 only shows a toast, 1 goes to userTemplate, 2 goes
                                    // to failTemplate, and any other value does nothing.
                                    when (getStatusOld()) {
                                        0 -> {
                                            "正在审核中".toast()
                                        }
                                        1 -> { //用他，编辑模板
                                            userTemplate(this)
                                        }
                                        2 -> {
                                                failTemplate(this)
                                        }
                                    }
                                }
                            }
                            R.id.ivDelete -> {
                                showDialog { TipTwoDialog(this) {
                                    title = "删除通知模板"
                                    content = "确定要删除此条模板吗？"
                                    leftText = "取消"
                                    rightText = "确定"
                                    cancelFun = {}
                                    // The row and count change only in the delete callback. For
                                    // example, a count of 5 becomes 4 and the header re-renders. A
                                    // null count is treated as 1 and becomes 0.
                                    okFun = {
                                        mViewModel.deleteTemplate(templateListAdapter?.data?.get(i)?.id?.toString()){
                                            // Index i refers to the data list, the same index used
                                            // to read the id above.
                                            templateListAdapter?.remove(i)
                                            mViewModel.totalCount.value = (mViewModel.totalCount.value ?: 1) - 1
                                        }
                                    }
                                } }
                            }
                        }
                    }

                // A tap on the row itself applies the same status rules as the tvOperate button.
                onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
                    templateListAdapter?.getItem(i)?.run {
                        when (getStatusOld()) {
                            0 -> {
                                "正在审核中".toast()
                            }
                            1 -> { //用他，编辑模板
                                userTemplate(this)
                            }
                            2 -> { //之前不合格，编辑模板
                                failTemplate(this)
                            }
                        }
                    }
                }
            }
            adapter = templateListAdapter
            templateListAdapter?.setEmptyView(emptyView)
            // Each load-more request raises page by one, and a null page becomes 1. For example,
            // page 2 becomes 3, the page observer fetches, and the list observer appends because
            // page is not 1.
            templateListAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                mViewModel.page.value = ((mViewModel.page.value) ?: 0) + 1
            }, rec_template_list)
        }
    }

    /**
     * Opens the editor on a template whose status is 2, sending the same extras as the tvEdit
     * path.
     */
    private fun failTemplate(it: DataTemplateItem) {
        activity {
            ActivityManager.get().addActivity("AddTemplate", this)
        }
        Intent(context, AddTemplateActivity::class.java).let { intent ->
            intent.putExtra("tempId", it.id)
            intent.putExtra("sign_content", it.signature_content ?: "")
            intent.putExtra("template_content", it.template_content ?: "")
            intent.putExtra("showPlay", (activity as TemplateActivity).showPlay)
            intent.putExtra(
                "hideTakeCodeDesc",
                (activity as TemplateActivity).hideTakeCodeDesc
            )
            startActivityForResult(intent, REQUEST_CODE_SAVE)
        }

    }

    private fun userTemplate(it: DataTemplateItem) {
        // In choice mode the chosen item goes back as "tempInfo" with RESULT_OK and the host
        // activity finishes. Passing it as an extra requires DataTemplateItem to be Serializable
        // or Parcelable.
        if (isChoice) {
            // 选择模板时，将所选模板返回给调用界面
            CommonUtil.currentModeInt()
            activity {
                val intent = Intent()
                intent.putExtra("tempInfo", it)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            activity {
                ActivityManager.get().addActivity("AddTemplate", this)
            }
            Intent(context, AddTemplateActivity::class.java).let { intent ->
                intent.putExtra("tempId", it.id)
                intent.putExtra("sign_content", it.signature_content ?: "")
                intent.putExtra("template_content", it.template_content ?: "")
                intent.putExtra("showPlay", (activity as TemplateActivity).showPlay)
                intent.putExtra(
                    "hideTakeCodeDesc",
                    (activity as TemplateActivity).hideTakeCodeDesc
                )
                startActivityForResult(intent, REQUEST_CODE_SAVE)
            }
        }
    }

    fun initViews() {
        arrayOf(flAdd, tv_search).setOnClick { view ->
            when (view.id) {
                R.id.flAdd -> {
                    activity?.let {
                        ActivityManager.get().addActivity("AddTemplate", it)
                    }
                    Intent(context, AddTemplateActivity::class.java).let { intent ->
                        intent.putExtra("IS_ODD_MODE",templateMode == 1)
                        intent.putExtra("showPlay", (activity as TemplateActivity).showPlay)
                        intent.putExtra("hideTakeCodeDesc", (activity as TemplateActivity).hideTakeCodeDesc)
                        // Suggests a default name of the mode label plus the next count. For
                        // example, 3 existing normal templates give "普通模板4"; a null count gives
                        // suffix 1.
                        intent.putExtra("templateHint",
                            (if (templateMode == 1) "单号模板" else "普通模板") + ((mViewModel.totalCount.value?:0) +1))
                        startActivityForResult(intent, REQUEST_CODE_SAVE)
                    }
                }
                R.id.tv_search -> {
                    val key = edit_search_key.text.toString()
                    // An empty key resets to page 1 and reloads the full paged list. A non-empty
                    // key runs a word search with "NORMAL" for mode 0 and "NUMBER" otherwise.
                    if (key.isEmpty()) {
                        mViewModel.page.value = 1
                    } else {
                        val mode = if (templateMode == 0) "NORMAL" else "NUMBER"
                        mViewModel.searchTemplateListForWord(key, mode)
                        edit_search_key.hideKeyBoard()
                    }
                }
            }
        }
        // The hint names the last search type stored in MMKV, defaulting to "内容".
        val defaltSearch = MMKVUtil.instance().getString("last_search_type", "内容")
        edit_search_key.hint = "输入模板$defaltSearch"+"搜索"
        swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        // Setting page to 1 notifies observers even when it is already 1, so each refresh
        // refetches.
        swipeRefresh.setOnRefreshListener { mViewModel.page.value = 1 }
    }

    private fun showGuide() {
        if (templateMode == (activity as TemplateActivity).viewpager_templates.currentItem) {
            flAdd.post {
                activity?.apply {
                }
            }
        }
    }

    /**
     * Any request that returns RESULT_OK reloads page 1. The review dialog is scheduled only when
     * at least 5 × 60 × 1000 = 300000 ms have passed since TemplateReviewDialog.showTime.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val currentTime = System.currentTimeMillis() - TemplateReviewDialog.showTime
            if(currentTime >= 5 * 60 * 1000){
                delay(1) {
                    showDialog { TemplateReviewDialog(this) }
                }

            }
           mViewModel.page.value = 1
        }
    }

    private fun regObserver() {
        // The emitted value is unused; templateList receives only the mode, with the page taken
        // from the ViewModel.
        mViewModel.page.observe(viewLifecycleOwner, Observer {
            mViewModel.templateList(templateMode)
        })
        mViewModel.list.observe(viewLifecycleOwner, Observer {
            // Every list result ends the pull-to-refresh spinner, whichever request produced it.
            swipeRefresh.isRefreshing = false
            if (mu_template_list.viewStatus == 1) {
                mu_template_list.showContent()
            }
            // The branch depends on the search box's current text. Paged results replace the data
            // on page 1 and append otherwise. Search results always replace the data and turn
            // load-more off.
            if (edit_search_key.text.toString().isEmpty()) {
                templateListAdapter?.setEnableLoadMore(true)
                if (mViewModel.page.value == 1) templateListAdapter?.setNewData(it)
                else templateListAdapter?.addData(it)
            } else {
                templateListAdapter?.setNewData(it)
                templateListAdapter?.setEnableLoadMore(false)
            }
        })
        mViewModel.endMark.observe(viewLifecycleOwner, Observer {
            when (it) {
                // An endMark of 1 marks the last page and stops further load-more calls; any other
                // value lets loading continue.
                1 -> templateListAdapter?.loadMoreEnd()
                else -> templateListAdapter?.loadMoreComplete()
            }
        })
        mViewModel.totalCount.observe(viewLifecycleOwner, Observer { count ->
            headView.findViewById<TextView>(R.id.tvAllCount).apply {
                text = "全部模板（${count}）"
                // "全部模板（" is 5 characters, so the colored range covers exactly the count digits.
                // For example, count 12 colors indices 5 to 7.
                setPartialColor(
                    5,
                    count.toString().length + 5,
                    ContextCompat.getColor(getApplication(), R.color.colorAccent)
                )
            }
        })
    }

    override fun lazyInit() {
        // The first fetch happens here, through the page observer, and not when the view is
        // created.
        mViewModel.page.value = 1
    }
}
