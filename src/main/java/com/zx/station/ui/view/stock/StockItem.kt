/*
 * Renders one inventory record as a list row and routes its actions: the operation button either
 * delivers the parcel or, after a confirmation dialog, revokes delivery, both through the
 * StockViewModel handed in, while tapping the row opens InventoryDetailActivity with the record.
 * setData must run before the click handlers can do anything, since they read the record and view
 * model it stores. The record's status string picks the time label and is passed on to the child
 * StockStatus and StockOperation views. An optional selection icon is controlled by
 * setIvSelectVisible and select.
 */
package com.zx.station.ui.view.stock

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

import com.zx.station.R
import com.zx.station.bean.InventoryRecordEntity
import com.zx.station.databinding.StockItemLayoutBinding
import com.zx.station.page.inventory_detail.InventoryDetailActivity

import util.DateUtil
import util.extended.gone
import util.extended.otherwise
import util.extended.phoneFormat
import util.extended.setOnClick
import util.extended.visible
import util.extended.yes
import widget.TipTwoDialog

class StockItem :FrameLayout{
    /**
     * Inflates the row layout directly into this FrameLayout and keeps the binding for all later
     * view updates.
     */
    private val stockItem = StockItemLayoutBinding.bind(inflate(context,R.layout.stock_item_layout,this))
    /**
     * Null until setData runs; while null, the operation button's click does nothing.
     */
    internal var stockViewModel:StockViewModel ?= null
    /**
     * Read by both click handlers at click time, so they act on whichever record setData stored
     * last.
     */
    internal var inventoryRecordEntity:InventoryRecordEntity ?= null

    constructor(context: Context):super(context)
    constructor(context: Context,attrs:AttributeSet?):super(context,attrs)
    constructor(context: Context,attrs:AttributeSet?,defStyleAttr: Int):super(context,attrs,defStyleAttr)

    init {
        // Parcels still in stock are delivered directly; delivered ones ask before revoking
        stockItem.stockOperation.setOnClick {
            // A null status fails this check and takes the revoke branch, matching the revoke
            // styling StockOperation gives to a status it receives as an empty string.
            if (inventoryRecordEntity?.status == "ENTRY") {
                stockViewModel?.let {
                    // A missing id is sent as -1 and a missing number as an empty string.
                    it.inventoryDelivery(inventoryRecordEntity?.id?:-1,inventoryRecordEntity?.oddNumber?:"","TAKE_DELIVERY")
                }
            } else if (context is Activity) {
                // The dialog needs an Activity, so with any other context this click does nothing.
                TipTwoDialog(context as Activity,{
                    content = "撤销后该包裹状态会改为未出库"
                    title = "确认要撤销出库吗"
                    rightText = "确定"
                    okFun = {
                        stockViewModel?.inventoryDeliveryRevoke(inventoryRecordEntity?.id?:-1,inventoryRecordEntity?.oddNumber?:"")
                    }
                })
                .show()
            }
        }
        this.setOnClick {
            context.startActivity(Intent(context,InventoryDetailActivity::class.java).apply {
                // Before setData this puts a null record into the extra.
                putExtra("item",inventoryRecordEntity)
            })
        }
    }

    fun setData(inventoryRecordEntity: InventoryRecordEntity,stockViewModel: StockViewModel?){
        this.stockViewModel = stockViewModel
        this.inventoryRecordEntity = inventoryRecordEntity
        // A null or empty article number shows the placeholder text instead.
        stockItem.tvArticleNumber.text = inventoryRecordEntity.articleNumber?.takeIf { it.isNotEmpty() } ?: "无"
        stockItem.tvOddNumber.text = "${inventoryRecordEntity.expressCompany} ${inventoryRecordEntity.oddNumber}"
        // Only a non-empty phone is formatted; null or empty shows the placeholder.
        stockItem.tvPhone.text = inventoryRecordEntity.phone?.let { if (it.isNotEmpty()) it.phoneFormat() else null } ?: "未录入手机号"
        (inventoryRecordEntity.status != "ENTRY").yes {
            stockItem.tvTimeTitle.text = "出库时间"
            // Any non-ENTRY status, including null, shows the delivery time, falling back to
            // DateUtil.getSDFTimeYMdHm() when it is null or empty.
            stockItem.tvCreateTime.text = inventoryRecordEntity.deliveryTime?.takeIf { it.isNotEmpty() } ?: DateUtil.getSDFTimeYMdHm()
        }.otherwise {
            stockItem.tvTimeTitle.text = "入库时间"
            stockItem.tvCreateTime.text = "${inventoryRecordEntity.createTime}"
        }
        stockItem.tvInventoryDays.text = "${inventoryRecordEntity.inventoryDays}天"
        stockItem.tvNotifyStatusDesc.text = "${inventoryRecordEntity.noticeStatusDesc}"
        // Any other notice status leaves the text colour as it already was.
        if (inventoryRecordEntity.noticeStatus == "NOTICE_FAIL") {
            stockItem.tvNotifyStatusDesc.setTextColor(Color.parseColor("#FFF15B3F"))
        } else if (inventoryRecordEntity.noticeStatus == "NOTICE_SUCCESS") {
            stockItem.tvNotifyStatusDesc.setTextColor(Color.parseColor("#62B9A4"))
        }
        // A null status is passed as an empty string to both child views.
        stockItem.stockStatus.setStatus(inventoryRecordEntity.status?:"")
        stockItem.stockOperation.setStatus(inventoryRecordEntity.status?:"")
        // The express status row is shown only when its text is neither null nor empty.
        inventoryRecordEntity.expressStatusDesc.isNullOrEmpty().not().yes {
            stockItem.llExpressStatusDesc.visible()
            stockItem.tvExpressStatusDesc.text = "${inventoryRecordEntity.expressStatusDesc}"
        }.otherwise {
            stockItem.llExpressStatusDesc.gone()
        }
    }

    /**
     * Each call with visible true installs a new click listener; when hidden, the icon is gone but
     * keeps its last listener.
     */
    fun setIvSelectVisible(visible:Boolean,onClick:() -> Unit){
        visible.yes {
            stockItem.ivSelect.visible()
            stockItem.ivSelect.setOnClick {
                onClick()
            }
        }.otherwise {
            stockItem.ivSelect.gone()
        }
    }

    fun select(select:Boolean){
        stockItem.ivSelect.isSelected = select
    }
}
