/*
 * Maps one synced express record from snake_case JSON keys to camelCase fields; each field is
 * nullable, so an absent key leaves null.
 */
package com.zx.station.bean

import com.google.gson.annotations.SerializedName

data class DataSyncEntity(

	@SerializedName("article_number")
	val articleNumber: String?,

	@SerializedName("detail")
	val detail: String?,

	@SerializedName("express_company")
	val expressCompany: String?,

	@SerializedName("express_status_desc")
	val expressStatusDesc: String?,

	@SerializedName("id")
	val id: Int?,

	@SerializedName("odd_number")
	val oddNumber: String?,

	@SerializedName("status")
	val status: String?
)
