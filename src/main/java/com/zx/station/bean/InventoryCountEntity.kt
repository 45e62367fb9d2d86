/*
 * Holds inventory count figures that Gson reads from snake_case JSON keys; each field is nullable
 * and defaults to 0 when omitted.
 */
package com.zx.station.bean

import com.google.gson.annotations.SerializedName

data class InventoryCountEntity(
    @SerializedName("later_seven_count")
    val laterSevenCount: Int? = 0,
    @SerializedName("later_there_count")
    val laterThereCount: Int? = 0,
    @SerializedName("later_thirty_count")
    val laterThirtyCount: Int? = 0,
    val total: Int? = 0
)
