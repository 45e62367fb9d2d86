/*
 * Pairs a zip file with a token string as one immutable value.
 */
package com.zx.station.bean

import java.io.File

data class RxQiniu(val zipFile: File, val token: String)
