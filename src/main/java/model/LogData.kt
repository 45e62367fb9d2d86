/*
 * Holds per-log settings: a tag, a level on android.util.Log's numeric scale (default DEBUG, 3)
 * and a content type (default text).
 */
package model

class LogData {
    var tag: String = "TAG"
    var level: Int = DEBUG
    // 默认文本类型，可选json，xml等
    var type: String = typeText

    companion object {
        // 常量，兼容 android.util.Log 的日志级别
        val VERBOSE = 2
        val DEBUG = 3
        val INFO = 4
        val WARN = 5
        val ERROR = 6
        val ASSERT = 7

        // 自定义日志类型：普通文本、json、xml
        var typeText = "text"
        var typeJson = "json"
        var typeXml = "xml"
    }

}
