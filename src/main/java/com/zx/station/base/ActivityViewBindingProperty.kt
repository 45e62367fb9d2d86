package com.zx.station.base

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Binding lifetime follows the activity itself, since the activity is its own LifecycleOwner.
 */
public class ActivityViewBindingProperty<A : ComponentActivity, V : ViewBinding>(viewBinder: (A) -> V) :
    LifecycleViewBindingProperty<A, V>(viewBinder) {
    override fun getLifecycleOwner(thisRef: A): LifecycleOwner {
        return thisRef
    }
}
