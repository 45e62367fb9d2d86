/*
 * Holds optional page callbacks; each stays null until a caller assigns it.
 */
package widget.web

class WebListener {
    var onTitle: ((String) -> Unit)? = null//刷新标题
    var onError: (() -> Unit)? = null //出错
    var onLoadFinish: (() -> Unit)? = null //刷新完成
    var onFinish: (() -> Unit)? = null //完成
    var loginOut: (() -> Unit)? = null
}
