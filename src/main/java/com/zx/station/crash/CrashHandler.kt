/*
 * Installs a process-wide handler for uncaught exceptions that reports each crash and then decides
 * whether the process should end. After init() replaces the default handler with this one, every
 * uncaught throwable first goes through uploadExceptionToServer. That method gathers app and
 * device details into a CrashModel, wraps its text in a JSON message, writes the message to a
 * local file and hands it to CrashService. Only afterwards does uncaughtException pass the crash
 * to the handler captured in init(), or end the process itself.
 */
package com.zx.station.crash

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import com.zx.pjzs.bean.CrashModel
import java.io.File
import java.io.OutputStream
import java.util.concurrent.TimeoutException
import org.json.JSONArray
import org.json.JSONObject
import user.UserUtil
import util.DateUtil
import util.coroutines.isMainThread
import util.extended.getApplication
import util.extended.tryCatch

/**
 * Singleton reached through instance(); the private constructor leaves the lazy holder as the only
 * place that creates it.
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    /**
     * Handler that was installed before init() ran; it is null until init() runs, or if no handler
     * had been set.
     */
    private var defaultCrashHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Call once, early, so that crashes reach this class; a second call would record this same
     * instance as the previous handler.
     */
    fun init() {
        defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    companion object {
        fun instance(): CrashHandler {
            return CrashHandlerHolder.INSTANCE
        }
    }

    object CrashHandlerHolder {
        /**
         * lazy creates the instance once, thread-safely, on first access.
         */
        val INSTANCE: CrashHandler by lazy {
            CrashHandler()
        }
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // The upload runs for every thread and every exception type, before any decision about
        // ending the process.
        uploadExceptionToServer(ex)
        // Exceptions from background threads, and TimeoutException even on the main thread, stop
        // here after the upload; they are not forwarded, so the process keeps running.
        if (isMainThread() && ((ex is TimeoutException).not())) {//只处理主线程上非 TimeoutException 的异常
            //有默认处理器就交给它，否则稍等后结束进程
            defaultCrashHandler?.uncaughtException(thread, ex) ?: let {
                try {
                    // The pause gives the local write and the CrashService start time to proceed
                    // before the process is killed; an interrupt only cuts the pause short.
                    Thread.sleep(2000)
                } catch (e: InterruptedException) {
                }
                Process.killProcess(Process.myPid())
            }
        }
    }

    /**
     * 上传到服务器
     */
    private fun uploadExceptionToServer(throwable: Throwable) {
        val context = getApplication()
        val packageManager: PackageManager = context.packageManager
        try {
            val info =
                packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            val deviceMsgBean = CrashModel()
            deviceMsgBean.appName = getAppName(context)
            deviceMsgBean.date = DateUtil.getSDFTimeCST()
            deviceMsgBean.appVersion = info.versionName
            deviceMsgBean.osVersion = Build.VERSION.RELEASE
            deviceMsgBean.sdkVersion = Build.VERSION.SDK_INT.toString() + ""
            deviceMsgBean.vendor = Build.MANUFACTURER
            deviceMsgBean.model = Build.MODEL
            // Needs a logged-in user; if this lookup throws, the catch below skips the whole
            // report.
            deviceMsgBean.jid = UserUtil.get().user.id.toString()
            deviceMsgBean.buildType = "release"
            val stackTrace = throwable.stackTrace
            val str = StringBuilder()
            for (element in stackTrace) {
                str.append(element).append("\n")
            }
            // The reason is the throwable's toString, then a fixed marker line, then one stack
            // frame per line.
            deviceMsgBean.reason = throwable.toString() + "\n" + "bug分析" + "=\n" + str
            deviceMsgBean.apply {
                // apply's lambda is inline, so this return leaves uploadExceptionToServer, and
                // crashes whose text mentions getParameters or Camera are neither saved nor sent.
                if (reason?.contains("getParameters") == true || reason?.contains("Camera") == true) {
                    return
                }
            }

            // Message shape: {"msgtype":"text","text":{"content":<CrashModel
            // text>},"at":{"atMobiles":[...]}}.
            val jsonRoot = JSONObject()
            jsonRoot.put("msgtype", "text")

            val jsonText = JSONObject()
            jsonText.put("content", deviceMsgBean.toString())
            jsonRoot.putOpt("text", jsonText)

            val atObject = JSONObject()
            val jsonAT = JSONArray()
            jsonAT.put("13800000000")
            atObject.putOpt("atMobiles", jsonAT)

            jsonRoot.putOpt("at", atObject)
            // The local copy is written before the service starts, so a copy exists on disk even
            // if starting the service fails.
            saveLocal(jsonRoot.toString())

            var service = Intent(getApplication(), CrashService::class.java)
            service.putExtra("crash", jsonRoot.toString())
            // CrashService receives the same JSON string under the "crash" extra.
            context.startService(service)

        } catch (e: Exception) {
            // Failures in package lookup, user lookup, JSON building or the service start are
            // printed and swallowed, so they do not propagate out of the handler.
            e.printStackTrace()
        }
    }

    private fun saveLocal(str: String) {
        // tryCatch swallows any I/O failure, so a failed write does not stop the service start
        // that follows.
        tryCatch {
            // The file is crash.txt inside the app's external "Documents" directory.
            val filePath =
                "" + getApplication().getExternalFilesDir("Documents") + File.separator + "crash.txt"
            val file = File(filePath)
            if (file.exists().not()) {
                file.createNewFile()
            }
            // The file is opened through the content resolver with a file: URI built from the same
            // path.
            val parse = Uri.parse("file:" + filePath)
            val fileOutputStream: OutputStream? =
                getApplication().contentResolver.openOutputStream(parse)
            fileOutputStream?.apply {
                write(str.toByteArray())
                flush()
                close()
            }
        }
    }

    /**
     * Returns the text of the app's label resource, or null when the package lookup or the
     * resource lookup throws.
     */
    private fun getAppName(context: Context): String? {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            val labelRes = packageInfo.applicationInfo.labelRes
            return context.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
