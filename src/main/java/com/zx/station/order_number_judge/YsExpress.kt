/*
 * The test is (12 characters starting 51 or 90) or (15 characters starting 88): "511234567890" and
 * "881234567890123" both report 优速, while a 12-character number starting "88" falls through.
 */
package com.zx.station.order_number_judge

/**
 * 优速
 * 目前优速有两种情况
 * 1.12位数字以51,90开头 2.15位数字以88开头
 */
class YsExpress :BaseExpressGet{
    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if (orderNumber.length == 12 && (orderNumber.startsWith("51") || orderNumber.startsWith("90")) ||
            (orderNumber.length == 15 && orderNumber.startsWith("88"))){
            chain.success("优速")
        }else{
            chain.onJudge(orderNumber,chain)
        }
    }
}
