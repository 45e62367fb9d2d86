/*
 * Sealed base for send-amount results, extended by SendAmount with an amount, a balance and a
 * sendParam.
 */
package com.zx.station.bean

sealed class SendAmountState
