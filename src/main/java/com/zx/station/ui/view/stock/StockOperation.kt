/*
 * Styles the single action button of a stock row by record status: "ENTRY" gets the delivery
 * label, white text and delivery background, and every other value, including the empty string
 * StockItem passes for a null status, gets the revoke label, accent colour and revoke background.
 * It only changes appearance; StockItem owns the click handling and makes the same
 * ENTRY-versus-other split.
 */
package com.zx.station.ui.view.stock

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.zx.station.R
import com.zx.station.databinding.StockOperationLayoutBinding

class StockOperation :FrameLayout{
    private val stockOperation = StockOperationLayoutBinding.bind(inflate(context,R.layout.stock_operation_layout,this))
    constructor(context:Context):super(context)
    constructor(context: Context,attrs:AttributeSet?):super(context,attrs)
    constructor(context: Context,attrs:AttributeSet?,defStyleAttr: Int):super(context,attrs,defStyleAttr)

    fun setStatus(status:String){
        if (status == "ENTRY") {
            stockOperation.tvOperation.text = "取件出库"
            stockOperation.tvOperation.setTextColor(Color.WHITE)
            stockOperation.tvOperation.setBackgroundResource(R.drawable.stock_operation_delivery_bg)
        } else {
            stockOperation.tvOperation.text = "撤销出库"
            stockOperation.tvOperation.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
            stockOperation.tvOperation.setBackgroundResource(R.drawable.stock_operation_revoke_bg)
        }
    }
}
