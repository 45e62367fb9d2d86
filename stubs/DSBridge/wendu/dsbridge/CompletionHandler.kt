// Replacement for the DSBridge library: only the members this app calls.
package wendu.dsbridge

/** Handed to an asynchronous JS-callable method; complete() sends its result back to the page. */
interface CompletionHandler<T> {
    /**
     * Unlike DSBridge's CompletionHandler, this one has no argument-less complete() and no
     * setProgressData for partial results.
     */
    fun complete(retValue: T?)
}

/** Receives the value a JS handler returned to DWebView.callHandler. */
fun interface OnReturnValue<T> {
    fun onValue(retValue: T?)
}
