/*
 * 百世 and one of 优速's rules also use length 15, but their prefixes differ, so "77" numbers can only
 * match here; otherwise the chain continues.
 */
package com.zx.station.order_number_judge

/**
 * 申通
 * 15位77开头的单号
 */
class StExpress :BaseExpressGet{
    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if (orderNumber.length == 15 && orderNumber.startsWith("77")){
            chain.success("申通")
        }else{
            chain.onJudge(orderNumber,chain)
        }
    }
}
