/*
 * Runs a parcel check-in screen in which a camera scan view first reads a parcel number and then a
 * phone number, and the view model's LiveData fields drive each step. A scanned parcel number goes
 * into orderNumber and switches scanState to phone scanning, and the orderNumber observer then
 * asks the view model to find the express company. A scanned phone passes through checkPhone's
 * blacklist check, and the phone observer submits the record with warehousing(). The resulting
 * warehousingEntity observer shows that record and resets orderNumber, phone and scanState for the
 * next parcel, while operationState plays sounds and triggers printing. Printer settings are read
 * from MMKV as JSON, and printer port work runs in the coroutine pool under the "print" tag, which
 * onDestroy cancels.
 */
package com.zx.station.page.warehousing

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.bean.ArticleNumberEntity
import com.zx.station.bean.EditFail
import com.zx.station.bean.EditSuccess
import com.zx.station.bean.OrderNumberExpress
import com.zx.station.bean.PrintEntity
import com.zx.station.bean.ScanOrderNumber
import com.zx.station.bean.ScanPhone
import com.zx.station.bean.TakeCodeType
import com.zx.station.bean.WarehousingFail
import com.zx.station.bean.WarehousingRepeat
import com.zx.station.bean.WarehousingSuccess
import com.zx.station.databinding.WarehousingLayoutBinding
import com.zx.station.ext.play
import com.zx.station.ext.setOnClick
import com.zx.station.page.select_article_number.SelectArticleNumber
import com.zx.station.print.PrintBigView
import com.zx.station.print.PrintSmallView
import com.zx.station.util.BlackListManage
import cpcl.PrinterHelper
import rx.countDown
import util.GsonUtil
import util.MMKVUtil
import util.toast
import util.coroutines.CoroutinePool
import util.coroutines.addPool
import util.coroutines.executeAsyncTask
import util.extended.getDp
import util.extended.gone
import util.extended.inVisible
import util.extended.showDialog
import util.extended.visible
import widget.TipTwoDialog

class WarehousingActivity : AppCompatActivity() {
    /**
     * Flashlight state toggled by switch2; it starts false, so the first tap opens the light.
     */
    private var isOPenFlash = false
    internal lateinit var layoutBinding: WarehousingLayoutBinding
    internal val warehousingViewModel: WarehousingViewModel by viewModels()

