/*
 * Sealed base for revoke outcomes, so a when that lists every subclass needs no else branch.
 */
package com.zx.station.bean

sealed class RevokeState
