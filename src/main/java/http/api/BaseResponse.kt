/*
 * Response envelope whose `json` lies outside the constructor, so equals and copy ignore it.
 */
package http.api

data class BaseResponse<out T>(
    val errorCode: Int,
    val errorStr: String,
    val results: T,
    val resultCount: Int,
    val token: String?,
    val endMark: Int?
) {
    var json: String = ""
}
