/*
 * Single shared instance signalling a station-info error, carrying no message.
 */
package com.zx.station.bean

object StationInfoStateError: StationInfoState()
