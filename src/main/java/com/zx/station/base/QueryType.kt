/*
 * Defines the two query kinds: TAIL_NUMBER or ODD_NUMBER.
 */
package com.zx.station.base

/**
 * 查询类型
 */
enum class QueryType {
    TAIL_NUMBER,
    ODD_NUMBER
}
