/*
 * Sealed base for LoginSuccess and LoginError, so a when over it can be exhaustive.
 */
package com.zx.station.bean

sealed class LoginState
