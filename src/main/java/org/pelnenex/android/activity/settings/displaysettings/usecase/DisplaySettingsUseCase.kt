/*
 * Declares the suspend operations the display-settings screen uses to read and write single
 * boolean preferences and to build its list of theme choices. Every member suspends, so callers
 * must invoke them from a coroutine.
 */
package org.pelnenex.android.activity.settings.displaysettings.usecase

import org.pelnenex.android.activity.settings.displaysettings.model.DisplaySettingsUIState

interface DisplaySettingsUseCase {
    suspend fun getDisplaySettings(): Boolean
    suspend fun getDisplayPreferences(): Boolean
    suspend fun setShowCashtags(show: Boolean)
    suspend fun setShowTrending(show: Boolean)
    suspend fun getThemeSetting(): Boolean
    suspend fun setShowImages(show: Boolean)
    suspend fun getFontSizeSetting(): Boolean
    suspend fun getLayoutSetting(): Boolean
    suspend fun getTimestampSetting(): Boolean
    suspend fun getMediaSetting(): Boolean
    suspend fun setShowLinkPreviews(show: Boolean)
    suspend fun getLocaleSetting(): Boolean
    /**
     * Returns the theme options together with the theme mode that is currently chosen.
     */
    suspend fun getDisplaySettingsList(): DisplaySettingsUIState.DisplaySettingsUIData
    suspend fun isCryptotwitsEnabled(): Boolean
}
