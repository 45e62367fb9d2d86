/*
 * Sealed root of query outcomes, so a when over its subclasses can be exhaustive without an else
 * branch.
 */
package com.zx.station.bean

sealed class QueryState
