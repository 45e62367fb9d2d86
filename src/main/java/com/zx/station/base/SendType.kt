package com.zx.station.base

/**
 * 发送类型
 */
enum class SendType {
    SMS, //短信
    VOICE, //语音
    SMS_PLUS_VOICE, //短信+语音
    /**
     * Voice is tried first, with SMS used only if voice fails.
     */
    VOICE_FAIL_PLUS_SMS //语音失败+短信
}
