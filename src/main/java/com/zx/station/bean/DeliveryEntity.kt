/*
 * Maps delivery JSON onto camelCase properties through Gson names; remark and packageList have no
 * @SerializedName, remark alone is mutable, and packageList nests further entries of this same
 * type.
 */
package com.zx.station.bean

import com.google.gson.annotations.SerializedName

data class DeliveryEntity(
    @SerializedName("article_number") val articleNumber: String? = null,
    @SerializedName("express_company") val expressCompany: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("num_img_url") val numImgUrl: String? = null,
    @SerializedName("odd_number") val oddNumber: String? = null,
    @SerializedName("phone") val phone: String? = null,
    var remark: String? = null,
    val packageList : MutableList<DeliveryEntity>? = null
) {
}
