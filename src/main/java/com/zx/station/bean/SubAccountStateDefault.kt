/*
 * Single shared instance for the default sub-account state.
 */
package com.zx.station.bean

object SubAccountStateDefault : SubAccountState()
