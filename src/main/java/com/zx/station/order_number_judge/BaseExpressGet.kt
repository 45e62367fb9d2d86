/*
 * The contract for each link that judges a tracking number within an ExpressMainChain.
 */
package com.zx.station.order_number_judge

interface BaseExpressGet {
    fun onJudge(orderNumber: String, chain: ExpressMainChain)
}
