package com.zx.station.bean

import com.google.gson.annotations.SerializedName

/**
 *扫码入库的快递信息
 */
data class WarehousingEntity(
    @SerializedName("article_number") val articleNumber: String? = null,
    @SerializedName("express_cid") var expressCid: Int? = null,
    @SerializedName("express_company") val expressCompany: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("odd_number") val oddNumber: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("put_status") var putStatus: String? = null,
    @SerializedName("put_status_desc") val putStatusDesc: String? = null,
    var createTime: Long = System.currentTimeMillis(), //本地加载
    var toast: Boolean = false, //本地加载
)
