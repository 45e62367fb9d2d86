/*
 * Describes a message template as a Serializable record whose property names keep the snake_case
 * keys.
 */
package com.zx.station.bean

import java.io.Serializable

data class DataTemplateItem(
        val create_time: String? = null,
        val id: Int? = null,
        val modify_time: String? = null,
        val signature_id: String? = null,
        val signature_content: String? = null,
        val status: String? = null,
        val template_content: String? = null,
        val template_title: String? = null,
        val user_id: String? = null,
        val reject_reason: String? = null,
        val version_name: String? = null,
        val position: PositionDto? = null,
) : Serializable {
    /**
     * Turns status text into a number; null or any unknown status also gives 0, the same as
     * "AUDIT".
     */
    fun getStatusOld(): Int = when (status) {
        "AUDIT" -> 0
        "ENABLE" -> 1
        "REFUSE" -> 2
        "REMOVE" -> 3
        else -> 0
    }
}
