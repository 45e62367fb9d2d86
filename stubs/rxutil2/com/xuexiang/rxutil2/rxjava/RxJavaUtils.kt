// Replacement for RxUtil2: only the members this app calls; built on RxJava 2.
package com.xuexiang.rxutil2.rxjava

import com.xuexiang.rxutil2.subsciber.BaseSubscriber
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

/** Timers; every callback arrives on Android's main thread. */
object RxJavaUtils {

    /** Emits 0 once, after [time] [unit]. */
    @JvmStatic
    fun delay(time: Long, unit: TimeUnit, subscriber: BaseSubscriber<in Long>): Disposable =
        Flowable.timer(time, unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(subscriber)

    /** Emits [seconds], seconds - 1, ... 0, one a second, the first at once. */
    @JvmStatic
    fun countDown(seconds: Long, subscriber: BaseSubscriber<in Long>): Disposable =
        Flowable.interval(0, 1, TimeUnit.SECONDS)
            .take(seconds + 1)
            .map { seconds - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(subscriber)

    /** Calls [consumer] with the tick count every [intervalSeconds] seconds, until disposed. */
    @JvmStatic
    fun polling(intervalSeconds: Long, consumer: Consumer<Long>): Disposable =
        Flowable.interval(intervalSeconds, intervalSeconds, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer)
}
