/*
 * Holds one crash report as nullable strings and renders it through toString as labelled lines,
 * one field a line; any field left unset prints as "null".
 */
package com.zx.pjzs.bean

/**
 * A crash report: the app, the device and the stack trace.
 */
class CrashModel {
    var appName: String? = null
    var date: String? = null
    var appVersion: String? = null
    var osVersion: String? = null
    var sdkVersion: String? = null
    var vendor: String? = null
    var model: String? = null
    var jid: String? = null
    var buildType: String? = null
    var reason: String? = null

    override fun toString(): String =
        "应用：$appName\n时间：$date\n版本：$appVersion\n系统：Android $osVersion（SDK $sdkVersion）\n" +
                "设备：$vendor $model\n用户：$jid\n构建：$buildType\n原因：$reason"
}
