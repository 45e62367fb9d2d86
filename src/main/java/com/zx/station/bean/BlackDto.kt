/*
 * Pairs a count with a list of BlackItemDto phone entries.
 */
package com.zx.station.bean

import kotlin.collections.List

data class BlackDto(
    val count: Int,
    val list: List<BlackItemDto>
)
