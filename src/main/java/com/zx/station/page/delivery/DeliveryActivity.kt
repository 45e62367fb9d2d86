/*
 * Runs a scan-to-deliver screen. The scan view writes each barcode into the view model's
 * oddNumber. That observer sends the scan view's current image through QiniuUtil.zipImage and then
 * submits a delivery, or a return when the "type" extra is REFUND_DELIVERY. Results come back on
 * deliveryState, which plays a sound and clears oddNumber, and on deliveryEntity, which fills the
 * last-package card and the extra package list. Resetting oddNumber to "" and the three-second
 * lastScanTime gap together decide when the scanner takes the next code.
 */
package com.zx.station.page.delivery

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslItemDecoration
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.immersionBar
import com.zx.station.R
import com.zx.station.bean.DeliveryFail
import com.zx.station.bean.DeliverySuccess
import com.zx.station.databinding.DeliveryLayoutBinding
import com.zx.station.dialog.OddNumberInputDialog
import com.zx.station.dialog.RemarkDialog
import com.zx.station.ext.play
import com.zx.station.page.image.ImageDetailActivity
import com.zx.station.util.BitmapUtils
import com.zx.station.util.QiniuUtil

import java.io.File

import util.toast
import util.extended.tryCatch
import util.extended.visible
import util.extended.gone
import util.extended.dp
import util.extended.setOnClick
import util.extended.showDialog
import util.extended.vertical

import widget.Loading
import widget.TipTwoDialog

class DeliveryActivity : AppCompatActivity() {
    private val deliveryLayoutBinding by lazy { DeliveryLayoutBinding.inflate(layoutInflater) }
    private val deliveryViewModel: DeliveryViewModel by viewModels()
    /**
     * Mirrors the flashlight state set by the switch2 toggle; it starts false, so the first tap
     * opens the light.
     */
    private var isOPenFlash = false
    /**
     * Progress dialog for the submission in flight; its isShowing check in the oddNumber observer
     * blocks a second submission while one is pending.
     */
    private var loading: Loading? = null
    /**
     * One adapter lives for the whole activity and is cleared before each refill, so package rows
     * never pile up across entities.
     */
    private val dslAdapter = DslAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(deliveryLayoutBinding.root)
        immersionBar {
            transparentBar()
            fitsSystemWindows(false)
            statusBarDarkFont(false)
            navigationBarColor(R.color.wx_color)
            navigationBarDarkIcon(true)
        }

        // A missing extra or null intent falls back to TAKE_DELIVERY, and any value other than
        // REFUND_DELIVERY takes the pickup branch. Every closure below captures this value, so the
        // mode stays fixed for the activity's lifetime.
        val type = intent?.getStringExtra("type") ?: "TAKE_DELIVERY"
        if (type == "REFUND_DELIVERY") {
            deliveryLayoutBinding.tvTip.visible()
            deliveryLayoutBinding.tvDeliveryToolBar.setTitle("退件出库")
            R.raw.scan_bar_code_return.play()
        } else {
            //初始状态显示底单照片
            R.raw.scan_bar_code_delivery.play()
            deliveryLayoutBinding.tvRemark.text = "底单照片"
            deliveryLayoutBinding.tvMode.visible()
            // Places the mode label 255dp below the status bar, with the sum cut to whole pixels
            // by toInt.
            deliveryLayoutBinding.tvMode.setPadding(
                0,
                (ImmersionBar.getStatusBarHeight(this) + 255.dp).toInt(),
                0,
                0
            )
        }
        // The status bar is transparent and fitsSystemWindows is false, so this padding keeps the
        // top bar from drawing under the status bar.
        deliveryLayoutBinding.flTop.setPadding(
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )
        // The content starts 305dp below the status bar, which is 50dp lower than the mode label.
        deliveryLayoutBinding.llContent.setPadding(
            0,
            (ImmersionBar.getStatusBarHeight(this) + 305.dp).toInt(),
            0,
            0
        )

