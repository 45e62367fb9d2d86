/*
 * Only the "SF" prefix is checked, so even "SF" on its own reports 顺丰; anything else continues
 * down the chain.
 */
package com.zx.station.order_number_judge

/**
 * 顺丰
 * 目前顺丰只能根据SF开头的单号进行判断
 */
class SfExpress :BaseExpressGet{
    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if (orderNumber.startsWith("SF")){
            chain.success("顺丰")
        }else{
            chain.onJudge(orderNumber,chain)
        }
    }
}
