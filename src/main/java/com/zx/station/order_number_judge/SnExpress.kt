/*
 * Length and prefix are the only checks: a 20-character string starting "21" reports 苏宁; otherwise
 * the next filter runs.
 */
package com.zx.station.order_number_judge

/**
 * 苏宁
 * 20位21开头
 */
class SnExpress :BaseExpressGet{
    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if (orderNumber.length == 20 && orderNumber.startsWith("21")){
            chain.success("苏宁")
        }else{
            chain.onJudge(orderNumber,chain)
        }
    }
}
