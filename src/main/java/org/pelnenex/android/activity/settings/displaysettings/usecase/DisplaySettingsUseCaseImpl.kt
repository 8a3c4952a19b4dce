/*
 * Implements the display-settings use case. Each boolean getter or setter forwards one call to
 * DisplaySettingsRepository, and the repository call behind a method often differs from the
 * method's own name. getDisplaySettingsList combines the theme mode from ThemeManager with the
 * crypto flag from the repository to build the selectable theme rows. The feature-flag repository
 * is used only by isComposeImageAutoCompleteFFEnabled.
 */
package org.pelnenex.android.activity.settings.displaysettings.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.settings.displaysettings.model.DisplaySettingsDomain
import org.pelnenex.android.activity.settings.displaysettings.model.DisplaySettingsUIState
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.theme.ThemeManager
import org.pelnenex.android.activity.ui.fragment.Settings.repository.DisplaySettingsRepository

class DisplaySettingsUseCaseImpl @Inject constructor(
    private val displaySettingsRepository: DisplaySettingsRepository,
    private val streamMessageFeatureFlagRepository: StreamMessageFeatureFlagRepository,
    private val themeManager: ThemeManager
): DisplaySettingsUseCase {
    /**
     * This returns the same repository value as isCryptotwitsEnabled. setShowCashtags writes the
     * logos-in-posts flag, setShowImages writes sentiment, and setShowLinkPreviews writes polls.
     * The matching getters are getMediaSetting, getDisplayPreferences and getThemeSetting.
     */
    override suspend fun getDisplaySettings() = displaySettingsRepository.isCryptoTwitsEnabled()
    override suspend fun getDisplayPreferences() = displaySettingsRepository.getShowSentimentOnSymbolPages()
    override suspend fun setShowCashtags(show: Boolean) = displaySettingsRepository.setShowLogosInPosts(show)
    override suspend fun setShowTrending(show: Boolean) = displaySettingsRepository.setShowEarningsOnSymbolPages(show)
    override suspend fun getThemeSetting() = displaySettingsRepository.getShowPollsOnSymbolPages()
    override suspend fun setShowImages(show: Boolean) = displaySettingsRepository.setShowSentimentOnSymbolPages(show)
    override suspend fun getFontSizeSetting() =  displaySettingsRepository.getShowEarningsOnSymbolPages()
    override suspend fun getLayoutSetting() = displaySettingsRepository.isSentimentSettingsEnabled()
    override suspend fun getTimestampSetting() = displaySettingsRepository.isSummariesSettingsEnabled()
    override suspend fun getMediaSetting() = displaySettingsRepository.getShowLogosInPosts()
    override suspend fun setShowLinkPreviews(show: Boolean) = displaySettingsRepository.setShowPollsOnSymbolPages(show)
    override suspend fun getLocaleSetting() = displaySettingsRepository.isPollSettingEnabled()
    override suspend fun isCryptotwitsEnabled() = displaySettingsRepository.isCryptoTwitsEnabled()

    override suspend fun getDisplaySettingsList() : DisplaySettingsUIState.DisplaySettingsUIData {
        // The theme mode is read once, so every row's isSelected and currentSelectedTheme agree
        // within a single call.
        val currentMode = themeManager.getDefaultThemeMode()
        // The rows keep a fixed order: auto (0), then light (1), then the optional crypto row (2).
        // A row is selected only when its themeMode equals currentMode. For example, when
        // currentMode is 1, only the light row is selected.
        val settings = mutableListOf<DisplaySettingsDomain>(
            DisplaySettingsDomain(
                themeMode = 0,
                title = R.string.theme_auto,
                subTitle = null,
                isSelected = currentMode == 0
            ),
            DisplaySettingsDomain(
                themeMode = 1,
                title = R.string.theme_light,
                subTitle = null,
                isSelected = currentMode == 1
            ),
        )
        // The crypto row is appended only when the repository reports crypto enabled. If
        // currentMode is 2 and crypto is off, no row is selected, but currentSelectedTheme is
        // still 2.
        val isCryptoEnabled = displaySettingsRepository.isCryptoTwitsEnabled()
        if (isCryptoEnabled) {
            settings.add(
                DisplaySettingsDomain(
                    themeMode = 2,
                    title = R.string.theme_crypto,
                    subTitle = R.string.theme_crypto_detail,
                    isSelected = currentMode == 2
                )
            )
        }
        return DisplaySettingsUIState.DisplaySettingsUIData(
            displaySettings = settings,
            currentSelectedTheme = currentMode
        )
    }

    /**
     * This method is not declared in DisplaySettingsUseCase, so only callers holding the
     * implementation type can reach it. It returns the logos-on-cashtags flag from the
     * message-domain feature flags.
     */
    suspend fun isComposeImageAutoCompleteFFEnabled(): Boolean {
        return streamMessageFeatureFlagRepository.getMessageDomainFF().isLogosOnCashtagsInStreamsEnabled
    }

}
