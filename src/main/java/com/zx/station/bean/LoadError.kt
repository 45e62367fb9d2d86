/*
 * Singleton LoadState case carrying no data, the counterpart of LoadSuccess.
 */
package com.zx.station.bean

object LoadError : LoadState()
