/*
 * Reads and sets a DslAdapter's status as an integer code, so callers can switch between content,
 * error and loading views and test which one is shown.
 */
package com.zx.station.ext

import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.adapterStatus

// Adapter status values: 0 = content, 1 = error, 2 = loading
fun DslAdapter.showLoading() = setAdapterStatus(2)


fun DslAdapter.isLoading(): Boolean {
    return this.adapterStatus() == 2
}

fun DslAdapter.isError(): Boolean {
    return this.adapterStatus() == 1
}

/**
 * True for both loading and error, that is any status other than 0.
 */
fun DslAdapter.isNotContent(): Boolean {
    return this.adapterStatus() != 0
}

fun DslAdapter.showError() = setAdapterStatus(1)

fun DslAdapter.showContent() = setAdapterStatus(0)
