/*
 * Holds a nullable longitude and latitude, and implements Serializable so it can be
 * Java-serialized.
 */
package com.zx.station.bean

import java.io.Serializable

data class PositionDto(
  val lon: Double? = null,
  val lat: Double? = null
): Serializable
