/*
 * Submit failure state that carries an error text and compares by value as a data class.
 */
package com.zx.station.bean

data class StationInfoSubmitError(val error: String): StationInfoState()
