package com.zx.station.bean

/**
 * list is nullable, so callers must treat null apart from an empty list.
 */
data class OrderRecDtoRes(
    val list: List<OrderRecDto>?
)
