/*
 * Holds update details, all nullable: version, two flags, content and download URL.
 */
package com.zx.station.bean

data class UpdateDao(
    val newVersion: String?,
    val isNeedUpdate: Boolean?,
    val isMandatory: Boolean?,
    val content: String?,
    val downloadUrl: String?
)
