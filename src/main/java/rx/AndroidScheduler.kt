/*
 * Gives Java callers a static handle to RxAndroid's main-thread scheduler.
 */
package rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object AndroidScheduler {
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
