/*
 * Carries the id of the template to delete, which may be null, and a required user id.
 */
package com.zx.station.bean

data class DeleteTemplateParam(
    val id: String?,
    val user_id: String,
)
