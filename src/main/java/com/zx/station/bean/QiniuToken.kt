package com.zx.station.bean

/**
 * Upload token for the slip photo.
 */
data class QiniuToken(
    val token: String?
)
