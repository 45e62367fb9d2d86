/*
 * Defines the two spans a query can cover: month or year.
 */
package com.zx.station.base

/**
 * 查询范围
 */
enum class QueryRange {
    MONTH,
    YEAR
}
