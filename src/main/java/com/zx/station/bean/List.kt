/*
 * Pairs a mutable list of DataTemplateItem entries with paging fields such as current_page and
 * next_page_url, each a nullable string defaulting to null.
 */
package com.zx.station.bean

data class List(
    val current_page: String? = null,
    val data: MutableList<DataTemplateItem>? = null,
    val from: String? = null,
    val last_page: String? = null,
    val next_page_url: String? = null,
    val path: String? = null,
    val per_page: String? = null,
    val prev_page_url: String? = null,
    val to: String? = null,
    val total: String? = null
)
