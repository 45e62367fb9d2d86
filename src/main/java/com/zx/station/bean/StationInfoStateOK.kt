/*
 * Single shared instance for the OK station-info state, carrying no data.
 */
package com.zx.station.bean

object StationInfoStateOK: StationInfoState()
