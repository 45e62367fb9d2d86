// Replacement for RxUtil2: only the members this app calls; built on RxJava 2.
package com.xuexiang.rxutil2.exception

/** An error delivered to a BaseSubscriber, wrapping what the stream threw. */
class RxException(cause: Throwable) : Exception(cause.message, cause)
