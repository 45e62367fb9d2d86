/*
 * Sealed base for code-sending states, with Resend as a stateless singleton case of it.
 */
package com.zx.station.bean

sealed class SendCodeState
