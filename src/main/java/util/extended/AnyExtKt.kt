/*
 * Gathers small extension helpers that reach the platform through the Context returned by
 * getApplication: logging through Logger, exception-swallowing wrappers, Glide bitmap loading,
 * bitmap-to-JPEG conversion, clipboard and package queries, and density conversion. Each logging
 * call builds a fresh LogData and lets the caller's lambda adjust it before it is dispatched. The
 * first two tryCatch overloads pass nulls to the third, so an Exception goes to catchFun, or is
 * dropped when catchFun is null.
 */
package util.extended

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import base.CommApplication

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.logger.Logger

import java.io.ByteArrayOutputStream

import model.LogData

import util.DensityUtil
import util.toast

/**
 * App全局XContext
 */
fun getApplication(): Context {
    return CommApplication.get().application
}

val application: Context
    @JvmName("application") get() = getApplication()

/**
 * 任意类型添加日志输出
 */
fun String.log(setLogData: ((LogData) -> Unit)? = null) {
    val logData = LogData()
    // DEBUG is set before the lambda runs, so the caller can still override it.
    logData.level = LogData.DEBUG
    setLogData?.invoke(logData)
    // The Json and Xml branches ignore level and tag, and a type matching no branch logs nothing.
    when (logData.type) {
        LogData.typeText -> Logger.log(logData.level, logData.tag, this, null)
        LogData.typeJson -> Logger.json(this)
        LogData.typeXml -> Logger.xml(this)
    }
}

/**
 * 异常日志输出
 */
fun Throwable.log(setLogData: (LogData) -> Unit) {
    // Unlike String.log, no level is preset here, so LogData's initial level is used unless the
    // lambda sets one.
    val logData = LogData()
    setLogData.invoke(logData)
    Logger.log(logData.level, logData.tag, "异常：", this)
}

/**
 * try-catch简化
 */
fun tryCatch(tryFun: () -> Unit) {
    tryCatch(tryFun, null, null)
}

fun tryCatch(
    tryFun: () -> Unit,
    catchFun: ((Exception) -> Unit)? = null
) {
    tryCatch(tryFun, catchFun, null)
}

fun tryCatch(
    tryFun: () -> Unit,
    catchFun: ((Exception) -> Unit)? = null,
    finallyFun: (() -> Unit)? = null
) {
    try {
        tryFun.invoke()
    } catch (e: Exception) {
        catchFun?.invoke(e)
    } finally {
        finallyFun?.invoke()
    }
}

/**
 * Url地址转Bitmap
 */
fun String.toBitmap(setBitmap: (bitmap: Bitmap) -> Unit) {
    // Loading with the application context ties the request to no activity lifecycle.
    Glide.with(getApplication()).asBitmap()
        .load(this).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                setBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            // Failures call only super, so the caller gets no signal; the overload with fail
            // reports them.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
            }
        })
}

/**
 * Url地址转Bitmap
 */
fun String.toBitmap(setBitmap: (bitmap: Bitmap) -> Unit, fail: () -> Unit) {
    Glide.with(getApplication()).asBitmap()
        .load(this).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                setBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                fail()
            }
        })
}

/**
 * Bitmap转ByteArray
 */
fun Bitmap.tooByteArray(): ByteArray {
    val width: Int
    val height: Int
    // Crops to a square whose side is the shorter edge, taken from the top-left corner: a 400x300
    // bitmap yields its left 300x300 region.
    if (this.height > this.width) {
        width = this.width
        height = this.width
    } else {
        width = this.height
        height = this.height
    }
    // RGB_565 has no alpha channel, so transparent pixels lose their transparency.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    val canvas = Canvas(bitmap)
    canvas.drawBitmap(
        this,
        Rect(0, 0, width, height),
        Rect(0, 0, width, height),
        null
    )
    val baos = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    // Only the temporary square copy is recycled; the receiver stays usable.
    bitmap.recycle()
    val dataBytes = baos.toByteArray()
    try {
        baos.close()
    } catch (e: Exception) {
    }
    return dataBytes
}

/**
 * 复制到剪切板
 */
fun String.copy2Plate(toast: Boolean = false) {
    // The whole body sits inside tryCatch, so a missing clipboard service or any other Exception
    // is ignored.
    tryCatch({
        val clipboard: ClipboardManager =
            getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", this)
        clipboard.setPrimaryClip(clip)
        if (toast) {
            (this + "已复制到剪切板").toast()
        }
    })
}

/**
 * 判断apk文件是否安装
 */
fun Context.isPackageInstall(PackageName: String): Boolean {
    var packageInfo: PackageInfo? = null
    try {
        // An uninstalled package throws NameNotFoundException, which leaves packageInfo null and
        // returns false.
        packageInfo = this.packageManager.getPackageInfo(PackageName, 0);
    } catch (e: Exception) {
    }
    if (packageInfo == null) {
        return false
    }
    return true
}

fun Float.dp(): Float {
    return DensityUtil.dip2px(this).toFloat()
}

fun Float.sp(): Float {
    return DensityUtil.sp2px(this).toFloat()
}

/**
 * 当FragmentActivity不为null才执行
 */
inline fun Fragment.activity(act: (FragmentActivity).() -> Unit) {
    // The fragment's activity is null when it is not attached, and act is then skipped without
    // notice.
    this.activity?.apply {
        act()
    }
}
