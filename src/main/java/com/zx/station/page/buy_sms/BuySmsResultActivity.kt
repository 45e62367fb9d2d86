/*
 * Shows the outcome of a payment whose order number, PgyResult and entrance arrive as intent
 * extras, and redraws itself through setUI whenever payResult changes. In the processing state it
 * starts a polling task registered in DisposablePool under the "PROCESSING" key, and each tick
 * asks the view model for the order status and re-runs setUI with the answer. Once the state is no
 * longer processing, the next tick removes that task, and onDestroy removes it too. The two
 * buttons finish the screen, and on failure they return RESULT_OK with a PayType so the previous
 * page can retry with that method.
 */
package com.zx.station.page.buy_sms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.xuexiang.rxutil2.rxjava.DisposablePool
import com.xuexiang.rxutil2.rxjava.RxJavaUtils
import com.zx.station.R
import com.zx.station.bean.PayType
import com.zx.station.bean.PgyResult
import com.zx.station.ui.view.CusBgTextView

import rx.addPool

import util.ActivityManager
import util.extended.gone
import util.extended.setOnClick
import util.extended.visible

class BuySmsResultActivity : AppCompatActivity() {
    private val mViewModel: BuySmsResultViewModel by viewModels()
    private var orderNo: String = ""
    /**
     * Current payment state; setUI and the button handler both branch on it, and polling
     * overwrites it.
     */
    private var payResult: PgyResult? = null
    /**
     * "send" changes the success button text; any other value gets the home text.
     */
    private var entrance: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_sms_result)
        initViews()
        // Views get their click handlers before setUI reads the extras and fills them.
        initData()
    }

    override fun onDestroy() {
        // Stops the status polling so its callback does not run against a destroyed activity.
        DisposablePool.get().remove("PROCESSING")
        super.onDestroy()
    }

    fun initData() {
        orderNo = intent?.getStringExtra("orderNo") ?: ""
        // The caller must pass a PgyResult under "pgyResult"; the non-null cast fails otherwise.
        payResult = intent?.getSerializableExtra("pgyResult") as PgyResult
        entrance = intent?.getStringExtra("entrance") ?: ""
        setUI()
    }

    private fun setUI() {
        when (payResult) {
            PgyResult.SUCCESS -> {
                findViewById<ImageView>(R.id.iv_pay_status).setImageResource(R.drawable.img_pay_success)
                findViewById<TextView>(R.id.tv_pay_status).text = "充值成功"
                findViewById<CusBgTextView>(R.id.tv_next).enable = true
                findViewById<CusBgTextView>(R.id.tv_pay2).gone()
                if(entrance == "send"){
                    findViewById<CusBgTextView>(R.id.tv_next).text = "返回 继续发送通知"
                }else{
                    findViewById<CusBgTextView>(R.id.tv_next).text = "返回首页"
                }

                // The detail line is filled asynchronously; a null order_info or balance shows as
                // 0.
                mViewModel.getSuccessResult(orderNo) {
                    findViewById<TextView>(R.id.tv_detail).text =
                        "充值条数：${it.order_info ?: 0}条 账号剩余：${it.balance ?: 0}条"
                }
            }
            PgyResult.FAIL -> {
                findViewById<ImageView>(R.id.iv_pay_status).setImageResource(R.drawable.img_pay_fail)
                findViewById<TextView>(R.id.tv_pay_status).text = "支付失败"
                findViewById<CusBgTextView>(R.id.tv_next).enable = true
                findViewById<CusBgTextView>(R.id.tv_next).text = "微信 重新支付"
                findViewById<CusBgTextView>(R.id.tv_pay2).visible()
                // On failure only the balance is fetched, since no messages were added.
                mViewModel.getBalance {
                    findViewById<TextView>(R.id.tv_detail).text = "账号剩余：${it.balance}条"
                }
            }
            PgyResult.PROCESSING -> {
                findViewById<CusBgTextView>(R.id.tv_pay2).gone()
                findViewById<ImageView>(R.id.iv_pay_status).setImageResource(R.drawable.img_paying)
                findViewById<TextView>(R.id.tv_pay_status).text = "支付中"
                findViewById<TextView>(R.id.tv_detail).text = "请耐心等待支付结果"
                // The main button is disabled while the outcome is unknown, and its click branch
                // for this state does nothing either.
                findViewById<CusBgTextView>(R.id.tv_next).enable = false
                findViewById<CusBgTextView>(R.id.tv_next).text = "返回首页"
                //轮询
                RxJavaUtils.polling(5) {
                    if (payResult == PgyResult.PROCESSING) {
                        mViewModel.refreshOrderStatus(orderNo) {
                            // Storing the new state before setUI lets the next tick see a final
                            // result and cancel the polling.
                            payResult = it
                            setUI()
                        }
                    } else {
                        DisposablePool.get().remove("PROCESSING")
                    }
                }.addPool("PROCESSING")
            }
            else -> {
            }
        }
    }

    private fun initViews() {
        findViewById<CusBgTextView>(R.id.tv_next).setOnClick {
            when (payResult) {
                PgyResult.SUCCESS -> {
                    // The "pay" activity is removed by key before this screen finishes, so going
                    // back skips the payment page.
                    ActivityManager.get().delActivity("pay")
                    finish()
                }
                PgyResult.FAIL -> {
                    //向上一页返回支付方式
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("type", PayType.WECHAT)
                    })
                    finish()
                }
                PgyResult.PROCESSING -> {
                }
            }
        }

        // Only visible in the failure state, where setUI shows it.
        findViewById<CusBgTextView>(R.id.tv_pay2).setOnClick {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("type", PayType.ALI_PAY)
            })
            finish()
        }
    }


}
