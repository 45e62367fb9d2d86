/*
 * Sealed base for scan modes, so a when that lists every subclass needs no else branch.
 */
package com.zx.station.bean

sealed class ScanState
