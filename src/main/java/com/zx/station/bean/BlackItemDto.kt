/*
 * One entry in BlackDto's list: a numeric id and a phone number.
 */
package com.zx.station.bean

data class BlackItemDto(
    val id: Int,
    val phone: String
)
