/*
 * Screen for buying SMS packages. It loads a package list and the user's balance through
 * BuySmsViewModel, shows the packages in a horizontal list with one item marked selected, and
 * starts an Alipay or WeChat payment for the selected package id. onCreate inflates the binding
 * before initViews and initData, because both read it. A payment first asks the view model for an
 * order. Its pay_info goes to the chosen payment SDK, and the outcome opens BuySmsResultActivity
 * with the order number, a PgyResult and the entrance value. The selection lives in three places
 * kept in step: the select flags in data, selectPos and mViewModel.currentPackageId.
 */
package com.zx.station.page.buy_sms

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zx.station.R
import com.zx.station.bean.Package
import com.zx.station.bean.PayType
import com.zx.station.bean.PgyResult
import com.zx.station.databinding.ActivityBuySmsBinding
import com.zx.station.ext.setOnClick
import com.zx.station.page.notify_data.NotifyDataActivity
import com.zx.station.page.recharge_record.RechargeRecordActivity
import com.zx.station.wxapi.WxUtil
import org.json.JSONObject
import util.ActivityManager
import util.DensityUtil
import util.MMKVUtil
import util.toast
import util.coroutines.CoroutinePool
import util.coroutines.addPool
import util.coroutines.executeAsyncTask
import util.extended.log
import widget.LinearSpaceDecoration

class BuySmsActivity : AppCompatActivity() {


    private lateinit var activityBuySmsBinding: ActivityBuySmsBinding

    private val mViewModel by viewModels<BuySmsViewModel>()

    /**
     * Read from the launching intent's "entrance" extra, empty when absent, and passed unchanged
     * to every result screen.
     */
    var entrance = ""

    /**
     * Index into data of the highlighted package; it survives payList reloads.
     */
    private var selectPos = 0
    private val data: MutableList<Package> = mutableListOf()

    // Alipay result codes treated as "still processing"
    private val process = listOf("8000", "6004")

    /**
     * The adapter is built on the same list instance as data, so data is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private val adapter = BuySmsPackageAdapter(data)

    private var first = true


    fun initData() {
        entrance = this.intent?.getStringExtra("entrance") ?: ""

        activityBuySmsBinding.rvSmsPackage.layoutManager =
            LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        val linearSpaceDecoration = LinearSpaceDecoration(DensityUtil.dip2px(10f).toInt())
        activityBuySmsBinding.rvSmsPackage.addItemDecoration(linearSpaceDecoration)
        activityBuySmsBinding.rvSmsPackage.adapter = adapter
        payList()
        // Every select flag is cleared before the clicked one is set, so only one package stays
        // highlighted. The price label and the view model's package id come from the same
        // position. A package with a null id stores 0, which buy() treats as nothing selected.
        adapter.setOnItemClickListener { _, _, position ->
            data.forEach {
                it.select = false
            }
            selectPos = position

            findViewById<TextView>(R.id.tvPrice).text = data[position].discount.toString() + "分"
            data[position].select = true
            adapter.notifyDataSetChanged()

            mViewModel.currentPackageId = data[position].id ?: 0
        }
        // A null balance is shown as 0; the observer is registered before getBalance_2 starts the
        // load.
        mViewModel.balance.observe(this) {
            activityBuySmsBinding.tvBalance.text = (it.balance ?: 0).toString()
        }
        mViewModel.getBalance_2()
    }


    fun initViews() {
        activityBuySmsBinding.toolBarBuySms.setBackX(R.drawable.view_back_white)
        activityBuySmsBinding.payView.apply {
            // The pay view starts on the view model's current pay type. Each check writes the
            // choice back and stores isWx in MMKV, true only for WECHAT.
            select(mViewModel.currentPayType)
            onCheck {
                mViewModel.currentPayType = it
                MMKVUtil.instance().setBoolean("isWx", it == PayType.WECHAT)
            }
        }

        arrayOf(
            activityBuySmsBinding.tvBuy,
            activityBuySmsBinding.llSend,
            activityBuySmsBinding.llNoTake
        ).setOnClick { v: View ->
            when (v.id) {
                R.id.tvBuy -> buy()
                R.id.llSend -> startActivity(
                    Intent(
                        this@BuySmsActivity,
                        NotifyDataActivity::class.java
                    )
                )
                R.id.llNoTake -> startActivity(
                    Intent(
                        this@BuySmsActivity,
                        RechargeRecordActivity::class.java
                    )
                )
            }
        }
    }

    private fun buy() {
        // 0 is the "no package" value. Pay types other than ALI_PAY and WECHAT fall through and do
        // nothing.
        if (mViewModel.currentPackageId == 0) {
            toast("请先选择套餐")
        } else {
            when (mViewModel.currentPayType) {
                PayType.ALI_PAY -> aliPay()
                PayType.WECHAT -> wxPay()
                else -> {

                }
            }
        }
    }



    /**
     * The WeChat outcome arrives later through the WxUtil callbacks, so they are installed here
     * once the request is sent. Both callbacks register this activity under "pay" and open the
     * result screen with request code 1000; they differ only in the PgyResult. A new call replaces
     * the earlier callbacks, so the latest orderId is the one reported.
     */
    private fun wxResult(orderId: String) {
        WxUtil.paySuccess = {
            ActivityManager.get().addActivity("pay", this)
            startActivityForResult(Intent(this@BuySmsActivity,BuySmsResultActivity::class.java).apply {
                putExtra("orderNo",orderId)
                putExtra("pgyResult",PgyResult.SUCCESS)
                putExtra("entrance",entrance)
            },1000)
        }

        WxUtil.payFail = {
            ActivityManager.get().addActivity("pay", this)
            startActivityForResult(Intent(this@BuySmsActivity,BuySmsResultActivity::class.java).apply {
                putExtra("orderNo",orderId)
                putExtra("pgyResult", PgyResult.FAIL)
                putExtra("entrance",entrance)
            },1000)
        }
    }

