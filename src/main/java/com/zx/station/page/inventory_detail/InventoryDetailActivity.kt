/*
 * Shows one inventory record, passed in through the "item" intent extra, and lets the user act on
 * it. The record LiveData in InventoryDetailViewModel fills the header fields and then calls
 * refreshOperation, whose list is shown as tiles in a two-column DslAdapter grid. Tapping a tile
 * either calls a StockViewModel delivery or revoke request, or calls queryRecord and then opens
 * the SMS or phone screen. Each delivery or revoke result calls getDetail again. All observers are
 * registered before the first record is set and before getDetail runs.
 */
package com.zx.station.page.inventory_detail

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.gyf.immersionbar.ImmersionBar
import com.zx.station.R
import com.zx.station.databinding.InventoryDetailLayoutBinding
import com.zx.station.page.image.ImageDetailActivity
import com.zx.station.page.system_page.PhoneActivity
import com.zx.station.page.system_page.SmsActivity
import com.zx.station.ui.view.stock.StockViewModel
import com.zx.station.util.viewModelFactory
import util.extended.callPhone
import util.extended.phoneFormat
import util.extended.senSms
import util.extended.setOnClick
import util.extended.visible

class InventoryDetailActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any view access. Every handler below reads its views through it.
     */
    private lateinit var inventoryDetailLayoutBinding: InventoryDetailLayoutBinding

    /**
     * Built through the shared viewModelFactory. Its delivery and revoke LiveData report the
     * results of the operation clicks.
     */
    val stockViewModel: StockViewModel by viewModels {
        viewModelFactory
    }
    val dslAdapter by lazy { DslAdapter() }
    /**
     * Holds the current record and the operation list, and is created with the default factory.
     */
    val inventoryDetailViewModel: InventoryDetailViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inventoryDetailLayoutBinding = InventoryDetailLayoutBinding.inflate(layoutInflater)
        setContentView(inventoryDetailLayoutBinding.root)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.statusBarColor(R.color.colorAccent)
        immersionBar.init()

        // Two columns, so the operation tiles appear in pairs.
        inventoryDetailLayoutBinding.recList.layoutManager = GridLayoutManager(this, 2)
        inventoryDetailLayoutBinding.recList.adapter = dslAdapter
        inventoryDetailViewModel.operations.observe(this) { data ->
            dslAdapter.clearAllItems()
            data?.forEach { ope ->
                dslAdapter.addLastItem(DslAdapterItem().apply {
                    itemLayoutId = R.layout.inventory_detail_operation_item
                    // The payload argument is ignored, so every bind, partial or full, sets both
                    // the icon and the label.
                    itemBindOverride = { itemHolder, _, _, payload ->
                        itemHolder.img(R.id.ivImg)?.setImageResource(ope.imgRes)
                        itemHolder.tv(R.id.tvDesc)?.text = ope.label
                    }
                    itemClick = {
                        when (ope.type) {
                            0 -> {
                                // The record is read when the tile is tapped, not when it is
                                // bound. If there is no record, the tap does nothing. A missing id
                                // is sent as 0 and a missing oddNumber as an empty string.
                                inventoryDetailViewModel.inventoryRecord.value?.apply {
                                    stockViewModel.inventoryDelivery(
                                        this.id ?: 0,
                                        this.oddNumber ?: "",
                                        "REFUND_DELIVERY"
                                    );
                                }
                            }

                            // Same request as type 0, but with the "TAKE_DELIVERY" action instead
                            // of "REFUND_DELIVERY".
                            1 -> {
                                inventoryDetailViewModel.inventoryRecord.value?.apply {
                                    stockViewModel.inventoryDelivery(
                                        this.id ?: 0,
                                        this.oddNumber ?: "",
                                        "TAKE_DELIVERY"
                                    );
                                }
                            }

                            2 -> {
                                inventoryDetailViewModel.inventoryRecord.value?.apply {
                                    // Revokes by id and oddNumber, with the same defaults for
                                    // missing values. The revoke observer then calls getDetail.
                                    stockViewModel.inventoryDeliveryRevoke(
                                        this.id ?: 0, this.oddNumber ?: ""
                                    );
                                }
                            }

                            3 -> {
                                inventoryDetailViewModel.inventoryRecord.value?.apply {
                                    // Looks up the record by inventoryNo for the "SMS" channel.
                                    // SmsActivity opens only from the callback, and the result
                                    // goes under the "record" extra.
                                    inventoryDetailViewModel.queryRecord(
                                        this.inventoryNo ?: "",
                                        "SMS"
                                    ) { record ->
                                        startActivity(
                                            Intent(
                                                this@InventoryDetailActivity,
                                                SmsActivity::class.java
                                            ).also {
                                                it.putExtra("record", record)
                                            })
                                    }
                                }
                            }

                            4 -> {
                                inventoryDetailViewModel.inventoryRecord.value?.apply {
                                    // Same flow as type 3, but with the "VOICE" channel, and it
                                    // opens PhoneActivity.
                                    inventoryDetailViewModel.queryRecord(
                                        this.inventoryNo ?: "",
                                        "VOICE"
                                    ) { record ->
                                        startActivity(
                                            Intent(
                                                this@InventoryDetailActivity,
                                                PhoneActivity::class.java
                                            ).also {
                                                it.putExtra("record", record)
                                            })
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
        // The emitted value is ignored. Any delivery result calls getDetail for the record again.
        stockViewModel.delivery.observe(this) {
            inventoryDetailViewModel.getDetail()
        }
        stockViewModel.revoke.observe(this) {
            inventoryDetailViewModel.getDetail()
        }
        // A null record leaves the header unchanged, but refreshOperation still runs for it.
        inventoryDetailViewModel.inventoryRecord.observe(this) {
            if (it != null) {
                inventoryDetailLayoutBinding.tvExpress.text =
                    "${it.expressCompany ?: it.companyName ?: "其他"} ${it.oddNumber}"
                // The phone row is made visible only for a non-empty number. This code never hides
                // it.
                it.phone?.takeIf {
                    it.length > 0
                }?.also {
                    inventoryDetailLayoutBinding.tvPhone.text = it.phoneFormat()
                    inventoryDetailLayoutBinding.llPhone.visible()
                }
                inventoryDetailLayoutBinding.tvArticleNumber.text =
                    if (it.articleNumber.isNullOrEmpty()) "无" else it.articleNumber

                inventoryDetailLayoutBinding.tvInventoryDays.text = "${it.inventoryDays} 天"
                inventoryDetailLayoutBinding.tvNotifyStatusDesc.text =
                    it.noticeStatusDesc
                inventoryDetailLayoutBinding.tvCreateTime.text = it.createTime
                inventoryDetailLayoutBinding.tvDeliveryTime.text = it.deliveryTime
                // The delivery-time and image rows are hidden when their values are null or empty.
                inventoryDetailLayoutBinding.llDeliveryTime.visibility =
                    if (it.deliveryTime.isNullOrEmpty()) View.GONE else View.VISIBLE
                inventoryDetailLayoutBinding.llImg.visibility =
                    if (it.numImgUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                inventoryDetailLayoutBinding.stockStatus.setStatus(it.status ?: "")
                // Only the "NOTICE_FAIL" status gets the first color. Every other status,
                // including null, gets the second.
                if (it.noticeStatus == "NOTICE_FAIL") {
                    inventoryDetailLayoutBinding.tvNotifyStatusDesc.setTextColor(Color.parseColor("#FFF15B3F"));
                } else {
                    inventoryDetailLayoutBinding.tvNotifyStatusDesc.setTextColor(Color.parseColor("#ff525252"));
                }
            }
            inventoryDetailViewModel.refreshOperation()
        }
        // This sets the first record from the caller's extra, before getDetail below. The observer
        // receives it once the activity is active.
        inventoryDetailViewModel.inventoryRecord.value =
            intent?.getParcelableExtra("item")
        // Nothing happens without a phone number. Otherwise senSms gets the number and an empty
        // body.
        inventoryDetailLayoutBinding.llSendSms.setOnClick {
            inventoryDetailViewModel.inventoryRecord.value?.apply {
                phone?.also {
                    senSms(it, "")
                }
            }
        }
        inventoryDetailLayoutBinding.llCallPhone.setOnClick {
            inventoryDetailViewModel.inventoryRecord.value?.apply {
                phone?.also {
                    callPhone(it)
                }
            }
        }

        inventoryDetailLayoutBinding.llImg.setOnClick {
           // The url, oddNumber and deliveryTime are read when the row is clicked. The row itself
           // is hidden when numImgUrl is empty.
           startActivity(Intent(this,ImageDetailActivity::class.java).also {
               it.putExtra("url",inventoryDetailViewModel.inventoryRecord.value?.numImgUrl)
               it.putExtra("oddNumber",inventoryDetailViewModel.inventoryRecord.value?.oddNumber)
               it.putExtra("date",inventoryDetailViewModel.inventoryRecord.value?.deliveryTime)
           })
        }

        // Called last, after every observer is registered and the first record has been set.
        inventoryDetailViewModel.getDetail()
    }
}
