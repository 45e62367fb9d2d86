/*
 * Shows a stock row's status badge, mapping a record status to label text, text colour and
 * background. Only "ENTRY", "TAKE_DELIVERY" and "REFUND_DELIVERY" are handled, and the two
 * delivery statuses share colour and background, differing only in label.
 */
package com.zx.station.ui.view.stock

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

import com.zx.station.R
import com.zx.station.databinding.StockStatusLayoutBinding

class StockStatus :FrameLayout{
    private val stockStatus = StockStatusLayoutBinding.bind(inflate(context,R.layout.stock_status_layout,this))
    constructor(context:Context):super(context)
    constructor(context: Context,attrs:AttributeSet?):super(context,attrs)
    constructor(context: Context,attrs:AttributeSet?,defStyleAttr: Int):super(context,attrs,defStyleAttr)

    fun setStatus(status:String){
        // Any other value, such as the empty string StockItem passes for a null status, matches no
        // branch and leaves the badge's text, colour and background unchanged.
        when(status){
            "ENTRY" ->{
                stockStatus.tvStatusDesc.text = "待出库"
                stockStatus.tvStatusDesc.setTextColor(Color.parseColor("#AAAAAA"))
                stockStatus.tvStatusDesc.setBackgroundResource(R.drawable.ic_delivered_bg)
            }
            "TAKE_DELIVERY" ->{
                stockStatus.tvStatusDesc.text = "已出库（取件）"
                stockStatus.tvStatusDesc.setTextColor(Color.parseColor("#62B9A4"))
                stockStatus.tvStatusDesc.setBackgroundResource(R.drawable.ic_revoke_bg)
            }
            "REFUND_DELIVERY" ->{
                stockStatus.tvStatusDesc.text = "已出库（退件）"
                stockStatus.tvStatusDesc.setTextColor(Color.parseColor("#62B9A4"))
                stockStatus.tvStatusDesc.setBackgroundResource(R.drawable.ic_revoke_bg)
            }
        }
    }
}
