@file:JvmName("DeviceUtilKt")

package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 跳转到应用市场
 */
fun Context.goToMarket() {
    try {
        val uri = Uri.parse("market://details?id=${applicationContext.packageName}")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        toast("您的手机没有安装Android应用市场")
    }
}
