/*
 * Serves as a short-lived host that requests CALL_PHONE and then closes. If the permission is
 * granted, it dials the number from the "phoneNumber" extra. If the user denies it but can still
 * be asked, it shows a toast. Otherwise it opens the app settings.
 */
package util.rxpermissions

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import util.IntentUtils
import util.toast

class RxPermissionActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val phoneNumber = intent?.getStringExtra("phoneNumber")

        // Each branch ends with finish(), so the activity lives only until the result arrives. The
        // call is started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
        // required.
        requestRxPermission(
            Manifest.permission.CALL_PHONE,
            granted = {
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val data = Uri.parse("tel:$phoneNumber")
                callIntent.data = data
                util.extended.getApplication().startActivity(callIntent)
                finish()
            },
            again = {
                toast("允许权限后才能拨打电话奥")
                finish()
            },
            toSetting = {
                IntentUtils.goToAppSetting(this, 0)
                finish()
            })
    }
}
