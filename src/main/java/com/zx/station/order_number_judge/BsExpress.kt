/*
 * Only length and prefix are checked, so any 15-character string starting "55" matches; otherwise
 * chain.onJudge runs the next filter.
 */
package com.zx.station.order_number_judge

/**
 * 百世
 * 目前百世只能根据15位55字头的单号进行判断
 */
class BsExpress :BaseExpressGet{
    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if (orderNumber.length == 15 && orderNumber.startsWith("55")){
            chain.success("百世")
        }else{
            chain.onJudge(orderNumber,chain)
        }
    }
}
