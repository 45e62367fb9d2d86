package com.zx.station.bean

/**
 * 发送状态改变通知
 */
sealed class SendState
