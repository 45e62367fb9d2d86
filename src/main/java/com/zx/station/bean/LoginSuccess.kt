/*
 * LoginState case that carries the User; data class equality compares that User.
 */
package com.zx.station.bean

import model.User

data class LoginSuccess(val user: User) : LoginState()
