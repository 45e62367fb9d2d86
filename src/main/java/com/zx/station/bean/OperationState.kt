/*
 * Sealed base type with no members, so only declared subclasses can exist.
 */
package com.zx.station.bean

sealed class OperationState
