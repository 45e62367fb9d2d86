/*
 * Failed QueryState outcome carrying an error message; data class equality compares that text.
 */
package com.zx.station.bean

data class QueryError(val error: String) : QueryState()
