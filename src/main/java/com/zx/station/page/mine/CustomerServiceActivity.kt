/*
 * Runs the customer-service screen. Two cards offer a phone call, allowed only in a daytime window
 * and with the call permission, or copying a contact number. A third card opens the chat built
 * with MQIntentBuilder. A fixed list of help questions is shown through a DslAdapter, and each
 * opens its page under ApiStores.HOST. onCreate wires the clicks first, then the unread-badge
 * observer, then the help list. The badge is refreshed from the chat SDK whenever App's
 * messageCountLiveData changes, and coming back from the chat with request code 9 sets that value
 * to 0, which starts a refresh.
 */
package com.zx.station.page.mine

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.angcyo.dsladapter.DslAdapter
import com.meiqia.core.MQManager
import com.meiqia.core.bean.MQMessage
import com.meiqia.core.callback.OnGetMessageListCallback
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import com.zx.station.R
import com.zx.station.api.ApiStores
import com.zx.station.base.App
import com.zx.station.bean.HelpDto
import com.zx.station.databinding.CustomerServiceLayoutBinding
import com.zx.station.ext.setOnClick
import com.zx.station.page.mine.dsl.HelpItem
import com.zx.station.page.web.openWeb
import user.UserUtil
import util.extended.copy2Plate
import util.extended.gone
import util.extended.otherwise
import util.extended.vertical
import util.extended.visible
import util.extended.yes
import util.extended.callPhone
import util.rxpermissions.requestRxPermission
import util.toast
import java.util.Calendar
import java.util.HashMap

class CustomerServiceActivity : AppCompatActivity() {

    /**
     * Set in onCreate; every handler here reads it, so none of them may run before onCreate has
     * assigned it.
     */
    lateinit var customerServiceLayoutBinding: CustomerServiceLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customerServiceLayoutBinding = CustomerServiceLayoutBinding.inflate(layoutInflater)
        setContentView(customerServiceLayoutBinding.root)

        initViews()
        regObserver()
        initData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 9, the code used to launch the chat, is handled; other codes and the
        // result code are ignored.
        when (requestCode) {
            // back from the customer service chat: reset the unread count
            9 -> {
                App.get().messageCountLiveData.value = 0
            }
        }
    }

    private fun initViews() {
        arrayOf(
            customerServiceLayoutBinding.cardPhone,
            customerServiceLayoutBinding.cardWx,
            customerServiceLayoutBinding.ctLogin
        ).setOnClick {
            when (it.id) {
                R.id.cardPhone -> {
                    val calendar=Calendar.getInstance()
                    val hours=calendar[Calendar.HOUR_OF_DAY]
                    val minutes=calendar[Calendar.MINUTE]
                    // Time of day as minutes since midnight: 9:00 is 540 and 20:00 is 1200. The
                    // range is inclusive, so 20:00 still passes, while 20:01 gives 1201 and is
                    // refused.
                    val mi=minutes+hours*60
                    // calls only between 9:00 and 20:00
                    if(mi in 540..1200){
                        // The number is dialed only once CALL_PHONE is granted; a plain denial and
                        // a permanent denial both just show the same toast.
                        requestRxPermission(
                            Manifest.permission.CALL_PHONE,
                            granted = {
                                callPhone("13000000000")
                            }, again = {
                                "允许权限后才能拨打电话奥".toast()
                            }, toSetting = {
                                "允许权限后才能拨打电话奥".toast()
                            }
                        )
                    }else{
                        "亲 太晚了 请工作时间再拨打客服电话".toast()
                    }

                }
                R.id.cardWx -> {
                    "13000000000".copy2Plate(true)
                }
                R.id.ctLogin -> {
                    val intentBuilder = MQIntentBuilder(this)
                    // The chat visitor's name is the station label followed by the account, or the
                    // label alone when the account is null.
                    val clientInfo = HashMap<String, String>()
                    clientInfo["name"] =
                        "驿站：${
                            UserUtil.get().user.account ?: ""
                        }"
                    intentBuilder.updateClientInfo(clientInfo)
                    val intent = intentBuilder.build()
                    // Request code 9 links the chat's return to onActivityResult, which zeroes the
                    // unread count.
                    startActivityForResult(intent, 9)
                }
            }
        }
    }

    private fun initData() {
        // The list gets a vertical layout and a DslAdapter before the items below are added.
        customerServiceLayoutBinding.helpRec.apply {
            vertical()
            adapter = DslAdapter()
        }
        val list = mutableListOf<HelpDto>()
        list.add(HelpDto("短信和群呼电话是怎么收费的？", "${ApiStores.HOST}/web/cost_explain.html"))
        list.add(HelpDto("怎么扫描录入手机号码？", "${ApiStores.HOST}/web/course_scanner_input_phone.html"))
        list.add(HelpDto("群呼电话后用户收到是什么？", "${ApiStores.HOST}/web/group_send_phone_result.html"))
        list.add(HelpDto("群发短信怎么使用？", "${ApiStores.HOST}/web/group_send_sms.html"))

        // Items are appended in list order, and a click on each opens that question's page.
        list.forEach { helpDto ->
            (customerServiceLayoutBinding.helpRec.adapter as DslAdapter).apply {
                addLastItem(HelpItem(helpDto).apply {
                    itemClick = {
                        openWeb(helpDto.url)
                    }
                })
            }
        }
    }

    private fun regObserver() {
        // The LiveData value itself is ignored: any change only triggers a fresh unread query, so
        // setting it to 0 also refreshes the badge. The observer is tied to this activity's
        // lifecycle.
        App.get().messageCountLiveData.observe(this){
            val sdk = MQManager.getInstance(this)
            sdk.getUnreadMessages(object : OnGetMessageListCallback {
                override fun onSuccess(messages: MutableList<MQMessage>?) {
                    val count = messages?.size ?: 0
                    (count > 0).yes {
                        customerServiceLayoutBinding.ivDot.visible()
                        customerServiceLayoutBinding.ivDot.text=count.toString()
                    }.otherwise {
                       customerServiceLayoutBinding.ivDot.gone()
                    }
                }
                // On failure the badge keeps whatever state it had.
                override fun onFailure(code: Int, message: String?) {

                }
            })
        }
    }
}
