/*
 * There are two rules: 14 characters starting 75 or 78, or 12 characters starting 54.
 * "75123456789012" reports 中通, while a 14-character number starting "54" continues down the chain.
 */
package com.zx.station.order_number_judge

/**
 * 中通
 */
class ZtExpress :BaseExpressGet{
    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if ((orderNumber.length == 14 && (orderNumber.startsWith("75") || orderNumber.startsWith("78")) ||
            (orderNumber.length == 12 && orderNumber.startsWith("54")))){
            chain.success("中通")
        }else{
            chain.onJudge(orderNumber,chain)
        }
    }
}