    /**
     * Launches the article-number selection screen; the callback reloads printer settings whatever
     * result code comes back.
     */
    private val selectArticleNumberLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == RESULT_OK) {
                // Only a RESULT_OK return replaces articleNumber, and a missing extra sets it to
                // null.
                warehousingViewModel.articleNumber.value =
                    result?.data?.getParcelableExtra<ArticleNumberEntity>("articlenumberentity")
            }
            // When no "PRINT" entry is stored, a default PrintEntity is used; assigning
            // printEntity fires its observer in regOb, which opens the printer port or resets the
            // tip text.
            val printString = MMKVUtil.instance().getString("PRINT", "")
            warehousingViewModel.printEntity.value =
                if (printString.isNotEmpty()) {
                    GsonUtil.GsonToBean(printString, PrintEntity::class.java)
                } else {
                    PrintEntity()
                }
        }

    /**
     * checkPhone shows the blacklist dialog only while this is null, so a non-null value stops
     * another dialog from stacking up on repeated scans.
     */
    var blackDialog: TipTwoDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding = WarehousingLayoutBinding.inflate(layoutInflater)
        setContentView(layoutBinding.root)
        ImmersionBar.with(this).apply {
            transparentBar()
            fitsSystemWindows(false)
            statusBarDarkFont(false)
            keyboardEnable(true)
            navigationBarColor(R.color.wx_color)
            navigationBarDarkIcon(true)
        }.init()
        // Plays the "scan the barcode" prompt when the screen opens.
        R.raw.scan_bar_code.play()
        (layoutBinding.llBottom.layoutParams as FrameLayout.LayoutParams).let { layoutParams ->
            layoutParams.topMargin =
                (ImmersionBar.getStatusBarHeight(this@WarehousingActivity) + getDp(250)).toInt()
            layoutBinding.llBottom.layoutParams = layoutParams
        }

        // Parcel-number scans are ignored while a non-empty order number is already held, so that
        // a phone scan cannot overwrite it.
        layoutBinding.scanView.onScanCodeListener = setOnScanCodeListener@{
            warehousingViewModel.orderNumber.value?.orderNumber?.let { orderNumber ->
                if (orderNumber.isNotEmpty()) { //已经扫了包裹单号
                    return@setOnScanCodeListener
                }
            }

            // A code that differs from the last recorded odd number (spaces removed) is accepted
            // as a new parcel; with no record yet the comparison is against null, so any code
            // passes.
            if (it != warehousingViewModel.warehousingEntity.value?.oddNumber?.replace(
                    " ",
                    ""
                )
            ) {
                warehousingViewModel.orderNumber.value = OrderNumberExpress(it)
                warehousingViewModel.scanState.value = ScanPhone
                return@setOnScanCodeListener
            }

            // The duplicate warning continues only when toast is exactly false; true or null ends
            // handling silently.
            if (warehousingViewModel.warehousingEntity.value?.toast != false) {
                return@setOnScanCodeListener
            }

            // A missing createTime falls back to now, which makes the difference 0 so the check
            // below returns.
            val createTime = warehousingViewModel.warehousingEntity.value?.createTime
                ?: System.currentTimeMillis()

            // Throttles the duplicate warning to once per 3 seconds, e.g. with createTime at
            // 10,000 ms a scan at 12,500 ms (2,500 ms later) is silent and one at 13,000 ms warns.
            if (System.currentTimeMillis() - createTime < 3 * 1000) {
                return@setOnScanCodeListener
            }

            toast("该单号已录入，请换一个包裹")
            R.raw.chongfu.play()
            // Restarting the clock here makes the next duplicate warning wait another 3 seconds.
            warehousingViewModel.warehousingEntity.value?.createTime =
                System.currentTimeMillis()
        }

        // A phone scan is used only when an order number is non-empty and no phone is held yet;
        // e.g. with orderNumber null the check is false and the scan is dropped.
        layoutBinding.scanView.onScanPhoneListener = {
            (warehousingViewModel.orderNumber.value?.orderNumber.let { orderNumber ->
                orderNumber != null && orderNumber.isNotEmpty()
            }).and(
                warehousingViewModel.phone.value.let { phone ->
                    phone == null || phone.isEmpty()
                }
            ).let { isOk ->
                if (isOk) {
                    // Goes through the blacklist check instead of setting phone directly.
                    checkPhone(it)
                }
            }
        }
        (layoutBinding.flTop.layoutParams as FrameLayout.LayoutParams).let { layoutParams ->
            layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this@WarehousingActivity)
            layoutBinding.flTop.layoutParams = layoutParams
        }

        (layoutBinding.llBottom.layoutParams as FrameLayout.LayoutParams).let { layoutParams ->
            layoutParams.topMargin =
                (ImmersionBar.getStatusBarHeight(this@WarehousingActivity) + getDp(251)).toInt()
            // Final top offset of the bottom panel: the status bar height plus 251 dp, converted
            // to whole pixels.
            layoutBinding.llBottom.layoutParams = layoutParams
        }
        // Observers are registered before any click can change state.
        regOb()

        // One click handler serves all these views and dispatches by view id.
        arrayOf(
            layoutBinding.llSelectType,
            layoutBinding.llSelectPhoneEndType,
            layoutBinding.retryScan,
            layoutBinding.llPhone,
            layoutBinding.tvOrderNumberManual,
            layoutBinding.tvPhoneManual,
            layoutBinding.tvEditSingle,
            layoutBinding.tvReSubmit,
            layoutBinding.ctComplete,
            layoutBinding.imgBack,
            layoutBinding.switch2
        ).setOnClick {
            when (it.id) {
                R.id.llSelectType,
                R.id.llSelectPhoneEndType,
                -> {
                    // Both article-number areas open the same selection screen; its result is
                    // handled by selectArticleNumberLaunch.
                    selectArticleNumberLaunch.launch(
                        Intent(
                            this,
                            SelectArticleNumber::class.java
                        )
                    )
                }
                R.id.switch2 -> {
                    if (isOPenFlash) {
                        layoutBinding.scanView.closeFlashlight()
                    } else {
                        layoutBinding.scanView.openFlashlight()
                    }
                    isOPenFlash = !isOPenFlash
                    val drawableRight = ContextCompat.getDrawable(
                        this@WarehousingActivity,
                        if (isOPenFlash) R.drawable.ic_flash_open else R.drawable.ic_flash_close
                    )?.apply {
                        // The icon is sized as a square of its minimum height; if the drawable is
                        // missing, the handler returns after the flash state has already changed.
                        setBounds(0, 0, minimumHeight, minimumHeight)
                    } ?: return@setOnClick
                    layoutBinding.switch2.setCompoundDrawables(drawableRight, null, null, null)
                }
                R.id.ctComplete,R.id.imgBack -> {
                    // With nothing checked in yet the screen closes at once; otherwise a
                    // confirmation dialog is shown first.
                    if (warehousingViewModel.warehousingEntity.value == null) {
                        finish()
                        return@setOnClick
                    }
                    showDialog(FinishTipDialogFactory)
                }
                R.id.retryScan -> {
                    // Returns to the parcel-number stage; clearing orderNumber also blanks
                    // tvOrderNumber through its observer.
                    warehousingViewModel.scanState.value = ScanOrderNumber
                    warehousingViewModel.orderNumber.value = null
                    warehousingViewModel.phone.value = null
                }
                R.id.tvOrderNumberManual -> {
                    showDialog(OddNumberInputDialogFactory)
                }
                R.id.tvPhoneManual -> {
                    showDialog(PhoneInputDialogFactory)
                }
                R.id.tvEditSingle -> {
                    showDialog(WarehousingEditDialogFactory)
                    return@setOnClick
                }
                R.id.tvReSubmit -> {
                    // Resubmits the last shown record with dashes stripped from the phone, using
                    // "" or 0 for any missing field.
                    warehousingViewModel.reSubmitWarehousing(
                        warehousingViewModel.warehousingEntity.value?.phone?.replace(
                            "-",
                            ""
                        ) ?: "",
                        warehousingViewModel.warehousingEntity.value?.oddNumber ?: "",
                        warehousingViewModel.warehousingEntity.value?.articleNumber ?: "",
                        warehousingViewModel.warehousingEntity.value?.expressCid ?: 0,
                        warehousingViewModel.warehousingEntity.value?.expressCompany ?: ""
                    )
                }
            }
        }
    }

    /**
     * Blacklist lookup uses the number without spaces, but the phone stored on success keeps the
     * string as given.
     */
    internal fun checkPhone(it: String) {
        if (BlackListManage.instance().contains(it.replace(" ", ""))) {
            if (blackDialog == null) {
                showDialog(CheckPhoneDialogFactory(it))
            }
        } else {
            warehousingViewModel.phone.value = it
        }
    }

    private fun regOb() {
        // Each printEntity change either opens the printer port in the background or shows the
        // "set up printer" text.
        warehousingViewModel.printEntity.observe(this) { printEntity ->
            if (printEntity?.openPrint == true) {
                // The task is tagged "print" so onDestroy can cancel it.
                executeAsyncTask(OpenPrinterPortAction(this, printEntity), PrinterTipUpdater(this)).addPool("print")
            } else {
                layoutBinding.tvPrintTip.text = "设置打印机"
            }
        }

        warehousingViewModel.operationState.observe(this) { operationState ->
            when (operationState) {
                is WarehousingSuccess -> {
                    // The sound clip is chosen by MMKVUtil.first for the "warehousing_success"
                    // key.
                    if (MMKVUtil.instance().first("warehousing_success")) {
                        R.raw.warehousing_success_continue_scan.play()
                    } else {
                        R.raw.warehousing_success.play()
                    }
                    // Only check-in success and edit success print a label; repeat and failure
                    // play a sound only.
                    print()
                }
                is WarehousingRepeat -> {
                    R.raw.repeated_warehousing.play()
                }
                is WarehousingFail -> {
                    R.raw.warehousing_failure.play()
                }
                is EditSuccess -> {
                    R.raw.edit_complete.play()
                    print()
                }
                is EditFail -> {
                    R.raw.edit_fail.play()
                }
            }
        }

        // Shows the latest record, styles its status and resets the scan stage for the next
        // parcel.
        warehousingViewModel.warehousingEntity.observe(this) {
            layoutBinding.llHistoricalData.visible()
            layoutBinding.tvHistoricalPhone.text = it.phone
            layoutBinding.tvHistoricalArticleNumber.text = it.articleNumber
            layoutBinding.tvHistoricalOrderNumberExpress.text = "${it.expressCompany} "
            layoutBinding.tvHistoricalOrderNumber.text = it.oddNumber
            // Any status other than success or repeat is shown as a failure and offers resubmit
            // instead of edit.
            if (it.putStatus == "WAREHOUSING_SUCCESS") {
                layoutBinding.tvHistoricalStatus.text = "入库成功"
                layoutBinding.tvHistoricalStatus.setBackgroundResource(R.drawable.warehousing_success_bg)
                layoutBinding.tvHistoricalStatus.setTextColor(Color.parseColor("#FF8BB971"))
                layoutBinding.tvReSubmit.gone()
                layoutBinding.tvEditSingle.visible()
            } else if (it.putStatus == "WAREHOUSING_REPEAT") {
                layoutBinding.tvHistoricalStatus.text = "重复入库"
                layoutBinding.tvHistoricalStatus.setBackgroundResource(R.drawable.warehousing_fail_bg)
                layoutBinding.tvHistoricalStatus.setTextColor(Color.parseColor("#FFD76342"))
                layoutBinding.tvReSubmit.gone()
                layoutBinding.tvEditSingle.visible()
            } else {
                layoutBinding.tvHistoricalStatus.text = "入库失败"
                layoutBinding.tvHistoricalStatus.setBackgroundResource(R.drawable.warehousing_fail_bg)
                layoutBinding.tvHistoricalStatus.setTextColor(Color.parseColor("#FFD76342"))
                layoutBinding.tvReSubmit.visible()
                layoutBinding.tvEditSingle.gone()
            }
            warehousingViewModel.scanState.value = ScanOrderNumber
            warehousingViewModel.orderNumber.value = null
            warehousingViewModel.phone.value = null
            // A repeated parcel keeps the current article number; every other outcome advances it.
            if (it.putStatus != "WAREHOUSING_REPEAT") {
                warehousingViewModel.updateArticleNumber()
            }
        }

        // A new order number starts the express company lookup; null clears the displayed number.
        warehousingViewModel.orderNumber.observe(this) {
            if (it != null) {
                warehousingViewModel.findExpressName(ExpressCompanySelectedAction(this, it))
            } else {
                layoutBinding.tvOrderNumber.text = null
            }
        }

        // Setting a non-empty phone is what submits the check-in, so phone must be set only after
        // orderNumber.
        warehousingViewModel.phone.observe(this) {
            if (it != null && it.isNotEmpty()) {
                warehousingViewModel.warehousing()
            }
            layoutBinding.tvPhone.text = it
        }


        // Switches the highlighted step and the scanner mode: 1 while scanning parcel numbers, 2
        // while scanning phones.
        warehousingViewModel.scanState.observe(this) {
            if (it is ScanOrderNumber) {
                layoutBinding.llOrderNumber.isSelected = true
                layoutBinding.llPhone.isSelected = false
                layoutBinding.tvOrderNumber.visible()
                layoutBinding.tvOrderNumberManual.visible()
                layoutBinding.retryScan.gone()
                layoutBinding.tvPhone.inVisible()
                layoutBinding.tvPhoneManual.inVisible()
                layoutBinding.scanView.scanType = 1
                // The continuous check-in tip shows only when returning to parcel scanning after
                // at least one record.
                if (warehousingViewModel.warehousingEntity.value != null) {
                    showTip()
                }
            } else {
                layoutBinding.llPhone.isSelected = true
                layoutBinding.llOrderNumber.isSelected = false
                layoutBinding.tvOrderNumberManual.gone()
                layoutBinding.retryScan.visible()
                layoutBinding.tvPhone.visible()
                layoutBinding.tvPhoneManual.visible()
                layoutBinding.scanView.scanType = 2
            }
        }

        warehousingViewModel.articleNumber.observe(this) {
            // PHONE_END article numbers show their own selector; other types show the code parts
            // and type text.
            if (it.takeCodeType === TakeCodeType.PHONE_END) {
                layoutBinding.llSelectPhoneEndType.visible()
                layoutBinding.llSelectType.gone()
            } else {
                layoutBinding.llSelectPhoneEndType.gone()
                layoutBinding.llSelectType.visible()
                layoutBinding.tvAB.text = it.takeCodeScan()
                layoutBinding.tvC.text = it.c.toString()
                layoutBinding.tvType.text = "（${it.takeCodeTypeDesc}）"
            }
        }
    }

    /**
     * Prints only when printing is enabled: paper type 1 uses the big layout and any other or
     * missing type uses the small one, each with the current record's article number, odd number
     * and the saved Bluetooth address.
     */
    private fun print() {
        val printEntity = warehousingViewModel.printEntity.value
        val type = printEntity?.paperEntity?.type
        if (printEntity?.openPrint == true) {
            if (type != null && type == 1) {
                PrintBigView(this).print(
                    warehousingViewModel.warehousingEntity.value?.articleNumber ?: "",
                    warehousingViewModel.warehousingEntity.value?.oddNumber ?: "",
                    warehousingViewModel.printEntity.value?.bluetoothDeviceAddress ?: "",
                    {
                        // Success callback restores the auto-print text.
                        layoutBinding.tvPrintTip.text = "自动打印"
                    },
                    {
                        // Failure callback asks the user to set up the printer again.
                        layoutBinding.tvPrintTip.text = "设置打印机"
                    }
                )
            } else {
                PrintSmallView(this).print(
                    warehousingViewModel.warehousingEntity.value?.articleNumber ?: "",
                    warehousingViewModel.warehousingEntity.value?.oddNumber ?: "",
                    warehousingViewModel.printEntity.value?.bluetoothDeviceAddress ?: "",
                    {
                        layoutBinding.tvPrintTip.text = "自动打印"
                    },
                    {
                        layoutBinding.tvPrintTip.text = "设置打印机"
                    }
                )
            }
        }
    }

    /**
     * Runs only while the tip is hidden, so repeated calls during the countdown don't restart it.
     */
    private fun showTip() {
        if (layoutBinding.llScanTip.visibility == View.GONE) {
            layoutBinding.llScanTip.visible()
            // Slides the tip down from above the status bar (44 dp plus the status bar height) to
            // just below it.
            val animation: Animation = TranslateAnimation(
                0.0f, 0.0f,
                -(getDp(44) + ImmersionBar.getStatusBarHeight(this@WarehousingActivity)).toFloat(),
                ImmersionBar.getStatusBarHeight(this@WarehousingActivity).toFloat()
            )
            animation.duration = 400
            // fillAfter keeps the tip at its end position after the slide.
            animation.fillAfter = true
            animation.interpolator =
                DecelerateInterpolator()
            layoutBinding.llScanTip.startAnimation(animation)
            // Counts down 4 and, for each emitted value, shows one less than that value as
            // seconds; on completion the tip fades and is hidden.
            countDown(4L,
                doOnNext = {
                    layoutBinding.tvScanTip.text = "提示: 可持续入库（${it - 1}s）"
                },
                doOnComplete = {
                    val alpha: Animation = AlphaAnimation(1.0f, 0.0f)
                    alpha.duration = 400
                    layoutBinding.llScanTip.startAnimation(alpha)
                    layoutBinding.llScanTip.gone()
                }
            )
        }
    }

    /**
     * The back key reuses the complete button's click, so it gets the same confirm-or-finish
     * behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            layoutBinding.ctComplete.performClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Releases the scanner, cancels pending print work and closes an open printer port before
        // the activity is torn down.
        layoutBinding.scanView.onDestroy()
        CoroutinePool.get().cancelJob("print")
        if (PrinterHelper.IsOpened()) {
            PrinterHelper.portClose()
        }
        super.onDestroy()
    }
}
