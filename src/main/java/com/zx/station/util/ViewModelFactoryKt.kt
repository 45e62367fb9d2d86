/*
 * A single shared factory; its cache lives in the companion object.
 */
@file:JvmName("ViewModelFactoryKt")

package com.zx.station.util

val viewModelFactory = ViewModelFactory()
