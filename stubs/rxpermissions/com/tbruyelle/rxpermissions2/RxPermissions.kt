// Replacement for RxPermissions: only the members this app calls; asks through Android's permission API.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable

/**
 * Checks with ContextCompat.checkSelfPermission; what is missing is asked for through a headless
 * Fragment (Fragment.requestPermissions), whose onRequestPermissionsResult answers the Observable.
 */
class RxPermissions private constructor(private val fragmentManager: () -> FragmentManager, private val activity: () -> FragmentActivity) {

    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager }, { activity })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager }, { fragment.requireActivity() })

    /** Asks for all [permissions] and emits one combined [Permission], then completes. */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> {
        val names = permissions.toList()
        return Observable.create<Permission> { emitter ->
            val run = Runnable {
                try {
                    val act = activity()
                    val missing = names.filter {
                        ContextCompat.checkSelfPermission(act, it) != PackageManager.PERMISSION_GRANTED
                    }
                    if (missing.isEmpty()) {
                        emitter.onNext(Permission(names.joinToString(", "), true))
                        emitter.onComplete()
                    } else {
                        headless().ask(missing.toTypedArray()) { results ->
                            emitter.onNext(combine(names, results))
                            emitter.onComplete()
                        }
                    }
                } catch (e: Throwable) {
                    emitter.tryOnError(e)
                }
            }
            if (Looper.myLooper() == Looper.getMainLooper()) run.run() else Handler(Looper.getMainLooper()).post(run)
        }
    }

    private fun combine(names: List<String>, results: List<Permission>): Permission {
        val act = activity()
        val all = names.map { name ->
            results.firstOrNull { it.name == name }
                ?: Permission(name, ContextCompat.checkSelfPermission(act, name) == PackageManager.PERMISSION_GRANTED)
        }
        return Permission(
            names.joinToString(", "),
            all.all { it.granted },
            all.any { !it.granted && it.shouldShowRequestPermissionRationale }
        )
    }

    private fun headless(): PermissionsFragment {
        val fm = fragmentManager()
        (fm.findFragmentByTag(TAG) as? PermissionsFragment)?.let { return it }
        val fragment = PermissionsFragment()
        fm.beginTransaction().add(fragment, TAG).commitNow()
        return fragment
    }

    /** Headless fragment that asks for permissions and hands back each answer. */
    class PermissionsFragment : Fragment() {
        private val pending = HashMap<Int, (List<Permission>) -> Unit>()
        private var nextCode = 42

        init {
            retainInstance = true
        }

        fun ask(permissions: Array<String>, answer: (List<Permission>) -> Unit) {
            val code = nextCode++ and 0xff
            pending[code] = answer
            @Suppress("DEPRECATION")
            requestPermissions(permissions, code)
        }

        @Suppress("DEPRECATION")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val answer = pending.remove(requestCode) ?: return
            answer(permissions.mapIndexed { i, name ->
                val granted = i < grantResults.size && grantResults[i] == PackageManager.PERMISSION_GRANTED
                Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name))
            })
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
    }
}
