package com.zx.station.bean

import com.google.gson.annotations.SerializedName

/**
 * A courier company; the no-argument instance stands for "no company chosen".
 */
data class ExpressCompanyEntity(
    val id: Int? = null,
    @SerializedName("express_name")
    val expressName: String? = null,
    var select: Boolean = false
)
