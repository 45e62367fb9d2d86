/*
 * Lets the user set up a pickup-code scheme (shelf values a and b, a numbering type and a starting
 * number c) and, if wanted, a Bluetooth printer and paper size, then returns the scheme to the
 * caller. The activity keeps no copy of this state. It reads and writes the view model's
 * articleNumber and printEntity LiveData, and their observers redraw the views, so each dialog
 * choice or text edit just assigns a modified copy. A printer is picked in a separate activity
 * started for a result, and its address goes to connectPrint, which opens the port in a background
 * task and sets connectBluetoothDevice on success. Completing saves the scheme as JSON under
 * "TAKE_CODE" in MMKV and returns it in the result Intent.
 */
package com.zx.station.page.select_article_number

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.bean.PaperEntity
import com.zx.station.bean.PrintEntity
import com.zx.station.bean.TSelect
import com.zx.station.bean.TakeCodeType
import com.zx.station.databinding.SelectArticleNumberLayoutBinding
import com.zx.station.dialog.TSelectDialog
import com.zx.station.print.PrintBigView
import com.zx.station.print.PrintSmallView
import cpcl.PrinterHelper
import util.MMKVUtil
import util.toast
import util.coroutines.executeAsyncTask
import util.extended.gone
import util.extended.showDialog
import util.extended.toJson
import util.extended.visible
import widget.TipOneDialog
import widget.TipTwoDialog

class SelectArticleNumber : AppCompatActivity(), View.OnClickListener {
    private val viewModel by viewModels<SelectArticleNumberViewModel>()
    lateinit var layoutBinding: SelectArticleNumberLayoutBinding

    /**
     * Set to true only by a successful connectPrint and never set back to false here, so it only
     * gates the test-print button.
     */
    var connectBluetoothDevice: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(R.color.colorAccent)
            .init()
        layoutBinding = SelectArticleNumberLayoutBinding.inflate(layoutInflater)
        setContentView(layoutBinding.root)
        layoutBinding.selectAToolBar.setOnBackListener {
            back()
        }
        layoutBinding.tvA.setOnClickListener(this)
        layoutBinding.tvB.setOnClickListener(this)
        layoutBinding.tvType.setOnClickListener(this)
        layoutBinding.tvComplete.setOnClickListener(this)
        layoutBinding.llSelectPrint.setOnClickListener(this)
        layoutBinding.tvPintTest.setOnClickListener(this)
        layoutBinding.llSelectPaper.setOnClickListener(this)

        // Every copy assigned to articleNumber passes through here, so the complete button is
        // enabled only while c is above zero; c = 0 disables it.
        viewModel.articleNumber.observe(this, Observer { it ->
            it?.let {
                layoutBinding.tvA.text = it.a
                layoutBinding.tvB.text = it.b
                layoutBinding.tvType.text = it.takeCodeTypeDesc
                layoutBinding.tvComplete.enable = it.c > 0
            }
        })
        // The printer reconnects only when the shown name differs from the new one, so a
        // re-emission with the same device does not reopen the port. openPrint decides whether
        // that reconnect happens automatically.
        viewModel.printEntity.observe(this, Observer {
            it?.paperEntity?.let { p ->
                layoutBinding.selectPaper.text = p.desc
            }
            if (it?.bluetoothDeviceName != null && it.bluetoothDeviceAddress != null) {
                if (layoutBinding.selectPint.text != it.bluetoothDeviceName) {
                    layoutBinding.selectPint.text = it.bluetoothDeviceName
                    if (it.openPrint) {
                        connectPrint(it.bluetoothDeviceAddress!!)
                    }
                }
            }
            // While printing is switched on, every printEntity change, paper size included, is
            // passed on to updatePrint.
            if (layoutBinding.switchPrint.isChecked) viewModel.updatePrint(it)
        })

