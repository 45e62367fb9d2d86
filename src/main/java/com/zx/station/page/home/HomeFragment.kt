/*
 * Home screen fragment that builds the main page, keeps its counters and markers current, and
 * routes taps to other activities. The binding is inflated in onCreateView and must exist before
 * onViewCreated, which registers with EventBus, observes the view model's today figures, wires
 * click listeners, fills a three-column grid of operation tiles and restores the saved message
 * dot. Each resume asks the view model to refresh counts, and the result comes back through the
 * todayInfo observer. EventBus messages toggle tile and reply markers, persist those flags in MMKV
 * and show a template result dialog; onDestroy unregisters from the bus.
 */
package com.zx.station.page.home

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.bean.EventMessage
import com.zx.station.bean.TemplateEventMessage
import com.zx.station.databinding.HomeLayoutBinding
import com.zx.station.dialog.TemplateSuccessDialog
import com.zx.station.page.blacklist.BlackListActivity
import com.zx.station.page.buy_sms.BuySmsActivity
import com.zx.station.page.data_synchronization.DataSyncActivity
import com.zx.station.page.delivery.DeliveryActivity
import com.zx.station.page.home.dsl.DslHomeOperationItem
import com.zx.station.page.inventory_management.InventoryManagementActivity
import com.zx.station.page.notify.NotifyActivity
import com.zx.station.page.reply.ReplyActivity
import com.zx.station.page.scan_dial.ScanDialPhoneActivity
import com.zx.station.page.search.SearchActivity
import com.zx.station.page.send_records.SendRecordActivity
import com.zx.station.page.warehousing.WarehousingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.MMKVUtil
import util.extended.getDp
import util.extended.gone
import util.extended.visible
import util.rxpermissions.requestRxPermission
import util.toast
import widget.LoadingProgress

class HomeFragment : Fragment(), View.OnClickListener {

    private lateinit var homeLayoutBinding: HomeLayoutBinding

    private val homeViewModel: HomeViewModel by viewModels()

    val dslAdapter = DslAdapter()

