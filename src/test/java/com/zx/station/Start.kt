package com.zx.station

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * README's start command: starts the app as Android does, against the backend stand-in, and prints
 * the screen it lands on. Left out of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        // Asserts nothing: it prints the screen reached, whichever it is.
        val activity = AppHarness.launch()
        println()
        println(AppHarness.screen(activity))
        println()
    }
}
