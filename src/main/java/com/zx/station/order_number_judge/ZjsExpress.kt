/*
 * The three-letter "ZJS" prefix alone selects 宅急送; a number like "ZJ123" misses and goes to the
 * next filter.
 */
package com.zx.station.order_number_judge

/**
 * 宅急送
 */
class ZjsExpress :BaseExpressGet{
    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if (orderNumber.startsWith("ZJS")){
            chain.success("宅急送")
        }else{
            chain.onJudge(orderNumber,chain)
        }
    }
}
