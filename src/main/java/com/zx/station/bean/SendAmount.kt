/*
 * A SendAmountState case in which amount may be null and defaults to 0, and only sendParam is
 * mutable.
 */
package com.zx.station.bean

data class SendAmount(val amount: Int? = 0, var sendParam: SendParam, val balance: Int) :
    SendAmountState()
