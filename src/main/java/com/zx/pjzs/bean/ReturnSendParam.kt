/*
 * Pairs a send_type string with a MutableList of ReturnOrderDto, which is stored as passed, not
 * copied.
 */
package com.zx.pjzs.bean

data class ReturnSendParam(val send_type: String, val r_list: MutableList<ReturnOrderDto>)
