/*
 * Resends reminders for the inventory records passed in the intent. The screen lists one adapter
 * item per record and lets the user choose SMS or SMS plus voice and pick a template. It then
 * turns the listed items into SendPhone entries for ResendReminderViewModel.send. State flows back
 * through the view model's LiveData: a returned template fills the template text, and SendSuccess
 * opens the send-records screen. That same branch closes the activities grouped under the "send"
 * key, a group this screen joins in onCreate.
 */
package com.zx.station.page.resend_reminder

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.angcyo.dsladapter.DslAdapter
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.base.SendType
import com.zx.station.bean.DataTemplateItem
import com.zx.station.bean.InventoryRecordEntity
import com.zx.station.bean.SendPhone
import com.zx.station.bean.SendSuccess
import com.zx.station.databinding.ResendReminderLayoutBinding
import com.zx.station.page.notify.send.fragment.SendDslAdapter
import com.zx.station.page.send_records.SendRecordActivity
import com.zx.station.page.template.TemplateActivity
import util.ActivityManager
import util.extended.setOnClick
import util.extended.vertical
import util.toast

class ResendReminderActivity : AppCompatActivity() {
    private lateinit var resendReminderLayoutBinding: ResendReminderLayoutBinding
    private val reminderViewModel by viewModels<ResendReminderViewModel>()

    /**
     * The launcher is created as a property so it is registered before the activity starts, which
     * AndroidX requires. A cancelled pick carries no tempInfo, so the current template stays as it
     * was.
     */
    private val templatePage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
//            用于模板选择完成后接收选择回来的模板信息
            val tempInfo = it?.data?.getSerializableExtra("tempInfo") as DataTemplateItem?
            tempInfo?.let { temp ->
                reminderViewModel.template.value = temp
            }
        }

    val dslAdapter = DslAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Joining the "send" group lets the success branch below close this screen together with
        // the other screens in that group.
        ActivityManager.get().addActivity("send", this)

        resendReminderLayoutBinding = ResendReminderLayoutBinding.inflate(layoutInflater)
        setContentView(resendReminderLayoutBinding.root)

        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.colorAccent)
            .init()

        // If the extra is absent, dataList is null, the list stays empty, and pressing send only
        // shows the empty-list toast.
        val dataList = intent?.getParcelableArrayListExtra<InventoryRecordEntity>("data")
        reminderViewModel.dataList.value = dataList
        resendReminderLayoutBinding.recList.vertical()
        resendReminderLayoutBinding.recList.adapter = dslAdapter
        dataList?.forEach {
            dslAdapter.addLastItem(SendDslAdapter(it))
        }

        /**
         * 选中类型的监听
         */
        resendReminderLayoutBinding.rbSms.setOnCheckedChangeListener { _, isChecked ->
            reminderViewModel.sendType.value = when (isChecked) {
                // Unchecking the SMS button selects SMS_PLUS_VOICE. The view model already starts
                // at SMS, so no event is needed before the user touches the control.
                true -> SendType.SMS
                false -> SendType.SMS_PLUS_VOICE
            }
        }

        reminderViewModel.template.observe(this) {
            // The template LiveData has no initial value, so it may be null until a template is
            // returned.
            if (it == null) return@observe
            resendReminderLayoutBinding.tvTemplate.text =
                "【${it.signature_content}】${it.template_content}"
            resendReminderLayoutBinding.tvTemplate.gravity = Gravity.START
        }

        /**
         * 选择模板
         */
        resendReminderLayoutBinding.llSelectTemplate.setOnClick {
            val intent = Intent(this, TemplateActivity::class.java)
            intent.putExtra("isChoice", true)
            // The template screen is started through templatePage so that its result reaches the
            // callback registered above.
            templatePage.launch(intent)
        }

        /**
         * 发送
         */
        resendReminderLayoutBinding.btnSend.setOnClick {
            // Only SendDslAdapter entries from the adapter's data list are kept, and items of any
            // other type are ignored.
            val dataList = dslAdapter.getDataList(true).let {
                val datas = arrayListOf<SendDslAdapter>()
                it.forEach { any ->
                    if (any is SendDslAdapter) {
                        datas.add(any)
                    }
                }
                datas
            }
            if (dataList.isEmpty()) {
                "您没有需要催件的信息".toast()
                return@setOnClick
            }
            // Hyphens and spaces are stripped from the phone number, so "138-0000 0000" is sent as
            // "13800000000". A null phone stays null.
            reminderViewModel.send(dataList.map { sdaper ->
                SendPhone(sdaper.item.inventoryNo, sdaper.item.phone?.replace("-","")?.replace(" ",""), sdaper.item.articleNumber, sdaper.item.oddNumber)
            }.toMutableList())
        }

        reminderViewModel.sendState.observe(this) {
            // Only SendSuccess triggers navigation here; SendRefresh and every other state are
            // ignored on this screen.
            when (it) {
                is SendSuccess -> {
                    val intent = Intent(this,SendRecordActivity::class.java)
                    startActivity(intent)
                    ActivityManager.get().finishAllActivity("send")
                }
                else -> {}
            }
        }
    }
}
