/*
 * Shows a station's sub-accounts in a paged, pull-to-refresh list and lets the user add, edit,
 * disable or unban them. Writing `viewModel.page` is the single trigger for loading: its observer
 * calls `getSubOrderList`, and the `subAccount` observer then renders the result, clearing the
 * list first when the page is 1. The observers for `endMark` and `loadState` drive the footer and
 * the error status. Edits and additions go through `AddSubActivity` with request code 1, and
 * `onActivityResult` either patches one row or reloads from page 1.
 */
package com.zx.station.page.sub_account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterStatusItem
import com.angcyo.dsladapter.findItemByTag
import com.zx.station.R
import com.zx.station.bean.LoadError
import com.zx.station.bean.SubAccount
import com.zx.station.databinding.ActivitySubAccountManageBinding
import com.zx.station.page.sub_account.add.AddSubActivity
import com.zx.station.page.sub_account.dsl.ItemSubAccount
import com.zx.station.page.sub_account.dsl.ItemSubAccountStatus
import util.extended.setOnClick
import util.extended.showDialog
import util.extended.vertical
import widget.TipTwoDialog

class SubAccountMangeActivity : AppCompatActivity() {

    private lateinit var activitySubAccountManageBinding: ActivitySubAccountManageBinding
    internal val viewModel: SubAccountMangeViewModel by viewModels()
    /**
     * The custom status item supplies the loading, empty and error views, and its `onRefresh` is
     * wired to reload page 1.
     */
    val dslAdapter = DslAdapter().apply {
        dslAdapterStatusItem = ItemSubAccountStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // May be null; rows then receive an empty name, while the add and edit screens receive the
        // null as it is.
        val stationName = intent?.getStringExtra("stationName")

        activitySubAccountManageBinding = ActivitySubAccountManageBinding.inflate(layoutInflater)
        setContentView(activitySubAccountManageBinding.root)

        activitySubAccountManageBinding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)

        activitySubAccountManageBinding.swipeRefresh.setOnRefreshListener {
            // Resetting to page 1 reloads through the page observer, and the `subAccount` observer
            // then clears the old rows.
            viewModel.page.value = 1
        }

        //绑定列表
        activitySubAccountManageBinding.rvSubAccountManage.apply {
            vertical()
            adapter = dslAdapter
        }
        // The loading status stays until the first `subAccount` or `loadState` error arrives.
        dslAdapter.setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_LOADING)
        viewModel.subAccount.observe(this) { accounts ->
            if (viewModel.page.value == 1) {
                // On page 1 the list is rebuilt from scratch; later pages only append rows.
                activitySubAccountManageBinding.swipeRefresh.isRefreshing = false
                dslAdapter.clearAllItems()
            }
            accounts.let { list ->
                when {
                    // Only an empty first page sets the EMPTY status; on later pages the rows
                    // from earlier pages stay listed.
                    list.isEmpty() && viewModel.page.value == 1 -> {
                        dslAdapter.setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_EMPTY)
                    }
                    else -> dslAdapter.setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_NORMAL)
                }

                list.forEach {
                    val itemSubAccount = ItemSubAccount(it,stationName ?: "")
                    // Opens the edit screen with this row's account and type "edit". The result
                    // comes back to `onActivityResult`, which matches the row by `subAccountNo`.
                    itemSubAccount.edit = {
                        startActivityForResult(Intent(this, AddSubActivity::class.java).apply {
                            putExtra("subAccount", it)
                            putExtra("type", "edit")
                            putExtra("stationName", stationName)
                        }, 1)

                    }
                    itemSubAccount.opera = { subAccount ->
                        showDialog {
                            TipTwoDialog(this) {
                                // Both the title and the content depend on whether the account is
                                // currently "DISABLE".
                                title = if (subAccount.status == "DISABLE") "确认要解封该账号吗" else "确认要禁用该账号吗"
                                content = (
                                    if (subAccount.status == "DISABLE") "解封后该子账号可以正常登录"
                                    else "禁用后该子账号无法登录"
                                )
                                rightText = "确定"
                                // Requests the opposite status from the current one, and a null id
                                // is sent as 0. The trailing block runs as the callback.
                                okFun = {
                                    viewModel.subForbidden(
                                        subAccount.id ?: 0,
                                        if (subAccount.status == "DISABLE") {
                                            "NORMAL"
                                        } else {
                                            "DISABLE"
                                        }
                                    ) {
                                        // Rows are looked up by their `subAccountNo` tag, so the
                                        // row is patched in place rather than the page being
                                        // reloaded.
                                        val item = dslAdapter.findItemByTag(subAccount.subAccountNo)
                                        if (item is ItemSubAccount) {
                                            // Flips the row's current status: "DISABLE" becomes
                                            // "NORMAL", and any other value becomes "DISABLE".
                                            item.subAccountInfo.status = if (item.subAccountInfo.status =="DISABLE") "NORMAL"  else "DISABLE"
                                            item.updateAdapterItem()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    dslAdapter.addLastItem(itemSubAccount)
                }
            }
        }

        // This is the one place that fetches data, so every write to `page` starts a load.
        viewModel.page.observe(this) {
            viewModel.getSubOrderList()

        }

        dslAdapter.setLoadMoreEnable(true)
        // Advances the page, and the page observer then fetches and appends the next batch.
        dslAdapter.dslLoadMoreItem.onLoadMore = {
            viewModel.page.value = (viewModel.page.value ?: 1) + 1
        }

        dslAdapter.dslAdapterStatusItem.onRefresh = {
            viewModel.page.value = 1
        }

        // Load-more states: 0 normal, 2 no more data, 10 error
        viewModel.endMark.observe(this) { endMark ->
            endMark?.takeIf { it == 1 }?.let {
                // Only an `endMark` of 1 ends paging. Any other value, null included, keeps
                // load-more active.
                dslAdapter.setLoadMore(2)
            } ?: run {
                dslAdapter.setLoadMore(0)
            }
        }

        viewModel.loadState.observe(this) {
            it?.takeIf { it == LoadError }?.let {
                activitySubAccountManageBinding.swipeRefresh.isRefreshing = false
                if (viewModel.page.value == 1) {
                    // A failed first-page load shows the error status only when rows are not
                    // already listed. A failed refresh of a filled list therefore keeps its rows.
                    if (dslAdapter.dslAdapterStatusItem.itemState != DslAdapterStatusItem.ADAPTER_STATUS_NORMAL) {
                        dslAdapter.setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_ERROR)
                    }
                } else dslAdapter.setLoadMore(10)
            }
        }

        activitySubAccountManageBinding.btAddSubAccount.setOnClick {
            startActivityForResult(
                Intent(
                    this,
                    AddSubActivity::class.java
                ).apply {
                    // New sub-account numbers start after 1000
                    putExtra("no", (viewModel.total.value ?: 0) + 1001)
                    putExtra("stationName", stationName)
                }, 1
            )
        }

        viewModel.page.value = 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so both the add and the edit result land here.
        if (resultCode == Activity.RESULT_OK) {
            // When an account is returned, as after an edit, only the matching row's name is
            // updated.
            data?.getParcelableExtra<SubAccount>("subAccount")?.let { subAccount ->
                val item = dslAdapter.findItemByTag(subAccount.subAccountNo)
                item?.let {
                    if (it is ItemSubAccount) {
                        it.subAccountInfo.subAccountName = subAccount.subAccountName
                        it.updateAdapterItem()
                    }
                }
            } ?: run {
                // When no account is returned, as after an add, the list reloads from page 1 so
                // the new entry appears.
                viewModel.page.value = 1
            }
        }
    }
}
