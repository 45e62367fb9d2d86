package util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object IntentUtils {
    /**
     * Opens this app's page in the system settings, where the user can grant permissions.
     */
    @JvmStatic
    fun goToAppSetting(activity: Activity, requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        // onActivityResult receives requestCode when the user comes back from settings.
        activity.startActivityForResult(intent, requestCode)
    }
}
