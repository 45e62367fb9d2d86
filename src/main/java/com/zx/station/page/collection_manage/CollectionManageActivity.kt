/*
 * Shows a station header (name, address, audit status) above a list of express-company entries,
 * with both fed by LiveData from CollectionManageViewModel. Pull-to-refresh, the adapter's retry
 * item and onRestart all go through refreshData, which asks the view model for station info and
 * the list again. The queryState observer drives the refresh spinner and the adapter's loading,
 * error and content states. Taps on list rows and on the header status button open other screens
 * only when the current user's isAdmin is true; other users get a toast instead.
 */
package com.zx.station.page.collection_manage

import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import com.angcyo.dsladapter.DslAdapter
import com.github.forjrking.drawable.ShapeBuilder
import com.zx.station.R
import com.zx.station.base.ActivityViewBindingProperty
import com.zx.station.base.YzActivity
import com.zx.station.base.findRootView
import com.zx.station.bean.CollectionExpressContent
import com.zx.station.bean.QueryError
import com.zx.station.bean.QuerySuccess
import com.zx.station.bean.StationOperation
import com.zx.station.databinding.CollectionManageLayoutBinding
import com.zx.station.ext.isLoading
import com.zx.station.ext.showContent
import com.zx.station.ext.showError
import com.zx.station.ext.showLoading
import com.zx.station.page.collection_manage.agreement.CollectionAgreementActivity
import com.zx.station.page.collection_manage.station_info.StationInfoActivity
import user.UserUtil
import util.extended.formatStringColor
import util.extended.gone
import util.extended.setOnClick
import util.extended.showDialog
import util.extended.vertical
import util.extended.visible
import util.toast
import widget.TipTwoDialog

/**
 * 揽件管理
 */
class CollectionManageActivity : YzActivity() {

    /**
     * Binds lazily to the root view the base class inflates from getLayoutID.
     */
    private val viewBinding: CollectionManageLayoutBinding by ActivityViewBindingProperty {
        CollectionManageLayoutBinding.bind(
            findRootView(it)
        )
    }

    internal val viewModel: CollectionManageViewModel by viewModels()
    /**
     * Holds both the list rows and the status item that shows loading, error or content.
     */
    val dslAdapter = DslAdapter()

    override fun initViews() {
        viewBinding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        viewBinding.recList.apply {
            this.vertical()
            adapter = dslAdapter
        }
        // initData only calls refreshData, so a swipe reloads both the station info and the list.
        viewBinding.swipeRefresh.setOnRefreshListener {
            initData()
        }
        dslAdapter.dslAdapterStatusItem.setOnRefresh {
            refreshData()
        }
        // Starts in the loading state, so the first QueryError shows the error view.
        dslAdapter.showLoading()
    }

