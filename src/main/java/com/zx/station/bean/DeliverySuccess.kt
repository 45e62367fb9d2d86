/*
 * Success outcome that carries a tag; data class equality compares that tag.
 */
package com.zx.station.bean

data class DeliverySuccess(val tag : String): DeliveryState()
