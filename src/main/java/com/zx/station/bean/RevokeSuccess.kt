/*
 * Successful revoke outcome that carries a tag string and, unlike RevokeFail, is compared by
 * value.
 */
package com.zx.station.bean

data class RevokeSuccess(val tag: String) : RevokeState()
