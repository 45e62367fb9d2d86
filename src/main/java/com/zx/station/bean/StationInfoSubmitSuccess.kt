/*
 * Single shared instance marking a successful station-info submit, carrying no data.
 */
package com.zx.station.bean

object StationInfoSubmitSuccess: StationInfoState()
