/*
 * Success state with no payload; as an object, every success is one shared instance.
 */
package com.zx.station.bean

object QuerySuccess : QueryState()
