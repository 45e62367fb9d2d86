/*
 * Sealed base of sub-account states, so a when over them can be exhaustive.
 */
package com.zx.station.bean

sealed class SubAccountState
