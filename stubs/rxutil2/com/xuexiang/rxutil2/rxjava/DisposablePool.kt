// Replacement for RxUtil2: only the members this app calls; built on RxJava 2.
package com.xuexiang.rxutil2.rxjava

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Disposables kept under a tag, so that all of one tag can be disposed together. */
class DisposablePool private constructor() {

    private val pool = HashMap<String, CompositeDisposable>()

    fun add(disposable: Disposable, tagName: String) {
        synchronized(pool) {
            pool.getOrPut(tagName) { CompositeDisposable() }.add(disposable)
        }
    }

    /** Disposes everything added under [tagName] and forgets the tag. */
    fun remove(tagName: String) {
        val removed = synchronized(pool) { pool.remove(tagName) }
        removed?.dispose()
    }

    companion object {
        private val instance = DisposablePool()

        @JvmStatic
        fun get(): DisposablePool = instance
    }
}
