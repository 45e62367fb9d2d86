/*
 * Answers questions about the running app: install and update times, days since install, a
 * once-per-day launch counter, build time from manifest meta-data, the current ordinary or
 * odd-number mode, and a one-off data file download. The three install methods each read this
 * package's PackageInfo and fall back to a default when the lookup throws. The launch counter and
 * every mode method share state held in MMKV through MMKVUtil, under the keys "launchCount",
 * "launchDay" and "open_odd_number_phone".
 */
package com.zx.station.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import util.DateUtil
import util.MMKVUtil
import util.extended.application
import util.extended.otherwise
import util.extended.yes
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.task.Task

class CommonUtil {
    companion object {
        //是否是更新
        fun isUpdate(context: Context): Boolean {
            val packageInfo = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }

            // The two times are equal on a fresh install and differ once the app has been updated;
            // a failed lookup gives false.
            return (packageInfo != null) && (packageInfo.firstInstallTime != packageInfo.lastUpdateTime)
        }

        //获取安装时间
        fun installTime(context: Context): String {
            val packageInfo = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }

            // Gives the install time in epoch milliseconds as text, or an empty string when the
            // package info is missing.
            return packageInfo?.firstInstallTime?.toString() ?: ""
        }

        //首次启动天数
        fun firstLaunchDay(context: Context): Int {
            val packageInfo = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }

            // With no package info both operands are the current time, so the interval is zero or
            // slightly negative.
            val interval = System.currentTimeMillis() - (packageInfo?.firstInstallTime ?: System.currentTimeMillis())
            // Rounds partial days up: 36 hours is 129,600,000 ms, giving 1.5 days and so 2. A zero
            // or slightly negative interval gives 0.
            return Math.ceil(interval / (1000 * 60 * 60 * 24).toDouble()).toInt()
        }

        //app启动次数统计
        fun getLaunchCount() : Int{
            val mmkv = MMKVUtil.instance()
            val launchCount = mmkv.getInt("launchCount", 0)
            val launchDay = mmkv.getString("launchDay", "")
            // Increments at most once per distinct date string, so repeated launches on the same
            // day add nothing.
            if (launchDay != DateUtil.getSDFTimeYMd()) {
                mmkv.setInt("launchCount", launchCount + 1)
                mmkv.setString("launchDay", DateUtil.getSDFTimeYMd())
            }
            // Returns the count read before the increment, so the first call on a new day still
            // reports the previous total.
            return launchCount
        }

        //获取app构建时间
        fun getAppBuildTime(): String {
            var appBuildTime: String
            try {
                val appInfo = application.packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
                val metaData = appInfo.metaData
                // Uses the current time when the "releaseTime" entry is absent, so the result is
                // then a run time rather than a build time.
                appBuildTime = metaData.getString("releaseTime") ?: DateUtil.getSDFTimeYMdHms()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                appBuildTime = DateUtil.getSDFTimeYMdHms()
            }
            return appBuildTime
        }


        //是否已经进入单号模式
        fun currentIsOddNumberMode() : Boolean{
            return MMKVUtil.instance().getBoolean("open_odd_number_phone", false)
        }

        //当前模式值（0 普通模式，1 单号模式）
        fun currentModeInt() : Int{
            // Maps the same flag that currentIsOddNumberMode reads to 1 for odd-number mode and 0
            // for ordinary mode.
            return MMKVUtil.instance().getBoolean("open_odd_number_phone", false).yes { 1 }.otherwise { 0 }
        }

        //当前模式字符串
        fun currentModeStr() :String{
            return MMKVUtil.instance().getBoolean("open_odd_number_phone", false).yes { "单号模式" }.otherwise { "普通模式" }
        }

        //当前模式描述
        fun currentModeDesc() :String{
            return MMKVUtil.instance().getBoolean("open_odd_number_phone", false).yes { "已开启单号模式" }.otherwise { "已关闭单号模式" }
        }

        //下载phone.dat，用于获取手机归属地
        fun downPhoneDat() {
            // Skips the download when the file already exists at PhoneNumberGeo's path.
            if (File(PhoneNumberGeo.PHONE_DAT_FILE_PATH).exists()) {
                return
            }
            // Saves into the app's external Documents directory; an empty path is passed when that
            // directory is unavailable.
            val dir = application.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath ?: ""
            // The base URL comes from the "station.downloads.host" system property, with a
            // built-in default.
            Task(
                System.getProperty("station.downloads.host", "https://downloads.example") + "/phone.dat",
                saveName = "phone.dat",
                savePath = dir
            ).download().subscribeBy(
                onError = {},
                onComplete = {},
                onNext = {}
            )
        }
    }
}
