/*
 * Singleton LoginState case carrying no data about the failure.
 */
package com.zx.station.bean

object LoginError : LoginState()
