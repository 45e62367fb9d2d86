/*
 * Declares ScanOrderNumber as a stateless singleton case of ScanState, so it is compared by
 * identity.
 */
package com.zx.station.bean

object ScanOrderNumber : ScanState()
