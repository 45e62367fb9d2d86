/*
 * Requires 13 characters starting "98" or "97": "9812345678901" reports 邮政, while the 12-character
 * "981234567890" fails and continues down the chain.
 */
package com.zx.station.order_number_judge

/**
 * 邮政
 *13位98或者97开头的单号
 */
class YzExpress :BaseExpressGet{
    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if (orderNumber.length == 13 && (orderNumber.startsWith("98") || orderNumber.startsWith("97"))){
            chain.success("邮政")
        }else{
            chain.onJudge(orderNumber,chain)
        }
    }
}
