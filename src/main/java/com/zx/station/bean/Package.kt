/*
 * Carries one package record: count, amounts, discount, type and status, each nullable and
 * defaulting to null; only select can change after construction.
 */
package com.zx.station.bean

data class Package(
    val count: Int? = null,
    val create_time: String? = null,
    val discount: Float? = null,
    val id: Int? = null,
    val modify_time: String? = null,
    val original_amount: Int? = null,
    val package_type: String? = null,
    val recommendation: Int? = null,
    val status: Int? = null,
    val total_amount: Int? = null,
    var select: Boolean? = null
)
