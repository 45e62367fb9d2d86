// Replacement for RxUtil2: only the members this app calls; built on RxJava 2.
package com.xuexiang.rxutil2.subsciber

import com.xuexiang.rxutil2.exception.RxException
import io.reactivex.subscribers.ResourceSubscriber

/**
 * A Flowable subscriber that hands each item to onSuccess and any error, wrapped, to onError.
 * onSuccess comes in two forms, the item non-null or nullable, so that a subclass may override
 * either (the app does both, as it could against a Java class); the non-null form passes the item
 * on to the nullable one unless overridden.
 */
abstract class BaseSubscriber<T : Any> : ResourceSubscriber<T>() {

    open fun onSuccess(t: T) {
        onSuccess(t as T?)
    }

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("onSuccessOrNull")
    open fun onSuccess(t: T?) {
    }

    abstract fun onError(e: RxException?)

    override fun onNext(t: T) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        onError((e as? RxException ?: RxException(e)) as RxException?)
    }

    override fun onComplete() {
    }
}
