// Plain stand-in for AndroidAutoSize: lets the app's code run; screens keep Android's own density.
package me.jessyan.autosize

/** Holds the settings the app makes; nothing adapts to them here. */
class AutoSizeConfig private constructor() {

    private var fontScale = 0f

    fun setPrivateFontScale(scale: Float): AutoSizeConfig = apply { fontScale = scale }

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}
