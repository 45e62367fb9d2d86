/*
 * One record: status, amount, recharge count and creation time as a string.
 */
package com.zx.station.bean

data class OrderRecDto(
    val status: String,
    val amount:Float,
    val recharge_count: Int,
    val create_time: String
)
