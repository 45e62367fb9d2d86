/*
 * Single shared instance for the OK sub-account state, carrying no data.
 */
package com.zx.station.bean

object SubAccountStateOK : SubAccountState()
