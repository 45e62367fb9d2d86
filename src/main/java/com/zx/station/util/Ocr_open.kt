/*
 * Provides openScan, a top-level function whose body does nothing when called.
 */
package com.zx.station.util

fun openScan() {

}
