/*
 * Error code and message; `toast()` shows the message through the util extension.
 */
package http.api

import util.toast

data class ErrorData(
    val code: Int,
    val error: String,
    val isNetworkError: Boolean? = null
) {
    fun toast() = error.toast()
}
