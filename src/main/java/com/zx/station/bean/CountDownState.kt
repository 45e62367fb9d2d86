/*
 * A send-code state that carries the countdown value as text.
 */
package com.zx.station.bean

data class CountDownState constructor(val num: String) : SendCodeState()
