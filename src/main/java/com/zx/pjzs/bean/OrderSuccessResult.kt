/*
 * Holds two nullable Int values, balance and order_info; either one may be null.
 */
package com.zx.pjzs.bean

data class OrderSuccessResult(
    val balance: Int?,
    val order_info: Int?)
