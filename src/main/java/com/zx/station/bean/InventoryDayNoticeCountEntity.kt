/*
 * Holds per-day notice count figures that Gson maps from snake_case JSON keys; each field is
 * nullable and defaults to 0 if omitted.
 */
package com.zx.station.bean

import com.google.gson.annotations.SerializedName

data class InventoryDayNoticeCountEntity(
    @SerializedName("all_unannounced_count")
    val allUnannouncedCount: Int? = 0,
    @SerializedName("entry_count")
    val entryCount: Int? = 0,
    @SerializedName("notice_count")
    val noticeCount: Int? = 0,
    @SerializedName("unannounced_count")
    val unannouncedCount: Int? = 0
)
