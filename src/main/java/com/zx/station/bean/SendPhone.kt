/*
 * One recipient in SendParam.sendList; Gson serializes it under snake_case keys such as take_code.
 */
package com.zx.station.bean

import com.google.gson.annotations.SerializedName

data class SendPhone(
    @SerializedName("inventory_no")
    val inventoryNo: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("take_code")
    val takeCode: String?,
    @SerializedName("take_num")
    val takeNum: String?
)
