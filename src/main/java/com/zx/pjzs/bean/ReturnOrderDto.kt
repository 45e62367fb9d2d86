package com.zx.pjzs.bean

/**
 * A failed notice to send again, by its record id.
 */
data class ReturnOrderDto(val id: String)
