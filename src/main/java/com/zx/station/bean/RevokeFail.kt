/*
 * Declares RevokeFail as a stateless singleton case of RevokeState that carries no data.
 */
package com.zx.station.bean

object RevokeFail : RevokeState()
