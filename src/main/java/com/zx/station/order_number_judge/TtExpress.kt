/*
 * A case-sensitive "TT" prefix is enough for 天天 at any length; otherwise chain.onJudge hands the
 * number to the next filter.
 */
package com.zx.station.order_number_judge

/**
 * 天天
 * 目前天天只能根据TT开头的单号进行判断
 */
class TtExpress :BaseExpressGet{
    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if (orderNumber.startsWith("TT")){
            chain.success("天天")
        }else{
            chain.onJudge(orderNumber,chain)
        }
    }
}
