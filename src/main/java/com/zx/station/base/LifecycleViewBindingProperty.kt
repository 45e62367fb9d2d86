/*
 * Gives a read-only delegated property that builds a view binding from its owner on first read and
 * caches it for later reads. Subclasses supply the lifecycle owner through getLifecycleOwner, and
 * the cache lives only while that lifecycle is alive. An observer posted to the main looper clears
 * the cache after destruction, so the next read binds again.
 */
package com.zx.station.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * Binds on first read and drops the binding when the owner's lifecycle is destroyed.
 */
abstract class LifecycleViewBindingProperty<R : Any, V : ViewBinding>(
    private val viewBinder: (R) -> V
) : ViewBindingProperty<R, V> {

    /**
     * Null until the first read while the owner is alive, and null again once clear runs.
     */
    private var viewBinding: V? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    override fun getValue(thisRef: R, property: KProperty<*>): V {
        // A cached binding is returned without binding again or adding another observer.
        viewBinding?.let { return it }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val binding = viewBinder(thisRef)
        // On an already destroyed owner the binding is returned but not cached or observed, so
        // each such read binds anew.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // Each time a binding is cached, another observer is added.
            lifecycle.addObserver(ClearOnDestroyObserver(this))
            viewBinding = binding
        }
        return binding
    }

    override fun clear() {
        viewBinding = null
    }

    private class ClearOnDestroyObserver(private val property: LifecycleViewBindingProperty<*, *>) : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
            // Cleared after the destroy callbacks, which may still read the binding.
            Handler(Looper.getMainLooper()).post { property.clear() }
        }
    }
}
