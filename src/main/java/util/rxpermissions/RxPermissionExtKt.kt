/*
 * Wraps RxPermissions and the platform permission checks for activities, fragments and permission
 * names. The two requestRxPermission overloads request all the given permissions as one combined
 * result and send it to exactly one of three callbacks. The check helpers answer synchronously,
 * using either the application from getApplication() or the receiver context. isLocationEnabled is
 * true when either the GPS or the network location provider is on.
 */
@file:JvmName("RxPermissionExtKt")

package util.rxpermissions

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.LocationManager
import android.os.Process

import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.Disposable

import util.extended.getApplication

const val zero = 0

/**
 * 请求权限: 已授权时执行granted, 被拒绝但可再次请求时执行again, 否则执行toSetting
 */
fun FragmentActivity.requestRxPermission(
    vararg permissions: String,
    granted: () -> Unit,
    again: () -> Unit,
    toSetting: () -> Unit
): Disposable = RxPermissions(this).requestEachCombined(*permissions).subscribe {
    //it : Permission
    when {
        // With requestEachCombined, granted holds only when every permission is granted. The
        // rationale flag holds if any denied permission can still be asked for, so a mix of
        // re-askable and permanently denied permissions picks again.
        it.granted -> granted()
        it.shouldShowRequestPermissionRationale -> again()
        else -> toSetting()
    }
}

fun Fragment.requestRxPermission(
        vararg permissions: String,
        granted: () -> Unit,
        again: () -> Unit,
        toSetting: () -> Unit
): Disposable = RxPermissions(this).requestEachCombined(*permissions).subscribe {
    //it : Permission
    when {
        it.granted -> granted()
        it.shouldShowRequestPermissionRationale -> again()
        else -> toSetting()
    }
}

/**
 * Checks this string as a permission for the current pid, uid and package through
 * PermissionChecker, which also takes app-op restrictions into account.
 */
fun String.checkPermission(): Boolean {
    val pid = Process.myPid()
    val uid = Process.myUid()
    val packageName = getApplication().getPackageName()
    val checkPermission = PermissionChecker.checkPermission(getApplication(), this, pid, uid, packageName)
    return checkPermission == PermissionChecker.PERMISSION_GRANTED
}

fun isLocationEnabled(): Boolean {
    val locationManager: LocationManager = getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    var gpsStatus = false
    var netWorkStatus = false
    netWorkStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    gpsStatus = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    return gpsStatus || netWorkStatus
}

/**判断是否有该权限*/
fun Context.checkPermission(permission: String): Boolean {
    //GRANTED----授权，DINIED----拒绝
    return ContextCompat.checkSelfPermission(this, permission) == PERMISSION_GRANTED
}
