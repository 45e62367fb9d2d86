/*
 * Describes one collection service item; every field is nullable except content, the list of its
 * service entries.
 */
package com.zx.station.bean

import kotlin.collections.List

data class CollectionManageEntity(
    /**
     * 图片链接
     */
    val picture_url: String? = null,
    /**
     * 名称
     */
    val name: String? = null,
    /**
     * 描述
     */
    val description: String? = null,
    /**
     * 状态
     */
    val status: Boolean? = null,
    /**
     * 详情链接
     */
    val detail: String? = null,
    /**
     * id
     */
    val id: Int? = null,
    /**
     * 服务内容
     */
    val content: List<CollectionExpressContent>
)
