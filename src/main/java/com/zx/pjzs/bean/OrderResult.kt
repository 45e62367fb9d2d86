/*
 * Groups an order number with a status and its description, all non-null strings.
 */
package com.zx.pjzs.bean

data class OrderResult(
    val orderNo: String,
    val status: String,
    val statusDesc: String)
