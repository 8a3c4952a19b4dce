/*
 * Declares reads and writes of the current and last pelnenex theme modes, plus the cryptotwits
 * feature check.
 */
package org.pelnenex.android.activity.theme

interface ThemeRepository {
    fun getThemeModeStored(): Int
    suspend fun getThemeMode(): Int
    suspend fun setThemeMode(mode: Int)
    fun getLastPelnenexThemeMode(): Int
    suspend fun setLastPelnenexThemeMode(mode: Int)
    suspend fun isCryptotwitsFeatureEnabled(): Boolean
}