        //出库结果
        deliveryViewModel.deliveryState.observe(this) {
            // Both outcomes dismiss the loading dialog and reset oddNumber to "", which is what
            // reopens the scan listener. Only the sound depends on the type.
            when (it) {
                is DeliveryFail -> {
                    loading?.dismiss()
                    deliveryViewModel.oddNumber.value = ""
                    if (type == "REFUND_DELIVERY") {
                        R.raw.return_failed.play()
                    } else {
                        R.raw.delivery_fail.play()
                    }
                }
                is DeliverySuccess -> {
                    loading?.dismiss()
                    deliveryViewModel.oddNumber.value = ""
                    if (type == "REFUND_DELIVERY") {
                        R.raw.return_success.play()
                    } else {
                        R.raw.delivery_success.play()
                    }
                }
            }
        }
        deliveryViewModel.oddNumber.observe(this) {
            it?.let { number ->
                if (number.isNotEmpty()) {
                    // A number that arrives while a submission is showing is not sent. It stays in
                    // oddNumber, so further scans are rejected until a result clears it.
                    if (loading?.isShowing == true) return@let
                    loading = Loading(this).apply { show() }
                    // A null image from the scan view becomes an empty path string, and the
                    // submission starts only from zipImage's callback.
                    QiniuUtil.get().zipImage(
                        deliveryLayoutBinding.tvDeliveryScanView.getImage() ?: "",
                        { file ->
                            deliveryViewModel.inventoryDelivery(file, number, type) { source, url, oddNumber, deliveryType ->
                                loading?.dismiss()
                                // This callback receives source, url, oddNumber and deliveryType,
                                // and the dialog asks whether to add the unwarehoused parcel and
                                // deliver it. Confirming passes the same four values to
                                // inventoryDeliveryReWarehousing.
                                showDialog {
                                    TipTwoDialog(this) {
                                        content = "单号" + oddNumber + "的快递未入库是否补录入库并出库？"
                                        rightText = "确定"
                                        okFun = {
                                            deliveryViewModel.inventoryDeliveryReWarehousing(
                                                oddNumber,
                                                deliveryType,
                                                source,
                                                url
                                            )
                                        }
                                        // Cancelling posts DeliveryFail, so the failure branch
                                        // above dismisses loading, clears oddNumber and plays the
                                        // failure sound.
                                        cancelFun = {
                                            deliveryViewModel.deliveryState.value =
                                                DeliveryFail
                                        }
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }

        //当前包裹的状态信息
        deliveryViewModel.deliveryEntity.observe(this) {
            // The card is shown only for a non-null entity; a null value hides it. A non-null
            // entity also clears oddNumber.
            var isSingle = false
            it?.let { deliveryEntity ->
                deliveryViewModel.oddNumber.value = ""
                deliveryLayoutBinding.llContentItem.visible()
                deliveryLayoutBinding.tvHistoricalStatus.text = "出库成功"
                deliveryLayoutBinding.tvHistoricalPhone.text = deliveryEntity.phone
                deliveryLayoutBinding.tvHistoricalArticleNumber.text =
                    deliveryEntity.articleNumber
                deliveryLayoutBinding.tvHistoricalOrderNumber.text =
                    deliveryEntity.expressCompany + " " + deliveryEntity.oddNumber
                deliveryLayoutBinding.tvHistoricalStatus.setBackgroundResource(R.drawable.warehousing_success_bg)
                deliveryLayoutBinding.tvHistoricalStatus.setTextColor(Color.parseColor("#FF8BB971"))
                isSingle = true
            }
            if (!isSingle) {
                deliveryLayoutBinding.llContentItem.gone()
            }

            // The extra package list shows only when packageList is non-null and non-empty. A null
            // entity, a null list or an empty list all hide it.
            var isHasListPackage = false
            it?.let { deliveryEntity ->
                deliveryEntity.packageList?.takeIf {
                    it.isNotEmpty()
                }?.let { packageList ->
                    deliveryLayoutBinding.morePackage.llMorePackage.visible()
                    dslAdapter.clearItems()
                    // The second argument is true for every row but the last. For three packages
                    // the flags are true, true, false.
                    packageList.forEachIndexed { index, packageEntity ->
                        dslAdapter.addLastItem(
                            MorePackageAdapter(
                                packageEntity,
                                index != packageList.size - 1
                            )
                        )
                    }
                    isHasListPackage = true
                }
            }
            if (!isHasListPackage) {
                deliveryLayoutBinding.morePackage.llMorePackage.gone()
            }

        }
        //Scan
        deliveryLayoutBinding.tvDeliveryScanView.onScanCodeListener = setOnScanCodeListener@{
            // Ignore scans while a number is pending or within 3 seconds of the last scan
            if (!deliveryViewModel.oddNumber.value.isNullOrEmpty() || (deliveryViewModel.lastScanTime != 0L && System.currentTimeMillis() - deliveryViewModel.lastScanTime <= 3000)) {
                return@setOnScanCodeListener
            }
            //Put the latest number
            deliveryViewModel.oddNumber.value = it
            // Only accepted scans update lastScanTime, so the gap counts from the last accepted
            // code. For example, a code accepted at 10000ms makes a scan at 12500ms ignored (2500
            // ≤ 3000), while one at 13001ms passes if oddNumber is empty.
            deliveryViewModel.lastScanTime = System.currentTimeMillis()
        }
        //备注Remark
        deliveryLayoutBinding.tvRemark.setOnClick {
            // In return mode the remark dialog opens prefilled with the current remark. The entity
            // id falls back to 0 when none is loaded.
            if (type == "REFUND_DELIVERY") {
                showDialog {
                    RemarkDialog(this, deliveryViewModel.deliveryEntity.value?.remark ?: "") {
                        deliveryViewModel.onInventoryRemark(
                            deliveryViewModel.deliveryEntity.value?.id ?: 0,
                            it
                        ) {
                            // Writing a copy back fires the deliveryEntity observer again, which
                            // redraws the card and also resets oddNumber to "".
                            deliveryViewModel.deliveryEntity.value =
                                deliveryViewModel.deliveryEntity.value?.copy(remark = it)
                        }
                    }.bottom()
                }
            } else {
                // In pickup mode the remark button opens the stored number image instead; with no
                // URL it only shows a toast.
                if (deliveryViewModel.deliveryEntity.value?.numImgUrl!=null) {
                    var intent = Intent(this, ImageDetailActivity::class.java)
                    intent.putExtra("url", deliveryViewModel.deliveryEntity.value?.numImgUrl)
                    intent.putExtra("oddNumber", deliveryViewModel.deliveryEntity.value?.oddNumber)
                    startActivity(intent)
                }else{
                    toast("补入库出库没有图片")
                }
            }
        }
        //撤销
        deliveryLayoutBinding.tvRevoke.setOnClick {
            // With no entity loaded this sends id 0 and an empty number. On success only the card
            // is hidden, and deliveryEntity keeps its value.
            deliveryViewModel.inventoryDeliveryRevoke(
                deliveryViewModel.deliveryEntity.value?.id ?: 0,
                deliveryViewModel.deliveryEntity.value?.oddNumber ?: ""
            ) {
                deliveryLayoutBinding.llContentItem.gone()
            }
        }

        //手动输入单号
        deliveryLayoutBinding.tvOrderNumberManual.setOnClick {
            showDialog {
                OddNumberInputDialog(this, "") {
                    // Manual entry writes oddNumber directly, skipping the scan listener's pending
                    // and three-second checks and leaving lastScanTime unchanged.
                    deliveryViewModel.oddNumber.value = it
                }.bottom()
            }
        }
        // 完成取件
        deliveryLayoutBinding.tvComplete.setOnClick {
            finish()
        }

        // 闪光灯
        deliveryLayoutBinding.switch2.setOnClick {
            if (isOPenFlash) {
                deliveryLayoutBinding.tvDeliveryScanView.closeFlashlight()
            } else {
                deliveryLayoutBinding.tvDeliveryScanView.openFlashlight()
            }
            // The flag flips after the scanner call, so the icon chosen below matches the new
            // state.
            isOPenFlash = !isOPenFlash
            val drawable = ContextCompat.getDrawable(
                this,
                if (isOPenFlash) R.drawable.ic_flash_open else R.drawable.ic_flash_close
            )
            if (drawable != null) {
                // Width and height both use minimumHeight, so the icon is drawn as a square.
                drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight)
                // Looks up the same switch2 view the binding already holds and sets the icon on
                // its left side.
                findViewById<TextView>(R.id.switch2).setCompoundDrawables(drawable, null, null, null)
            }
        }

        // 包裹列表
        deliveryLayoutBinding.morePackage.recList.run {
            vertical()
            addItemDecoration(DslItemDecoration())
            adapter = dslAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scanner is released first, then the image and luban_disk_cache folders under the
        // external cache directory are deleted.
        tryCatch {
            deliveryLayoutBinding.tvDeliveryScanView.onDestroy()
            BitmapUtils.deleteDirectory("${externalCacheDir?.path}${File.separator}image")
            BitmapUtils.deleteDirectory("${externalCacheDir?.path}${File.separator}luban_disk_cache")
        }

    }
}
