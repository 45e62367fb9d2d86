/*
 * Holds a list of DataTemplateItem entries and a nullable total count.
 */
package com.zx.station.bean

import kotlin.collections.List

data class TemplateResponse(
    val list: List<DataTemplateItem>,
    val total: Int?,
)
