/*
 * Sealed base for LoadSuccess and LoadError, so a when over it can be exhaustive.
 */
package com.zx.station.bean

sealed class LoadState
