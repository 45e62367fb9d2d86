/*
 * Immutable pair of payment info and order number strings for one order.
 */
package com.zx.station.bean

data class OrderNo(
    val pay_info: String,
    val order_no: String
)
