/*
 * Adds chainable setters to LiveData that take lambdas. The Property variants change the current
 * value in place and then set the same object again so observers are notified.
 */
package com.zx.station.base

import androidx.lifecycle.LiveData

@Deprecated("别用了")
open class BaseLiveData<T> : LiveData<T> {

    constructor(value: T) : super(value) {

    }

    constructor() : super() {

    }

    /**
     * Like LiveData.setValue, this must be called on the main thread.
     */
    fun setValue(setDataFun: () -> T): BaseLiveData<T> {
        setValue(setDataFun())
        return this
    }

    /**
     * When the value is null, nothing runs and observers are not notified.
     */
    fun setValueProperty(setDataFun: (T) -> Unit): BaseLiveData<T> {
        value?.let {
            setValue(setData(it, setDataFun))
        }
        return this
    }

    fun postValue(postValueFun: () -> T): BaseLiveData<T> {
        postValue(postValueFun())
        return this
    }

    /**
     * The lambda changes the object on the calling thread now; only the dispatch to observers is
     * posted to the main thread.
     */
    fun postValueProperty(postValueFun: (T) -> Unit): BaseLiveData<T> {
        value?.let {
            postValue(setData(it, postValueFun))
        }
        return this
    }

    private fun setData(
        t: T,
        valueFun: (T) -> Unit
    ): T {
        valueFun(t)
        return t
    }
}
