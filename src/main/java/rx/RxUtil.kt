/*
 * Wraps RxJavaUtils delay and countdown timers so callers pass plain Kotlin lambdas. Each wrapper
 * returns the Disposable, and addPool registers it under a tag in DisposablePool.
 */
package rx

import com.xuexiang.rxutil2.exception.RxException
import com.xuexiang.rxutil2.rxjava.DisposablePool
import com.xuexiang.rxutil2.rxjava.RxJavaUtils
import com.xuexiang.rxutil2.subsciber.BaseSubscriber
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

fun delay(time: Long, unit: TimeUnit = TimeUnit.SECONDS, doOnComplete: (() -> Unit)? = null): Disposable {
    return RxJavaUtils.delay(time, unit, object : BaseSubscriber<Long>() {
        override fun onError(e: RxException?) {

        }

        override fun onSuccess(t: Long?) {
            // The callback is optional, and when it is null the delay still runs but ends with no
            // action.
            doOnComplete?.let {
                doOnComplete()
            }
        }
    })
}

fun countDown(time: Long, doOnNext: (Long) -> Unit, doOnComplete: () -> Unit): Disposable {
    return RxJavaUtils.countDown(time, object : BaseSubscriber<Any>() {
        override fun onError(e: RxException?) {
        }

        override fun onSuccess(t: Any) {
            // The value is cast to Long, and 0 marks the final tick, so doOnComplete gets that
            // tick and doOnNext never receives 0.
            if (t as Long == 0L) {
                doOnComplete()
            } else {
                doOnNext(t)
            }
        }
    })
}

fun Disposable.addPool(tagName: String) {
    DisposablePool.get().add(this, tagName)
}
