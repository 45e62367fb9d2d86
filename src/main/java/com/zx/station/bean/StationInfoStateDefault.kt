/*
 * Single shared instance standing for the default station-info state.
 */
package com.zx.station.bean

object StationInfoStateDefault: StationInfoState()
