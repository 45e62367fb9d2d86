/*
 * The prefix alone decides: "JT0001" reports 极兔, while a lowercase "jt0001" falls through to the
 * next filter.
 */
package com.zx.station.order_number_judge

/**
 * 极兔速递
 * 目前极兔速递只能根据JT开始的单号进行判断
 */
class JtExpress :BaseExpressGet{
    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if (orderNumber.startsWith("JT")){
            chain.success("极兔")
        }else{
            chain.onJudge(orderNumber,chain)
        }
    }
}
