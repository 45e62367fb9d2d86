/*
 * Single shared instance for a sub-account error, carrying no message.
 */
package com.zx.station.bean

object SubAccountStateError : SubAccountState()