    override fun regObserver() {
        viewModel.queryState.observe(this) {
            when (it) {
                is QueryError -> {
                    viewBinding.swipeRefresh.isRefreshing = false
                    // Switches to the error view only while loading; a failed refresh after
                    // content was shown keeps the old list visible.
                    if (dslAdapter.isLoading()) dslAdapter.showError()
                }
                is QuerySuccess -> {
                    viewBinding.swipeRefresh.isRefreshing = false
                    dslAdapter.showContent()
                }
            }
        }

        // Rebuilds the whole list on each emission; a null list leaves it empty.
        viewModel.expressData.observe(this) {
            dslAdapter.clearItems()

            it?.forEach {expressManageEntity->
                dslAdapter.addLastItem(CollectionManageAdapter(expressManageEntity).apply {
                    setItemClick {

                        // A null isAdmin counts as not admin.
                        if (UserUtil.get().user.isAdmin == true){
                            // A status of true opens the agreement screen directly; false or null
                            // first asks for confirmation in a dialog.
                            if (expressManageEntity.status == true){
                                var intent = Intent(this@CollectionManageActivity, CollectionAgreementActivity::class.java)
                                intent.putExtra("station",viewModel.stationInfo.value?.toStationInfo())
                                // The name is prepended and the detail appended to the content, so
                                // content [a, b] becomes [name, a, b, detail].
                                var list = expressManageEntity.content.toMutableList()
                                list.add(0,CollectionExpressContent(expressManageEntity.name))
                                list.add(CollectionExpressContent(expressManageEntity.detail))
                                // Wrapped in ArrayList so putExtra takes the Serializable
                                // overload, because the static type here is MutableList.
                                intent.putExtra("content",ArrayList(list))
                                // This branch runs only when status is true, so the !! cannot
                                // throw here.
                                intent.putExtra("status",expressManageEntity.status!!)
                                intent.putExtra("id",expressManageEntity.id)
                                startActivity(intent)
                            }else{
                                showDialog {
                                    TipTwoDialog(this) {
                                        title = "确认开通？"
                                        // formatStringColor tints a span of the warning text red.
                                        content = "开通快递入库时系统会做代收操作，所以开通前先告诉快递员做派件操作，不能做签收操作，否则有可能导致快递员产生违规操作".formatStringColor(
                                            Color.RED,22,40)
                                        rightText = "去开通"
                                        // Builds the same extras as the branch above, but passes
                                        // status as it stands (false or null) without !!.
                                        okFun = {
                                            var intent = Intent(this@CollectionManageActivity, CollectionAgreementActivity::class.java)
                                            intent.putExtra("station",viewModel.stationInfo.value?.toStationInfo())
                                            var list = expressManageEntity.content.toMutableList()
                                            list.add(0,CollectionExpressContent(expressManageEntity.name))
                                            list.add(CollectionExpressContent(expressManageEntity.detail))
                                            intent.putExtra("content",ArrayList(list))
                                            intent.putExtra("status",expressManageEntity.status)
                                            intent.putExtra("id",expressManageEntity.id)
                                            startActivity(intent)
                                        }
                                    }
                                }
                            }
                        }else{
                            "请通过主账号操作".toast()
                        }
                    }
                })
            }

        }

        viewModel.stationInfo.observe(this) {

            // A null station or a null field shows the placeholder text instead.
            viewBinding.head.tvStationName.text = "驿站名称：${it?.name ?: "无"}"
            viewBinding.head.tvStationAddress.text = "驿站地址：${it?.detail ?: "无"}"

            when (it?.status) {
                "WAIT_AUDIT" -> {
                    viewBinding.head.tvStatus.text = "审核中"
                    viewBinding.head.tvExamineStatus.gone()
                }
                "PASS" -> {
                    viewBinding.head.tvStatus.text = "查看"
                    viewBinding.head.tvExamineStatus.visible()
                    viewBinding.head.tvExamineStatus.setBackgroundColor(
                        getColor(
                            R.color.colorAccent
                        )
                    )
                    viewBinding.head.tvExamineStatus.text = "驿站信息审核通过，去开通代收功能吧"
                }
                "REJECT" -> {
                    viewBinding.head.tvStatus.text = "修改"
                    viewBinding.head.tvExamineStatus.visible()
                    viewBinding.head.tvExamineStatus.setBackgroundColor(
                        getColor(
                            R.color.redpack_red
                        )
                    )
                    viewBinding.head.tvExamineStatus.text = "审核未通过，请点击修改"
                }
                else -> {
                    viewBinding.head.tvStatus.text = "完善驿站信息"
                }
            }
            viewBinding.head.tvStatus.setBackground(
                ShapeBuilder().apply {
                    corner(20f)
                    // The accent colour is used only for a null status or PASS; WAIT_AUDIT, REJECT
                    // and unknown statuses get red.
                    solid(if (it?.status == null || it?.status == "PASS") R.color.colorAccent else R.color.redpack_red)
                }.build()
            )
            // Set again on every emission, so the lambda sees the station from the latest
            // emission.
            viewBinding.head.tvStatus.setOnClick { _ ->
                if (UserUtil.get().user.isAdmin == true){
                    val intent = Intent(this, StationInfoActivity::class.java)
                    // A null or unknown status adds no "type" extra.
                    when (it?.status) {
                        "WAIT_AUDIT" -> {
                            intent.putExtra("type", StationOperation.LOOK)
                        }
                        "PASS" -> {
                            intent.putExtra("type", StationOperation.LOOK)
                        }
                        "REJECT" -> {
                            intent.putExtra("type", StationOperation.EDIT)
                        }
                    }
                    // Reads the current LiveData value when the button is tapped, not the captured
                    // station.
                    intent.putExtra("station", viewModel.stationInfo.value?.toStationInfo())
                    startActivity(intent)
                }else{
                    "请通过主账号操作".toast()
                }


            }

        }

    }

    override fun initData() {
        refreshData()
    }

    /**
     * Called from initData, the status item's retry and onRestart.
     */
    private fun refreshData() {
        viewModel.refreshStationInfo()
        viewModel.collectList()
    }

    /**
     * Reloads when the user returns, such as from the agreement or station info screens, so
     * changes made there show up.
     */
    override fun onRestart() {
        super.onRestart()
        refreshData()
    }

    override fun getLayoutID(): Int {
        return R.layout.collection_manage_layout
    }
}
