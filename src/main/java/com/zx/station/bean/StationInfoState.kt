/*
 * Sealed base of station-info states, so a when over its subclasses can be exhaustive.
 */
package com.zx.station.bean

sealed class StationInfoState
