package com.zx.station.bean

enum class PgyResult {
    /**
     * PROCESSING counts as neither success nor failure and may still change later.
     */
    SUCCESS, FAIL, PROCESSING //成功, 失败, 进行中
}
