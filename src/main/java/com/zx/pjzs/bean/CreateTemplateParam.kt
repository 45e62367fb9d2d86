/*
 * Carries template content, title, user_id, verify and type strings; only signature_id may be
 * null.
 */
package com.zx.pjzs.bean

data class CreateTemplateParam(
    val signature_id: String?,
    val template_content: String,
    val template_title: String,
    val user_id: String,
    val verify: String,
    val type: String)
