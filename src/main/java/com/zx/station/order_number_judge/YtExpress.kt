/*
 * Matches on the "YT" prefix alone, so "YT123" reports 圆通; any other number is handed back to
 * chain.onJudge for the next filter.
 */
package com.zx.station.order_number_judge

/**
 * 圆通
 * 目前圆通只能根据YT进行判断(有可能会被其他判断拦截)
 */
class YtExpress :BaseExpressGet{
    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if (orderNumber.startsWith("YT")){
            chain.success("圆通")
        }else{
            chain.onJudge(orderNumber,chain)
        }
    }
}