    private fun wxPay() {
        mViewModel.pay(mViewModel.currentPackageId, {
            // pay_info is parsed as a JSON object. Its partnerid, prepayid, package, noncestr,
            // timestamp and sign keys fill the PayReq, and optString turns a missing key into an
            // empty string.
            val json = JSONObject(it.pay_info)

            val msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
            //将应用的appId注册到微信
            msgApi.registerApp("YOUR_WX_APP_ID")
            val request = PayReq()
            request.appId = "YOUR_WX_APP_ID"
            request.partnerId = json.optString("partnerid")
            request.prepayId = json.optString("prepayid")
            request.packageValue = json.optString("package")
            request.nonceStr = json.optString("noncestr")
            request.timeStamp = json.optString("timestamp")
            request.sign = json.optString("sign")
            msgApi.sendReq(request)
            wxResult(it.order_no)
        }) {
            toast(it)
        }


    }


    private fun aliPay() {
        mViewModel.pay(mViewModel.currentPackageId, { payResult ->
            executeAsyncTask(payResult.pay_info, { info ->
                    val alipay = PayTask(this)
                    alipay.payV2(info, true)
                }, { resultMap ->
                    val resultStatus = resultMap["resultStatus"]
                    ActivityManager.get().addActivity("pay", this)
                    startActivityForResult(
                        Intent(this@BuySmsActivity, BuySmsResultActivity::class.java).apply {
                            putExtra("orderNo", payResult.order_no)
                            putExtra("entrance",entrance)
                            // Tracing resultStatus: "9000" gives SUCCESS, "8000" or "6004" gives
                            // PROCESSING, and any other value, null included, gives FAIL.
                            when (resultStatus) {
                                "9000" -> {
                                    putExtra("pgyResult", PgyResult.SUCCESS)
                                }
                                in process -> {
                                    putExtra("pgyResult", PgyResult.PROCESSING)
                                }
                                else -> {
                                    putExtra("pgyResult", PgyResult.FAIL)
                                }
                            }
                        }, 1000
                    )
                    resultMap?.toString()?.log()
                }
            ).addPool("pay")
        }) {
            toast(it)
        }
    }



    /**
     * The request code is not checked. Any RESULT_OK return selects the returned "type" in the pay
     * view and calls buy() again for the current package.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            activityBuySmsBinding.payView.select(data?.getSerializableExtra("type") as PayType)
            buy()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the jobs registered under "pay" by aliPay when the screen is destroyed.
        CoroutinePool.get().cancelJob("pay")
    }

    private fun payList() {
        mViewModel.payList {
            activityBuySmsBinding.tvRechargePhone.text = it.user_info?.phone.toString()
            // A null or empty package list leaves the current data, selection and price as they
            // were.
            it.package_list?.takeIf {
                it.isNotEmpty()
            }?.let {
                // selectPos carries over between reloads; if a refreshed list is shorter than the
                // old index, the first package is selected instead.
                if (selectPos >= it.size) selectPos = 0
                // The flag is set on the incoming list before it is copied into data. Example:
                // selectPos 3 with a new two-item list resets to 0, so the first package is
                // highlighted and its discount and id are shown and stored.
                it[selectPos].select = true
                data.clear()
                data.addAll(it)
                adapter.notifyDataSetChanged()
                activityBuySmsBinding.tvPrice.text = data[selectPos].discount.toString() + "分"
                mViewModel.currentPackageId = data[selectPos].id ?: 0

                if (first) {
                    val map = HashMap<String, Boolean>()
                    map["buy_sms"] = false
                    for (p in it) {
                        if (p.package_type == "NEW_USER") {
                            map["new_user"] = true
                        }
                    }
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the packages whenever the screen comes back to the foreground, for example after
        // the result screen, and keeps the selected index.
        payList()

    }
    /**
     * The bars are made transparent without fitting system windows. The scroll view therefore gets
     * a bottom padding equal to the navigation bar height so its content ends above that bar.
     */
    private fun setStartsBar() {
        //StatusBar
        val with = ImmersionBar.with(this)
        with.transparentBar()
        with.fitsSystemWindows(false)
        with.navigationBarColor(R.color.wx_color)
        with.navigationBarDarkIcon(true)
        with.init()

        findViewById<NestedScrollView>(R.id.cBg).setPadding(0, 0, 0, ImmersionBar.getNavigationBarHeight(this@BuySmsActivity))

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBuySmsBinding = ActivityBuySmsBinding.inflate(layoutInflater)
        setContentView(activityBuySmsBinding.root)
        // The status bar setup looks up cBg, so it runs after setContentView. initViews and
        // initData follow, both reading the binding assigned above.
        setStartsBar()

        initViews()
        initData()

    }
}
