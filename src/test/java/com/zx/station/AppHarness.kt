package com.zx.station

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import backend.StationBackend
import com.zx.station.page.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import user.UserUtil
import util.MMKVUtil

/**
 * Starts the app as Android does, against the backend stand-in, and reads what it shows.
 */
object AppHarness {
    val backend = StationBackend()
    private var host: String? = null

    /** The backend stand-in, started once, with ApiStores.HOST pointed at it. */
    fun backend(): StationBackend {
        if (host == null) host = backend.start()
        // Set each time: tests with another Robolectric configuration run in a sandbox of their own,
        // with a backend of their own, and the properties are the JVM's.
        System.setProperty("station.api.host", host!!)
        System.setProperty("station.downloads.host", host!!)
        return backend
    }

    /**
     * The androidx.startup initializers through InitializationProvider, then SplashActivity from
     * the launcher intent; returns the activity the app lands on.
     */
    fun launch(): Activity {
        backend()
        // A phone has an Android id; Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // androidx.startup keeps what it initialized in a static; each test's app starts afresh.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zx.station.androidx-startup")
        // UserUtil is a process-wide singleton: read the signed-in user from this app's storage again.
        UserUtil.get().saveUserData(MMKVUtil.instance().getString("USER_JSON", ""))
        // The app's shared view models live for its process: each test's app starts without them.
        com.zx.station.util.ViewModelFactory.hashMapViewModel.clear()
        // Nor has it shown the template review notice yet.
        com.zx.station.dialog.TemplateReviewDialog.showTime = 0
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        return next()
    }

    /** Starts the activity the previous one asked for and returns it once resumed. */
    fun next(): Activity {
        idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: error("no activity was started")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, started).setup().get()
        idle()
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets a second pass, so that a click guarded against double taps goes through again. */
    fun later() = ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

    /** Waits for the app to start an activity, then starts it and returns it. */
    fun awaitNext(): Activity {
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return next()
    }

    /** The text of the latest toast (the app's CenterToast). */
    fun toastText(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_content)?.text?.toString()

    /** Types [text] as a user does, one character at a time. */
    fun type(edit: EditText, text: String) = text.forEach { edit.append(it.toString()) }

    /**
     * Signs in as a user does (login screen, phone, the code the backend sent) and returns the
     * main screen.
     */
    fun signIn(phone: String): Activity {
        val login = launch()
        agree()
        type(login.findViewById(R.id.ed_phone), phone)
        login.findViewById<View>(R.id.ctLogin).performClick()
        val code = awaitNext()
        waitFor { backend().codes[phone] != null }
        type(code.findViewById(R.id.edCode), backend().codes[phone]!!)
        code.findViewById<View>(R.id.ctLogin).performClick()
        return awaitNext()
    }

    /** Agrees to the privacy agreement shown on the login screen. */
    fun agree() {
        dialog()!!.findViewById<TextView>(R.id.tvOk).performClick()
        idle()
    }

    /** Idles the main looper until [done] holds, while network answers come in. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) error("timed out")
            Thread.sleep(20)
        }
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The texts of the visible views under [view], in order. */
    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    /** The shown TextView under [root] whose text is [text]. */
    fun find(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the list row (or plain view) showing [text]. */
    fun tap(activity: Activity, text: String) {
        var view: View = find(activity.window.decorView, text) ?: error("no \"$text\" on screen")
        while (view.parent !is androidx.recyclerview.widget.RecyclerView && view.parent is View && !view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    /** The activity and its visible texts, then those of a showing dialog. */
    fun screen(activity: Activity): String {
        val lines = mutableListOf(activity.javaClass.simpleName + ": " + texts(activity.window.decorView).joinToString(" | "))
        dialog()?.window?.decorView?.let { lines += "dialog: " + texts(it).joinToString(" | ") }
        return lines.joinToString("\n")
    }
}

/**
 * Base of the app's tests: windows a test leaves open would still lay out in the next test, while
 * Robolectric sets that test's app up, so they are taken down at the end of each test, with the
 * app's crash handler.
 */
abstract class AppTest {
    @org.junit.After
    fun closeWindows() {
        val windows = android.view.WindowManagerGlobal.getInstance()
        windows.viewRootNames.mapNotNull { windows.getRootView(it) }.forEach { windows.removeView(it, true) }
        // The process ends with the test's app: the next app's crash handler must not chain to this one's.
        Thread.setDefaultUncaughtExceptionHandler(null)
    }
}
