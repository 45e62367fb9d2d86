/*
 * Exposes device and app facts through getters that are recomputed on every read. The exceptions
 * are the channel, which is cached in MMKV after the first lookup, and the full-screen check,
 * which is cached in two volatile flags. Lookup failures return "", 0 or "release" rather than
 * throwing.
 */
package util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import com.meituan.android.walle.WalleChannelReader
import com.ut.device.UTDevice
import kotlin.jvm.JvmStatic
import util.extended.application

class DeviceUtil {
    companion object {

        /**
         * These two flags cache the first isAllScreenDevice result, and later calls return it
         * whatever context they pass.
         */
        @Volatile
        private var mHasCheckAllScreen: Boolean = false
        @Volatile
        private var mIsAllScreenDevice: Boolean = false

        val utdid: String
            get() = UTDevice.getUtdid(application)

        val packageName: String
            get() = application.packageName

        /**
         * Passes the utdid joined with the package name to MD5Utils.MD5, and does this again on
         * every read.
         */
        @JvmStatic
        val deviceToken: String
            get() = MD5Utils.MD5(utdid + packageName)

        val versionName: String
            get() = try {
                val info = application.packageManager.getPackageInfo(packageName, 0)
                info.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }

        val versionCode: Long
            get() = try {
                val packageInfo = application.packageManager.getPackageInfo(packageName, 0)
                // longVersionCode exists only from API 28 (P); older releases widen the int
                // versionCode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                0
            }

        val androidID: String
            get() = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)

        val brand: String
            get() = Build.BRAND

        val sDkVersion: String
            get() = Build.VERSION.SDK    //设备SDK版本

        val model: String
            get() = Build.MODEL   //设备型号

        val channel: String
            get() {
                // The channel is read from MMKV first. Only when that gives "" does the code read
                // it from the APK via Walle and store it, so later reads skip the APK. If an
                // exception occurs, the value last assigned is returned, which can be the "" from
                // MMKV.
                var channel = "release"
                try {
                    channel = MMKVUtil.instance().getString("channel", "")
                    if (channel.isEmpty()) {
                        channel = WalleChannelReader.getChannel(application) ?: "release"
                        MMKVUtil.instance().setString("channel", channel)
                    }
                } catch (e: Exception) {
                }
                return channel
            }

        val appName: String    //手机上的应用名
            get() {
                try {
                    val packageManager = application.packageManager
                    val packageInfo = packageManager.getPackageInfo(
                        application.packageName, 0
                    )
                    // If the app label is not a resource, labelRes is 0 and getString throws, so
                    // the catch returns "".
                    val labelRes = packageInfo.applicationInfo.labelRes
                    return application.resources.getString(labelRes)
                } catch (e: Exception) {
                    return ""
                }

            }

        /**
         * 是否是全面屏
         */
        fun isAllScreenDevice(context: Context): Boolean {
            // The check and the writes are not atomic, so concurrent first calls may both measure
            // the screen, and they reach the same answer.
            if (mHasCheckAllScreen) {
                return mIsAllScreenDevice
            }
            mHasCheckAllScreen = true
            mIsAllScreenDevice = false
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val point = Point()
            display.getRealSize(point)
            val width: Float
            val height: Float
            // Orders the sides so that height is always the longer one, whatever the current
            // rotation.
            if (point.x < point.y) {
                width = point.x.toFloat()
                height = point.y.toFloat()
            } else {
                width = point.y.toFloat()
                height = point.x.toFloat()
            }
            // For example, 1080x2340 gives about 2.17 and counts as full screen, while 1080x1920
            // gives about 1.78 and does not.
            if (height / width >= 1.97f) {
                mIsAllScreenDevice = true
            }
            return mIsAllScreenDevice
        }
    }
}