        // The field is filled before the watcher is attached, so this initial setText does not
        // write a copy back into articleNumber.
        viewModel.articleNumber.value?.let {
            layoutBinding.tvC.setText(it.c.toString())
        }
        layoutBinding.tvC.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank or cleared input is stored as 0, so deleting every digit disables the
                // complete button instead of failing to parse. Text that is not a valid Int, such
                // as a value past the Int range, is stored as 0 as well.
                viewModel.articleNumber.value = viewModel.articleNumber.value?.copy(
                    c = s?.toString()?.let { if (it.isNotEmpty()) it else "0" }?.toIntOrNull() ?: 0
                )
            }
        })
        // Turning printing off closes the port, calls closePrint, replaces printEntity with a
        // fresh default and restores the placeholder label. The name reset means the same printer
        // picked again counts as new in the observer.
        layoutBinding.switchPrint.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                layoutBinding.llPrintContent.visible()
                layoutBinding.llPrintLine.visible()
            } else {
                layoutBinding.llPrintContent.gone()
                layoutBinding.llPrintLine.gone()
                PrinterHelper.portClose()
                viewModel.closePrint()
                viewModel.printEntity.value = PrintEntity()
                layoutBinding.selectPint.text = "请选择打印机"
            }
        }
        // This is set after the listener is attached, and the listener fires only if the checked
        // state changes. A stored openPrint of true therefore shows the print rows, while false
        // leaves the default state as it is.
        layoutBinding.switchPrint.isChecked = viewModel.printEntity.value?.openPrint ?: false
    }

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, as the result API requires. The picked device is connected with force before
     * printEntity is updated, and the observer's own connectPrint call that follows is non-forced.
     * It reports success without reopening when the port is already open.
     */
    private val printer = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (RESULT_OK == it?.resultCode) {
            val bluetoothDevice = it.data?.getParcelableExtra<BluetoothDevice>("device")
            bluetoothDevice?.let {
                connectPrint(it.address, true)
                viewModel.printEntity.value = viewModel.printEntity.value?.copy(
                    bluetoothDeviceName = it.name,
                    bluetoothDeviceAddress = it.address
                )
            }
        }
    }

    // The background task yields 0 when the printer port is open, anything else means failure
    private fun connectPrint(bluetoothDeviceAddress: String, force: Boolean = false) {
        executeAsyncTask({
            // Starting at -1 means a thrown exception leaves the task's result as a failure.
            var openPort = -1
            try {
                // A forced call always closes and reopens the port, even one that is open.
                // Otherwise an already open port is treated as success.
                if (!PrinterHelper.IsOpened() || force) {
                    PrinterHelper.portClose()
                    openPort = PrinterHelper.portOpenBT(
                        application,
                        bluetoothDeviceAddress
                    )
                } else {
                    openPort = 0
                }
            } catch (e: Exception) {

            }
            openPort
        }, {
            if (it == 0) {
                // Only forced connects, the ones from the picker, show a toast, so automatic
                // reconnects from the observer succeed silently.
                if (force) {
                    "连接成功".toast()
                }
                connectBluetoothDevice = true
            } else {
                showDialog {
                    TipOneDialog(this) {
                        title = "温馨提示"
                        content = "打印机连接失败,请尝试重新连接\n或者重启打印机和蓝牙"
                    }
                }
            }
        })

    }


    /**
     * Cancel finishes without setting a result. Confirm goes through the complete button's click,
     * so it gets the same c and printer checks as a direct tap.
     */
    private fun back() {
        showDialog {
            TipTwoDialog(this) {
                content = "是否更新取件码"
                rightText = "更新"
                cancelFun = {
                    finish()
                }
                okFun = {
                    layoutBinding.tvComplete.performClick()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvA -> {
                showDialog {
                    // The entry whose t equals the current a is marked as selected, so the dialog
                    // opens with the current choice highlighted.
                    val data = viewModel.getData()
                    data.forEach { select ->
                        select.select = select.t == viewModel.articleNumber.value?.a
                    }
                    (TSelectDialog(this, "请选择货架号", data) {
                        viewModel.articleNumber.value =
                            viewModel.articleNumber.value?.copy(a = it.t)
                    }).bottom()
                }
            }
            R.id.tvB -> {
                showDialog {
                    val data =
                        viewModel.getData(9)
                    data.add(0, TSelect("无", false, "无"))
                    data.forEach { select ->
                        select.select = select.t == viewModel.articleNumber.value?.b
                    }
                    (TSelectDialog(this, "请选择货架号", data) {
                        viewModel.articleNumber.value =
                            viewModel.articleNumber.value?.copy(b = it.t)
                    }).bottom()
                }
            }
            R.id.tvType -> {
                showDialog {
                    // The numbering type has three fixed choices, marked against the current
                    // takeCodeType the same way as the shelf lists.
                    val mutableListOf = mutableListOf<TSelect<TakeCodeType>>()
                    mutableListOf.add(TSelect(TakeCodeType.ADD, false, "递增"))
                    mutableListOf.add(TSelect(TakeCodeType.SUB, false, "递减"))
                    mutableListOf.add(TSelect(TakeCodeType.PHONE_END, false, "手机后四位"))
                    mutableListOf.forEach { select ->
                        select.select = select.t == viewModel.articleNumber.value?.takeCodeType
                    }
                    (TSelectDialog(this, "请选择编号方式", mutableListOf) {
                        viewModel.articleNumber.value =
                            viewModel.articleNumber.value?.copy(takeCodeType = it.t)
                    }).bottom()
                }
            }
            R.id.tvComplete -> {
                // A missing articleNumber counts as c = 0 and gets the toast. With printing on and
                // no address set, the dialog returns early, and its cancel unchecks the switch,
                // which runs the close-and-reset path in the switch listener.
                if ((viewModel.articleNumber.value?.c ?: 0) > 0) {
                    if (layoutBinding.switchPrint?.isChecked == true) {
                        if (viewModel.printEntity.value?.bluetoothDeviceAddress == null) {
                            showDialog {
                                TipTwoDialog(this) {
                                    content = "您还未连接打印机"
                                    rightText = "继续连接"
                                    leftText = "关闭打印"
                                    cancelFun = {
                                        layoutBinding.switchPrint?.isChecked = false
                                    }
                                }
                            }
                            return
                        }
                    }
                    // If articleNumber is null, an empty string is stored in place of JSON.
                    MMKVUtil.instance()
                        .setString("TAKE_CODE", viewModel.articleNumber.value?.toJson() ?: "")
                    var intent = Intent()
                    // The caller reads the result under this key, and RESULT_OK is set only on
                    // this path.
                    intent.putExtra("articlenumberentity", viewModel.articleNumber.value)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    "请输入编号".toast()
                }
            }
            R.id.llSelectPrint -> {
                printer.launch(Intent(this, SelectBluetoothActivity::class.java))
            }
            R.id.tvPintTest -> {
                // A test print happens only after a successful connect. Paper type 1 uses the big
                // view, and any other type, null included, uses the small view. A missing address
                // is passed as an empty string.
                if (connectBluetoothDevice) {
                    val paperType = viewModel.printEntity.value?.paperEntity?.type
                    val address = viewModel.printEntity.value?.bluetoothDeviceAddress ?: ""
                    if (paperType != 1) {
                        PrintSmallView(this).print("1-1-101", "1234", address, {
                        }) {

                        }
                    } else {
                        PrintBigView(this).print("1-1-101", "1234", address, {

                        }) {

                        }
                    }
                }
            }
            R.id.llSelectPaper -> {
                showDialog {
                    // The two sizes map to types 1 and 2, and the current type is pre-selected.
                    // The choice is written into printEntity, and its observer then updates the
                    // paper label.
                    val mutableListOf = mutableListOf<TSelect<PaperEntity>>()
                    mutableListOf.add(
                        TSelect(
                            PaperEntity(1, "60mm x 40mm"),
                            viewModel.printEntity.value?.paperEntity?.type == 1,
                            "60mm x 40mm"
                        )
                    )
                    mutableListOf.add(
                        TSelect(
                            PaperEntity(2, "40mm x 30mm"),
                            viewModel.printEntity.value?.paperEntity?.type == 2,
                            "40mm x 30mm"
                        )
                    )
                    TSelectDialog(this, "请选择纸张大小", mutableListOf) {
                        viewModel.printEntity.value = viewModel.printEntity.value?.copy(
                            paperEntity = it.t
                        )
                    }.bottom()
                }
            }
        }
    }

    /**
     * The hardware back key is consumed by returning true, so leaving always goes through the same
     * update dialog as the toolbar back.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
