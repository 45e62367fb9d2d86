/*
 * Immutable holder that wraps a single signature string value.
 */
package com.zx.station.bean

data class OssSignature(
    val signature: String
)
