/*
 * Shows the "mine" tab: it fills the header with station name, account, SMS balance and a status
 * badge from the view model, and sends header taps and operation-list taps to other screens.
 * onViewCreated builds the operation list and registers the LiveData observers before it attaches
 * click handlers. Each onResume asks for the balance again, and the balance observer repaints the
 * header. A station-info tap only requests data; the screen opens later, when the stationInfo
 * observer receives a non-null result.
 */
package com.zx.station.page.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.angcyo.dsladapter.DslAdapter
import com.github.forjrking.drawable.ShapeBuilder
import com.zx.station.R
import com.zx.station.bean.StationOperation
import com.zx.station.databinding.MineLayoutBinding
import com.zx.station.ext.setOnClick
import com.zx.station.page.buy_sms.BuySmsActivity
import com.zx.station.page.collection_manage.station_info.StationInfoActivity
import com.zx.station.page.feedback.FeedbackActivity
import com.zx.station.page.mine.dsl.MineAdapter
import com.zx.station.page.notify_data.NotifyDataActivity
import com.zx.station.page.printer.HyPrinter
import com.zx.station.page.setting.SoftSettingActivity
import com.zx.station.page.sub_account.SubAccountMangeActivity
import com.zx.station.page.template.TemplateActivity
import user.UserUtil
import util.extended.gone
import util.extended.showDialog
import util.extended.vertical
import util.extended.visible
import widget.TipTwoDialog

/**
 * 我的
 */
class MineFragment : Fragment() {
    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var mineLayoutBinding: MineLayoutBinding

    val dslAdapter = DslAdapter()
    /**
     * Scoped to this fragment through the viewModels delegate.
     */
    private val mineViewModel by viewModels<MineViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mineLayoutBinding = MineLayoutBinding.inflate(inflater, container, false)
        return mineLayoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOperation()
        reg()
        arrayOf(
            mineLayoutBinding.tvBuy,
            mineLayoutBinding.llStationInfo,
            mineLayoutBinding.lyRemainSmsCount,
            mineLayoutBinding.lyUseSmsCount,
            mineLayoutBinding.tvLogout,
        ).setOnClick {
            // Any view id not matched below does nothing.
            when (it.id) {
                R.id.tv_buy -> startActivity(Intent(context, BuySmsActivity::class.java))
                R.id.llStationInfo -> {
                    // The request goes out only if a balance with a non-empty name has loaded and
                    // the current user is an admin; before the first load the value is null and
                    // the tap is ignored.
                    if (mineViewModel.balance.value?.name?.isNotEmpty() == true && UserUtil.get().user.isAdmin == true) {
                        mineViewModel.getStationInfo()
                    }
                }

                R.id.ly_use_sms_count, R.id.ly_remain_sms_count -> {
                    val intent = Intent(context, NotifyDataActivity::class.java)
                    // Passes whatever balance is cached now, which is null if none has loaded yet.
                    intent.putExtra("balance", mineViewModel.balance.value)
                    startActivity(intent)
                }

                R.id.tv_logout -> showDialog {
                    TipTwoDialog(this) {
                        title = "确认退出"
                        content = "亲，您是否要退出本次登录"
                        leftText = "取消"
                        rightText = "退出"
                        // The dialog's confirm action is a bound reference to the view model's
                        // logout.
                        okFun = mineViewModel::logout
                    }
                }
            }
        }
    }

    private fun reg() {
        with(mineViewModel) {
            stationInfo.observe(viewLifecycleOwner) {
                if (it != null) {
                    val intent = Intent(context, StationInfoActivity::class.java)
                    // A status other than these three leaves the "type" extra unset.
                    when (it.status) {
                        "REJECT" -> intent.putExtra("type", StationOperation.EDIT)
                        "WAIT_AUDIT" -> intent.putExtra("type", StationOperation.LOOK)
                        "PASS" -> intent.putExtra("type", StationOperation.LOOK)
                    }
                    intent.putExtra("station", it.toStationInfo())
                    startActivity(intent)
                }
            }
            balance.observe(viewLifecycleOwner) {
                if (it != null) {
                    mineLayoutBinding.apply {
                        tvBalance.text = it.balance?.toString()
                        tvCumulative.text = it.cumulative?.toString()
                        tvStationPhone.text = "账号：${it.account}"
                        // Falls back to a fixed title when the station has no name.
                        tvStationName.text = it.name ?: "驿站管家"
                        val statusDesc = it.statusDesc
                        // The badge is shown only for non-null, non-empty text; otherwise it is
                        // hidden with gone.
                        if (statusDesc?.isNotEmpty() == true) {
                            tvStationStatus.apply {
                                text = it.statusDesc
                                visible()
                                val shapeBuilder = ShapeBuilder()
                                // The colour is chosen by comparing statusDesc with "PASS": "PASS"
                                // gives color_ff7794ff, and any other text, for example "REJECT",
                                // gives redpack_red.
                                shapeBuilder.solid(
                                    if (it.statusDesc != "PASS") R.color.redpack_red
                                    else R.color.color_ff7794ff
                                )
                                // Rounds the badge background with a 20f corner radius.
                                shapeBuilder.corner(20f)
                                background = shapeBuilder.build()
                            }
                        } else tvStationStatus.gone()
                    }
                }
            }
        }
    }

    private fun initOperation() {
        mineLayoutBinding.apply {
            rvMineOperation.vertical()
            // The adapter gets the list as it is at this moment, or an empty list; nothing here
            // observes later changes to operations.
            val adapter = MineAdapter(mineViewModel.operations.value ?: ArrayList())
            adapter.setOnItemClickListener { _, _, i ->
                when (mineViewModel.operations.value?.get(i)?.type) {
                    1 -> startActivity(Intent(context, SoftSettingActivity::class.java))
                    2 -> {
                        val intent = Intent(context, SubAccountMangeActivity::class.java)
                        // Sends an empty name when no balance has loaded yet.
                        intent.putExtra("stationName", mineViewModel.balance.value?.name ?: "")
                        startActivity(intent)
                    }

                    3 -> startActivity(Intent(context, FeedbackActivity::class.java))
                    4 -> startActivity(Intent(context, CustomerServiceActivity::class.java))
                    5 -> startActivity(Intent(context, AboutActivity::class.java))
                    6 -> startActivity(Intent(context, TemplateActivity::class.java))
                    7 -> startActivity(Intent(context, HyPrinter::class.java))
                }
            }
            rvMineOperation.adapter = adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header refreshes after returning from screens such as
        // BuySmsActivity.
        mineViewModel.getBalance()
    }
}
