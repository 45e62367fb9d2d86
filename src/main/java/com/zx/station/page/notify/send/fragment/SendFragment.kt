/*
 * Shows a paged list of pending pickup notices and lets the user pick a message template and a
 * send type, get a cost quote, and confirm sending. A change to the page LiveData loads data
 * through getData_2. The data, endMark and loadState observers then fill the adapter and set its
 * load-more and status states. The send button turns the adapter rows into SendPhone entries for
 * getAmount. The amountState observer either asks to buy more notices or confirms and calls send,
 * and the sendState observer handles the outcome. When isAll is set, the chosen template is saved
 * to MMKV and restored on the next view creation.
 */
package com.zx.station.page.notify.send.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslAdapterStatusItem
import com.zx.station.R
import com.zx.station.base.LazyFragment
import com.zx.station.base.SendType
import com.zx.station.bean.DataTemplateItem
import com.zx.station.bean.LoadError
import com.zx.station.bean.LoadState
import com.zx.station.bean.SendPhone
import com.zx.station.bean.SendRefresh
import com.zx.station.bean.SendSuccess
import com.zx.station.bean.WaitNoticeCountItemEntity
import com.zx.station.databinding.SendFragLayoutBinding
import com.zx.station.dialog.BuySmsDialog
import com.zx.station.page.buy_sms.BuySmsActivity
import com.zx.station.page.notify.send.SendActivity
import com.zx.station.page.send_records.SendRecordActivity
import com.zx.station.page.template.TemplateActivity
import util.ActivityManager
import util.GsonUtil
import util.MMKVUtil
import util.extended.showDialog
import util.extended.toJson
import util.extended.vertical
import util.toast
import widget.TipOneDialog
import widget.TipTwoDialog

