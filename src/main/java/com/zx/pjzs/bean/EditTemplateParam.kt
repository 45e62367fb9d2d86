/*
 * Has the same fields as CreateTemplateParam, except an id in place of type; signature_id may be
 * null.
 */
package com.zx.pjzs.bean

data class EditTemplateParam(
    val signature_id: String?,
    val template_content: String,
    val template_title: String,
    val user_id: String,
    val id :String,
    val verify: String
    )
