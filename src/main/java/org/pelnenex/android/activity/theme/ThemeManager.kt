/*
 * Declares theme operations: getting, setting and defaulting an integer mode, applying or toggling
 * it, and querying dark, crypto and UI mode.
 */
package org.pelnenex.android.activity.theme

/**
 * Manages the app's display theme mode.
 */
interface ThemeManager {
    fun getThemeMode(): Int
    fun setThemeMode(mode: Int)
    fun getDefaultThemeMode(): Int
    fun applyTheme()
    fun toggleTheme()
    fun isSystemDarkMode(): Boolean
    fun isCryptoMode(): Boolean
    fun uiMode(): Int

    companion object
}
