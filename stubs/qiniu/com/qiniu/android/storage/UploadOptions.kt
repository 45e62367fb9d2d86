// Replacement for the Qiniu upload SDK (com.qiniu.android.storage): the callbacks, options and
// outcome that UploadManager.put takes and reports, as this app calls them.
package com.qiniu.android.storage

import org.json.JSONObject

/** Called when an upload ends, with its key, outcome and the server's JSON answer. */
fun interface UpCompletionHandler {
    fun complete(key: String?, info: ResponseInfo?, response: JSONObject?)
}

/** Upload progress, [percent] from 0.0 to 1.0. */
fun interface UpProgressHandler {
    fun progress(key: String?, percent: Double)
}

/** Asked before the upload starts; true cancels it. */
fun interface UpCancellationSignal {
    fun isCancelled(): Boolean
}

/**
 * put ignores params, mimeType and checkCrc, which the Qiniu SDK applies.
 */
class UploadOptions(
    val params: Map<String, String>?,
    val mimeType: String?,
    val checkCrc: Boolean,
    val progressHandler: UpProgressHandler?,
    val cancellationSignal: UpCancellationSignal?
)

/** The outcome of an upload: HTTP status, an error text when it failed, and the server's JSON answer. */
class ResponseInfo(val statusCode: Int, val error: String?, val response: JSONObject?) {
    val isOK: Boolean get() = statusCode == 200 && error == null

    companion object {
        const val CANCELLED = -2
        const val NETWORK_ERROR = -1
    }
}
