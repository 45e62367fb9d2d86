/*
 * Request body for sending messages; Gson writes each field under its snake_case key.
 */
package com.zx.station.bean

import kotlin.collections.List
import com.google.gson.annotations.SerializedName

data class SendParam(
    @SerializedName("send_list")
    val sendList: List<SendPhone>?,
    @SerializedName("send_type")
    val sendType: String?,
    @SerializedName("template_id")
    val templateId: String?
)
