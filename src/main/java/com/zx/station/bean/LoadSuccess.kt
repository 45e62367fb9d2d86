/*
 * Singleton LoadState case carrying no data, unlike LoginSuccess, which holds a User.
 */
package com.zx.station.bean

object LoadSuccess : LoadState()
