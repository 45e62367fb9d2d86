/*
 * The number needs exactly 13 characters and one of four prefixes: "4312345678901" reports 韵达,
 * while "43123" fails on length and goes to the next filter. 邮政 also uses length 13, but with
 * other prefixes.
 */
package com.zx.station.order_number_judge

/**
 * 韵达
 * 只能根据13位43、42、31或者53开始的单号进行判断（有可能会被其他判断拦截）
 */
class YdExpress :BaseExpressGet{
    override fun onJudge(orderNumber: String, chain: ExpressMainChain) {
        if (orderNumber.length == 13 && (orderNumber.startsWith("43") || orderNumber.startsWith("42") || orderNumber.startsWith("31") || orderNumber.startsWith("53"))){
            chain.success("韵达")
        }else{
            chain.onJudge(orderNumber,chain)
        }
    }
}
