/*
 * Integer codes for not-found, server-error, JSON-parse and timeout failures.
 */
package http.exception

/**
 * Function:异常 errorCode
 */
interface HttpExceptionCode {
    companion object {

        val NET_404 = 404
        val NET_500 = 500
        val NET_JSON_PARSE = -200
        val NET_TIME_OUT = 100
    }
}
