/*
 * A ViewBinding property for activities that uses the activity itself as its lifecycle owner. The
 * binding is built from the root view passed to setContentView.
 */
package com.zx.station.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

public class ActivityViewBindingProperty<A : ComponentActivity, V : ViewBinding>(viewBinder: (A) -> V) :
    LifecycleViewBindingProperty<A, V>(viewBinder) {
    override fun getLifecycleOwner(thisRef: A): LifecycleOwner {
        return thisRef
    }
}

/**
 * The view set with setContentView.
 */
fun findRootView(activity: Activity): View =
    activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

fun <A : ComponentActivity, V : ViewBinding> A.viewBindingActivity(viewBinder: (View) -> V): ViewBindingProperty<A, V> =
    ActivityViewBindingProperty { activity: A -> viewBinder(findRootView(activity)) }

/**
 * Same as viewBindingActivity under a shorter name.
 */
fun <A : ComponentActivity, V : ViewBinding> A.viewBinding(viewBinder: (View) -> V): ViewBindingProperty<A, V> =
    viewBindingActivity(viewBinder)
