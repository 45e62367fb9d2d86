/*
 * Carries a type plus longitude and latitude, all kept as strings, as one query value.
 */
package com.zx.station.bean

data class RecommendationTempListQuery(val type: String, val lon: String, val lat: String)
