/*
 * Typed get and set helpers over a private SharedPreferences file named "mmkv", shared through one
 * lazily made instance. Writes use apply, which updates memory at once and saves to disk in the
 * background.
 */
package util

import android.content.Context
import android.content.SharedPreferences
import constants.ConstantsCommon
import util.extended.application

/**
 * The app's key-value store, kept in the application's SharedPreferences.
 */
class MMKVUtil private constructor() {
    /**
     * Looked up again on every access, not kept in a field.
     */
    private val prefs: SharedPreferences
        get() = application.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    /**
     * The token is saved under ConstantsCommon.token; it is empty until one is stored.
     */
    val token: String
        get() = getString(ConstantsCommon.token, "")

    fun getString(key: String, defaultValue: String = ""): String = prefs.getString(key, defaultValue) ?: defaultValue

    fun setString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getInt(key: String, defaultValue: Int = 0): Int = prefs.getInt(key, defaultValue)

    fun setInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()

    /**
     * True only the first time it is asked for [key].
     */
    fun first(key: String): Boolean {
        // An unset key reads as true; the write then makes every later call false, so only the
        // first call returns true.
        val first = getBoolean(key, true)
        if (first) setBoolean(key, false)
        return first
    }

    companion object {
        private val INSTANCE by lazy { MMKVUtil() }

        @JvmStatic
        fun instance(): MMKVUtil = INSTANCE
    }
}
