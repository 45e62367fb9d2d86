/*
 * Message strings for server, JSON-parse and network failures, plus a default message for any
 * other exception.
 */
package http.exception

interface HttpExceptionMsg {

    companion object {

        const val MSG_404 = "服务器异常，请稍后再试!"
        const val MSG_500 = "服务器异常，请稍后再试!"
        const val MSG_JSON_PARSE = "数据解析错误!"
        const val MSG_NET = "网络不给力,请稍后重试!"

        /**
         * 默认的异常
         */
        const val MSG_DEFAULT = "服务器异常，请稍后再试!"
    }

}
