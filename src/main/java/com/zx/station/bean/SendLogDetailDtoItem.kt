/*
 * Groups a batch_no and create_time with their list of Detail entries.
 */
package com.zx.station.bean

import kotlin.collections.List

data class SendLogDetailDtoItem(
    val batch_no: String,
    val create_time: String,
    val detail: List<Detail>
)
