// Replacement for the DSBridge library: only the members this app calls.
package wendu.dsbridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONObject

/**
 * A WebView speaking the dsBridge page protocol (the page includes dsbridge.js):
 * - the page calls `_dsbridge.call("ns.method", '{"data":..,"_dscbstub":"cb"}')`; the method of
 *   the object added under that namespace (a @JavascriptInterface method taking (arg) or
 *   (arg, CompletionHandler)) runs, and its result goes back as `{"code":0,"data":..}`, either
 *   returned or passed to window.cb;
 * - callHandler runs the page's registered handler through window._handleMessageFromNative, whose
 *   answer comes back through the "_dsb.returnValue" call.
 */
open class DWebView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private val objects = HashMap<String, Any>()
    private val returnHandlers = HashMap<Int, OnReturnValue<*>>()
    private var nextCallId = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(Bridge(), "_dsbridge")
        objects["_dsb"] = InternalApi()
    }

    /** Makes [obj]'s @JavascriptInterface methods callable from the page as "namespace.method". */
    fun addJavascriptObject(obj: Any?, namespace: String?) {
        if (obj != null) objects[namespace ?: ""] = obj
    }

    /** Calls the page's dsBridge handler [method] with [args]; its answer goes to [handler]. */
    fun <T> callHandler(method: String, args: Array<Any?>?, handler: OnReturnValue<T>?) {
        val id = nextCallId++
        if (handler != null) returnHandlers[id] = handler
        val info = JSONObject()
            .put("method", method)
            .put("callbackId", id)
            .put("data", JSONArray(args?.toList() ?: emptyList<Any?>()).toString())
        // Sent at once, unlike DSBridge, which holds calls made before the page's bridge has
        // started; here the guard drops such a call.
        runJs("window._handleMessageFromNative && window._handleMessageFromNative($info);")
    }

    private fun runJs(script: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) evaluateJavascript(script, null)
        else mainHandler.post { evaluateJavascript(script, null) }
    }

    private fun result(value: Any?): String = JSONObject().put("code", 0).put("data", value ?: JSONObject.NULL).toString()

    private inner class Bridge {
        @JavascriptInterface
        fun call(methodName: String, argStr: String?): String {
            val dot = methodName.lastIndexOf('.')
            val target = objects[if (dot < 0) "" else methodName.substring(0, dot)]
            val name = methodName.substring(dot + 1)
            val error = JSONObject().put("code", -1).put("data", "").toString()
            target ?: return error
            val args = try { JSONObject(argStr ?: "{}") } catch (e: Exception) { JSONObject() }
            val data = args.opt("data") ?: JSONObject.NULL
            val callback = args.optString("_dscbstub").takeIf { it.isNotEmpty() }
            val methods = target.javaClass.methods.filter { it.name == name && it.isAnnotationPresent(JavascriptInterface::class.java) }
            return try {
                val async = methods.firstOrNull { it.parameterTypes.size == 2 && it.parameterTypes[1] == CompletionHandler::class.java }
                if (async != null) {
                    async.invoke(target, data, object : CompletionHandler<Any?> {
                        override fun complete(retValue: Any?) {
                            if (callback != null) runJs("$callback(${result(retValue)}.data);delete window.$callback;")
                        }
                    })
                    result(null)
                } else {
                    val sync = methods.firstOrNull { it.parameterTypes.size == 1 } ?: return error
                    result(sync.invoke(target, data))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                error
            }
        }
    }

    /**
     * Only returnValue is served; DSBridge's own _dsb methods such as dsinit and closePage are
     * absent, so a page calling them gets code -1.
     */
    private inner class InternalApi {
        @JavascriptInterface
        fun returnValue(arg: Any?): Any? {
            val json = arg as? JSONObject ?: return null
            val id = json.optInt("id", -1)
            @Suppress("UNCHECKED_CAST")
            val handler = returnHandlers[id] as OnReturnValue<Any?>?
            handler?.let { h -> mainHandler.post { h.onValue(json.opt("data")) } }
            if (json.optBoolean("complete", true)) returnHandlers.remove(id)
            return null
        }
    }
}
