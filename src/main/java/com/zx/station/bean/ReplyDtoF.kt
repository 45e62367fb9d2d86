package com.zx.station.bean

/**
 * A null list and an empty list are distinct values here, so readers should handle both.
 */
data class ReplyDtoF(val list: List<ReplyDto>? = null)
