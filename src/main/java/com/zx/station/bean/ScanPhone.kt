/*
 * Declares ScanPhone as a stateless singleton case of ScanState, the sibling of ScanOrderNumber.
 */
package com.zx.station.bean

object ScanPhone : ScanState()
