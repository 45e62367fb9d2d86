package com.zx.station.bean

/**
 * 请求发送成功
 */
object SendSuccess:SendState()
