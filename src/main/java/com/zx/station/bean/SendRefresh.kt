package com.zx.station.bean

/**
 * 发送列表有变化，刷新界面
 */
object SendRefresh:SendState()
