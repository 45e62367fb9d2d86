package com.zx.station.bean

import com.google.gson.annotations.SerializedName

/**
 * Today's counts on the home screen: parcels put in and taken out today, in stock, and not yet notified.
 */
data class HomeTodayInfoEntity(
    @SerializedName("entry_count")
    val entryCount: Int? = 0,
    @SerializedName("delivery_count")
    val deliveryCount: Int? = 0,
    @SerializedName("total_count")
    val totalCount: Int? = 0,
    @SerializedName("all_unannounced_count")
    val allUnannouncedCount: Int? = 0
)
