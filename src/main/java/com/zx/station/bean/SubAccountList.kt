/*
 * Holds a total count and a sub-account list, both nullable.
 */
package com.zx.station.bean

import kotlin.collections.List

data class SubAccountList(

    val total: Int? = null,
    val list: List<SubAccount>? = null
)
