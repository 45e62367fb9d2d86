/*
 * Declares Resend as a stateless singleton case of SendCodeState that carries no data.
 */
package com.zx.station.bean

object Resend : SendCodeState()
