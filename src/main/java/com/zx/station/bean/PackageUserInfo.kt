/*
 * Holds a user's balance, cumulative count and phone; code, create_time and lastSendTime are
 * untyped Any values.
 */
package com.zx.station.bean

data class PackageUserInfo(
    val balance: Int? = null,
    val code: Any? = null,
    val create_time: Any? = null,
    val cumulative: Int? = null,
    val id: Int? = null,
    val lastSendTime: Any? = null,
    val modify_time: String? = null,
    val phone: String? = null
)
