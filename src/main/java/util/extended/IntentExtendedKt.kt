/*
 * Starts activities from an activity, a fragment, a dialog or the application, building an
 * explicit Intent for the reified class T. Overloads optionally apply an initializer lambda, a
 * Bundle and a request code before launching. Starts from the application context add
 * FLAG_ACTIVITY_NEW_TASK, which launching from a non-activity context requires. Phone calls go
 * through RxPermissionActivity, with the number carried as an extra.
 */
package util.extended

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import android.net.Uri
import util.rxpermissions.RxPermissionActivity

/**
 * Dials [phone] once the call permission is granted.
 */
fun callPhone(phone: String) {
    // The number travels in the phoneNumber extra of the Intent for RxPermissionActivity.
    application.startActivity(Intent(application, RxPermissionActivity::class.java).apply {
        // NEW_TASK is required because the launch comes from the application context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra("phoneNumber", phone)
    })
}

/**
 * Opens the SMS app with [body] addressed to [phone].
 */
fun senSms(phone: String, body: String) {
    // ACTION_SENDTO with an smsto: URI opens the messaging app, and sms_body is the extra key that
    // prefills the text.
    application.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone")).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra("sms_body", body)
    })
}

inline fun <reified T : ComponentActivity?> ComponentActivity.pushAndPop() {
    startActivity(Intent(this, T::class.java))
    // finish comes after startActivity, so the current activity leaves the back stack while the
    // new one opens.
    finish()
}

inline fun <reified T : ComponentActivity?> ComponentActivity.startAct() {
    startActivity(Intent(this, T::class.java))
}

inline fun <reified T : ComponentActivity?> Fragment.startAct() {
    // The fragment must be attached, so that context is non-null.
    startActivity(Intent(context, T::class.java))
}

inline fun <reified T : ComponentActivity?> ComponentActivity.startAct(requestCode: Int) {
    // The result returns to this activity's onActivityResult, tagged with requestCode.
    startActivityForResult(Intent(this, T::class.java), requestCode)
}

inline fun <reified T : ComponentActivity?> Fragment.startAct(requestCode: Int) {
    startActivityForResult(Intent(context, T::class.java), requestCode)
}

inline fun <reified T : ComponentActivity?> ComponentActivity.startAct(initializer: Intent.() -> Unit) {
    val intent = Intent(this, T::class.java)
    intent.initializer()
    startActivity(intent)
}

inline fun <reified T : ComponentActivity?> Fragment.startAct(initializer: Intent.() -> Unit) {
    val intent = Intent(context, T::class.java)
    intent.initializer()
    startActivity(intent)
}

inline fun <reified T : ComponentActivity?> Fragment.startAct(bundle: Bundle, initializer: Intent.() -> Unit) {
    val intent = Intent(context, T::class.java)
    // The bundle is applied before the initializer, so the lambda can overwrite any of its keys.
    intent.putExtras(bundle)
    intent.initializer()
    startActivity(intent)
}

inline fun <reified T : ComponentActivity?> ComponentActivity.startAct(
    initializer: Intent.() -> Unit,
    requestCode: Int
) {
    val intent = Intent(this, T::class.java)
    intent.initializer()
    startActivityForResult(intent, requestCode)
}

inline fun <reified T : ComponentActivity?> Fragment.startAct(initializer: Intent.() -> Unit, requestCode: Int) {
    val intent = Intent(context, T::class.java)
    intent.initializer()
    startActivityForResult(intent, requestCode)
}

inline fun <reified T : ComponentActivity?> Dialog.startAct(initializer: Intent.() -> Unit) {
    val intent = Intent(context, T::class.java)
    intent.initializer()
    // The launch goes through the dialog's context, whichever context the dialog was built with.
    context.startActivity(intent)
}

inline fun <reified T : ComponentActivity?> Application.startAct(initializer: Intent.() -> Unit) {
    val intent = Intent(this, T::class.java)
    intent.initializer()
    // NEW_TASK is added after the initializer, so a setFlags call inside the lambda cannot remove
    // it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
