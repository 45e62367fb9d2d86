/*
 * The prefix test is case-sensitive and ignores length: "DPK123" reports 德邦, while "dpk123" goes
 * on to the next filter.
 */
package com.zx.station.order_number_judge

/**
 * 德邦
 * 目前德邦只能根据DPK开始的单号进行判断
 */
class DpkExpress :BaseExpressGet{
    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if (orderNumber.startsWith("DPK")){
            chain.success("德邦")
        }else{
            chain.onJudge(orderNumber,chain)
        }
    }
}
