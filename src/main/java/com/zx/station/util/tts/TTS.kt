/*
 * Contract for text-to-speech output: play speaks the given text, stop halts it.
 */
package com.zx.station.util.tts

interface TTS {
    /**
     * 播放
     */
    fun play(playText: String)

    /**
     * 停止播放
     */
    fun stop()
}
