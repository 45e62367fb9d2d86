/*
 * Any number starting "JD", such as "JD0012345", reports 京东 whatever its length; others move on
 * through chain.onJudge.
 */
package com.zx.station.order_number_judge

/**
 * 京东快递
 * 目前京东快递只能根据JD
 */
class JdExpress :BaseExpressGet{
    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if (orderNumber.startsWith("JD")){
            chain.success("京东")
        }else{
            chain.onJudge(orderNumber,chain)
        }

    }
}
