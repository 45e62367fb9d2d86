/*
 * Wraps a list of OrderRecDto records that may be null, so callers must handle null.
 */
package com.zx.station.bean

import kotlin.collections.List

data class OrderRecDtoRes(
    val list: List<OrderRecDto>?
)
