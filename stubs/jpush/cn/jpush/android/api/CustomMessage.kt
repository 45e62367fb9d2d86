// Plain stand-in for the JPush SDK: lets the app's code run; no push service.
package cn.jpush.android.api

/** A custom (pass-through) message; [message] is its payload. */
class CustomMessage {
    @JvmField
    var message: String? = null
}