class SendFragment : LazyFragment(),
    View.OnClickListener {
    /**
     * Assigning 1 makes the page observer call getData_2, because LiveData notifies observers even
     * when the value does not change.
     */
    override fun lazyInit() {
        sendViewModel.page.value = 1
    }

    private lateinit var layoutBinding: SendFragLayoutBinding
    private val sendViewModel: SendViewModel by viewModels()
    private val dslAdapter = DslAdapter()

    /**
     * The launcher is registered when the fragment is constructed, before the fragment is created,
     * as the Activity Result API requires. A cancelled or empty result has no "tempInfo" extra, so
     * the current template stays as it is.
     */
    private val templatePage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val item =
                it?.data?.getSerializableExtra("tempInfo") as DataTemplateItem?
            if (item != null) {
                sendViewModel.template.value = item

                // The template is saved as JSON under "template" only in isAll mode, and
                // onViewCreated reads it back from there.
                if (sendViewModel.isAll) {
                    MMKVUtil.instance().setString("template", item.toJson())
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layoutBinding = SendFragLayoutBinding.inflate(inflater, container, false)
        return layoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or no "isAll" key, the flag is false.
        sendViewModel.isAll = arguments?.getBoolean("isAll") ?: false
        sendViewModel.waitNoticeCountItemEntity.value = arguments?.getParcelable(WAIT_COUNT)

        layoutBinding.recList.vertical()
        layoutBinding.recList.adapter = dslAdapter

        // Checked means SMS only; unchecked means SMS plus voice.
        layoutBinding.rbSms.setOnCheckedChangeListener { _, isChecked ->
            sendViewModel.sendType.value =
                if (isChecked) SendType.SMS else SendType.SMS_PLUS_VOICE
        }

        sendViewModel.template.observe(viewLifecycleOwner) {
            // The signature is shown in 【】 brackets ahead of the template body.
            layoutBinding.tvTemplate.text = "【${it.signature_content}】${it.template_content}"
            layoutBinding.tvTemplate.gravity = Gravity.START
        }
        sendViewModel.sendState.observe(viewLifecycleOwner, {
            when (it) {
                is SendSuccess -> {
                    startActivity(Intent(context, SendRecordActivity::class.java))
                    ActivityManager.get().finishAllActivity("send")
                }
                is SendRefresh -> showDialog {
                    // On confirm, page is reset to 1 to reload the list, and refresh is called on
                    // the host activity cast to SendActivity.
                    TipOneDialog(this) {
                        content = "未通知快递数量有变化，请刷新后重新发送"
                        okFun = {
                            sendViewModel.page.value = 1
                            val ac = activity as SendActivity?
                            ac?.refresh()
                        }
                    }
                }
                else -> Unit
            }
        })

        sendViewModel.page.observe(viewLifecycleOwner) {
            sendViewModel.getData_2()
        }
        // A value of 1 sets load-more state 2. Any other value, including null, sets state 0.
        sendViewModel.endMark.observe(viewLifecycleOwner) { integer: Int? ->
            val result = integer == 1
            if (result) {
                // no more data
                dslAdapter.setLoadMore(2)
            } else {
                // normal load-more state
                dslAdapter.setLoadMore(0)
            }
        }
        sendViewModel.loadState.observe(viewLifecycleOwner) { loadData: LoadState? ->
            if (loadData == LoadError) {
                // A failure on a later page sets load-more state 10. A failure on page 1 shows the
                // error status only if the status item is not NONE, so a list that is already
                // shown is not covered.
                if (sendViewModel.page.value != 1) {
                    // load-more error
                    dslAdapter.setLoadMore(10)
                } else {
                    if (dslAdapter.dslAdapterStatusItem.itemState != DslAdapterStatusItem.ADAPTER_STATUS_NONE)
                        dslAdapter.setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_ERROR)
                }
            }
        }
        sendViewModel.data.observe(viewLifecycleOwner) { it ->
            it?.let { data ->
                if (sendViewModel.page.value == 1) {
                    if (dslAdapter.dslAdapterStatusItem.itemState != DslAdapterStatusItem.ADAPTER_STATUS_NONE)
                        dslAdapter.setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_NONE)
                    dslAdapter.clearAllItems()
                    // An empty first page shows the empty status and no placeholder, and the
                    // forEach below then adds nothing.
                    if (data.isEmpty()) {
                        dslAdapter.setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_EMPTY)
                    } else {
                        dslAdapter.addLastItem(DslAdapterItem().apply {
                            itemLayoutId = R.layout.record_placeholder_layout
                        })
                    }
                }
                data.forEach { child -> dslAdapter.addLastItem(SendDslAdapter(child)) }
            }
        }

        sendViewModel.amountState.observe(viewLifecycleOwner) { sendAmount ->
            sendAmount?.apply {
                // A null amount counts as 0, so it never exceeds the balance.
                val totalAmountInt: Int = amount ?: 0
                val buyAmountInt: Int = balance
                // The flag is true when exactly one row has count of 2 or more, or when the data
                // is null (the size defaults to 1). Two such rows give false, and so does a list
                // where no row has count of 2 or more, since its size is 0.
                val phoneList = sendViewModel.data.value
                    ?.filter { it.count >= 2 }
                val isOnePhone = (phoneList?.size ?: 1) == 1  //一单多包的电话是否只有一个
                // The comparison is strict: amount 5 against balance 3 opens the buy dialog, while
                // amount 3 against balance 3 goes to the confirmation.
                if (totalAmountInt > buyAmountInt) {
                    showDialog {
                        BuySmsDialog(
                            this,
                            "一共录入" + (sendParam.sendList?.size ?: 0) + "个号码${
                                if (sendParam.sendType == SendType.SMS.name) "只发短信，" else "短信+电话一起发，"
                            }" + (if (isOnePhone) "因部分号码有多个包裹，将合并为一条信息发出。" else "") + "成功后扣$amount" +
                                    "次通知",
                            "您剩余通知数${balance}条"
                        ) {
                            // The dialog's callback opens BuySmsActivity with entrance "send".
                            this@showDialog.startActivity(
                                Intent(this@showDialog, BuySmsActivity::class.java).apply {
                                    putExtra(
                                        "entrance",
                                        "send"
                                    )
                                }
                            )
                        }
                    }
                } else {
                    showDialog {
                        TipTwoDialog(this) {
                            content = (
                                "一共录入" + (sendParam.sendList?.size ?: 0) + "个号码，" + (if (sendParam.sendType == SendType.SMS.name) "只发短信," else "短信+电话一起发,") +
                                        (if (isOnePhone) "因部分号码有多个包裹，将合并为一条信息发出。" else "") + "成功后扣$amount" + "次通知"
                            )
                            // Confirming sends the same sendParam that came back with the quote.
                            okFun = {
                                sendViewModel.send(sendParam)
                            }
                            rightText = "发送"
                        }
                    }
                }
            }
        }

        // The list starts in the loading status until the first data or error arrives.
        dslAdapter.setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_LOADING)
        dslAdapter.setLoadMoreEnable(true)
        dslAdapter.dslLoadMoreItem.setOnLoadMore {
            // Load-more increases the page by one, treating a null page as 1, so it goes to 2. The
            // page observer then fetches that page.
            sendViewModel.page.value = (sendViewModel.page.value ?: 1) + 1
        }
        // Refresh from the status item resets the page to 1, which clears and reloads the list
        // through the data observer.
        dslAdapter.dslAdapterStatusItem.setOnRefresh {
            sendViewModel.page.value = 1
        }

        layoutBinding.btnSend.setOnClickListener(this)
        layoutBinding.llSelectTemplate.setOnClickListener(this)
        // An empty stored string, or a null parse result, leaves the template unset.
        if (sendViewModel.isAll) {
            MMKVUtil.instance().getString("template", "")?.let {
                if (it.isNotEmpty()) {
                    GsonUtil.GsonToBean(it, DataTemplateItem::class.java)?.let { item ->
                        sendViewModel.template.value = item
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnSend) {
            // filterIsInstance drops the placeholder row, so only notice rows are sent for
            // pricing.
            val list = dslAdapter.getDataList(true)
                .filterIsInstance<SendDslAdapter>()
            if (list.isNotEmpty()) {
                sendViewModel.getAmount(list.map {
                    // Dashes and spaces are removed from each phone number before it is quoted.
                    SendPhone(
                        it.item.inventoryNo,
                        it.item.phone
                            ?.replace("-", "")
                            ?.replace(" ", ""),
                        it.item.articleNumber,
                        it.item.oddNumber
                    )
                }.toMutableList())
            } else {
                "您没有未取件的通知".toast()
            }
        } else if (v.id == R.id.llSelectTemplate) {
            // TEMPLATE_INDEX is 1 when the current template body contains "您的快递". It is 0
            // otherwise, including when no template has been chosen.
            templatePage.launch(
                Intent(
                    context,
                    TemplateActivity::class.java
                )
                    .putExtra("isChoice", true)
                    .putExtra(
                       "TEMPLATE_INDEX",
                        if (sendViewModel.template.value?.template_content?.contains("您的快递") == true) 1
                        else (0)
                    )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removes the sendState observers registered with the view's lifecycle owner.
        sendViewModel.sendState.removeObservers(viewLifecycleOwner)
    }

    companion object {
        private const val WAIT_COUNT = "waitNoticeCountEntity"
        /**
         * The arguments stored here are read back in onViewCreated: the entity under WAIT_COUNT
         * and the flag under "isAll".
         */
        fun newInstance(waitNoticeCountEntity: WaitNoticeCountItemEntity?, isAll: Boolean) =
            SendFragment().let {
                it.arguments = Bundle().apply {
                    putParcelable(WAIT_COUNT, waitNoticeCountEntity)
                    putBoolean("isAll", isAll)
                }
                it
            }
    }
}
