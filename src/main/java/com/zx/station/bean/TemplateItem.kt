/*
 * Wraps an optional list that defaults to null.
 */
package com.zx.station.bean

data class TemplateItem(
    val list: List? = null,
)