    private var loading: LoadingProgress? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigns the lateinit binding; every other method reads it, so none may run before this.
        homeLayoutBinding = HomeLayoutBinding.inflate(inflater, container, false)
        return homeLayoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // Top padding is the status bar height plus 9dp, keeping the top bar below a status bar
        // the content is drawn under.
        homeLayoutBinding.llTop.setPadding(0, ImmersionBar.getStatusBarHeight(this) + getDp(9).toInt(), 0, 0)
        regLiveData()
        onClick()
        initOperation()
        messageDot()
    }

    private fun messageDot() {
        // Only ever shows the dot here; with no stored value the default false leaves the layout's
        // own visibility.
        if (MMKVUtil.instance().getBoolean("SHOW_MESSAGE_DOT", false)) {
            homeLayoutBinding.tvUserReplyMarker.visible()
        }
    }

    private fun initOperation() {
        homeLayoutBinding.homeOperation.layoutManager = GridLayoutManager(context, 3)
        homeLayoutBinding.homeOperation.adapter = dslAdapter
        homeLayoutBinding.homeOperation.addItemDecoration(DslItemDecoration())
        // The operations list is read once, not observed: if it has no value yet, no tiles are
        // added, and later changes do not rebuild the grid.
        homeViewModel.operations.value?.forEachIndexed { index, operation ->
            dslAdapter.addLastItem(DslHomeOperationItem(operation).apply {
                // Dividers: right edge except last column, bottom edge for the first two rows
                itemRightInsert = if ((index + 1) % 3 != 0) getDp(1).toInt() else 0
                // With three columns, index / 6 == 0 picks the first six tiles, the first two
                // rows. Index 4 gets a right inset (5 % 3 = 2) and a bottom one (4 / 6 = 0); index
                // 5 gets no right inset (6 % 3 = 0); index 6 gets no bottom inset.
                itemBottomInsert = if (index / 6 == 0) getDp(1).toInt() else 0
                itemDecorationColor = Color.parseColor("#FFF0F0F0")
                // Types outside 1 to 9 match no branch, so tapping such a tile does nothing.
                itemClick = {
                    when (operation.type) {
                        1 -> startActivity(
                            Intent(
                                context,
                                InventoryManagementActivity::class.java
                            )
                        )
                        2 -> startActivity(Intent(context, SearchActivity::class.java))
                        3 -> startActivity(Intent(context, SendRecordActivity::class.java))
                        4 -> startActivity(Intent(context, BlackListActivity::class.java))
                        // The activity opens only from the granted callback; both the again and
                        // toSetting callbacks show the same permission prompt.
                        5 -> requestRxPermission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE, granted = {
                            startActivity(Intent(context, DeliveryActivity::class.java).apply {
                                putExtra("type", "REFUND_DELIVERY")
                            })
                        }, again = {
                            toast("请先授权相机权限和存储权限")
                        }, toSetting = {
                            toast("请先授权相机权限和存储权限")
                        })
                        6 -> requestRxPermission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE, granted = {
                            startActivity(Intent(context, ScanDialPhoneActivity::class.java))
                        }, again = {
                            toast("请先授权相机权限和存储权限")
                        }, toSetting = {
                            toast("请先授权相机权限和存储权限")
                        })
                        7 -> toast("敬请期待")
                        8 -> startActivity(Intent(context, DataSyncActivity::class.java))
                        9 -> startActivity(Intent(context, BuySmsActivity::class.java))
                    }
                }
            })
        }
    }

    private fun onClick() {
        homeLayoutBinding.homeCenterOperation.tvToWarehousing.setOnClickListener(this)
        homeLayoutBinding.homeCenterOperation.tvToDelivery.setOnClickListener(this)
        homeLayoutBinding.homeCenterOperation.flToNotify.setOnClickListener(this)
        homeLayoutBinding.ivSearch.setOnClickListener(this)
        homeLayoutBinding.ivMessage.setOnClickListener(this)
    }

    private fun regLiveData() {
        // Bound to the view lifecycle owner, so updates stop when the view is destroyed and never
        // touch a dead binding.
        homeViewModel.todayInfo.observe(viewLifecycleOwner, Observer {
            // A null value hides the notify marker but leaves the today panel showing its previous
            // data.
            if (it == null) {
                homeLayoutBinding.homeCenterOperation.tvNotifyMarker.gone()
            } else {
                homeLayoutBinding.todayInfo.setData(it)
                // A null unannounced count counts as zero; a count of 3 shows the marker with the
                // text "3".
                if ((it.allUnannouncedCount ?: 0) > 0) {
                    homeLayoutBinding.homeCenterOperation.tvNotifyMarker.visible()
                    homeLayoutBinding.homeCenterOperation.tvNotifyMarker.text =
                        it.allUnannouncedCount.toString()
                } else {
                    homeLayoutBinding.homeCenterOperation.tvNotifyMarker.gone()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so counts change after returning from the activities opened here.
        homeViewModel.refreshHomeCount()
    }

    override fun onClick(v: View?) {
        // A null view matches no id and nothing happens.
        when (v?.id) {
            R.id.tvToWarehousing -> requestRxPermission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE, granted = {
                startActivity(Intent(context, WarehousingActivity::class.java))
            }, again = {
                toast("请先授权相机权限和存储权限")
            }, toSetting = {
                toast("请先授权相机权限和存储权限")
            })
            R.id.tvToDelivery -> requestRxPermission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE, granted = {
                startActivity(Intent(context, DeliveryActivity::class.java))
            }, again = {
                toast("请先授权相机权限和存储权限")
            }, toSetting = {
                toast("请先授权相机权限和存储权限")
            })
            R.id.flToNotify -> startActivity(Intent(context, NotifyActivity::class.java))
            R.id.ivSearch -> startActivity(Intent(context, SearchActivity::class.java))
            R.id.ivMessage -> {
                // This hides the dot on screen only; the SHOW_MESSAGE_DOT flag is left as is, so
                // messageDot can show it again when the view is next created.
                homeLayoutBinding.tvUserReplyMarker.gone()
                startActivity(Intent(context, ReplyActivity::class.java))
            }
        }
    }

    /**
     * Main thread mode lets the handler change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(message: EventMessage<*>) {
        when (message.type) {
            "REPORT_INVENTORY_TIP" -> {
                // The tile is looked up by the key "8"; if none is found or it is not a
                // DslHomeOperationItem, the event is dropped, including the MMKV write.
                dslAdapter.get("8")?.let { adapterItem ->
                    if (adapterItem is DslHomeOperationItem) {
                        // A null payload counts as false; a payload of any other non-Boolean type
                        // would throw on the cast.
                        MMKVUtil.instance()
                            .setBoolean("REPORT_INVENTORY_TIP", (message.t ?: false) as Boolean)
                        // Setting the marker only changes the item's data; the next line redraws
                        // it.
                        adapterItem.operation.marker = if ((message.t ?: false) as Boolean) {
                            "异常件"
                        } else {
                            null
                        }
                        adapterItem.updateAdapterItem()
                    }
                }
            }
            "USER_REPLY" -> {
                // Same null-as-false rule; the flag is then saved so messageDot restores the dot
                // on the next view creation.
                if ((message.t ?: false) as Boolean) {
                    homeLayoutBinding.tvUserReplyMarker.visible()
                } else {
                    homeLayoutBinding.tvUserReplyMarker.gone()
                }
                MMKVUtil.instance().setBoolean("SHOW_MESSAGE_DOT", (message.t ?: false) as Boolean)
            }
            "TEMPLATE_NOTICE" -> {
                (message.t as TemplateEventMessage?)?.let {
                    // show is set on the message object before the dialog opens; the dialog gets
                    // true only when status is exactly "PASS", so a null status gives false.
                    it.show = true
                    TemplateSuccessDialog.show("PASS" == it.status)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewCreated; without it the bus would keep this
        // fragment and deliver to it after destruction.
        EventBus.getDefault().unregister(this)
    }
}
