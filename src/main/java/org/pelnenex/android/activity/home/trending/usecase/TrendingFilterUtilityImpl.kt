/*
 * Picks which trending filter to show first. The repository's enabled flag is checked before
 * anything else, and ALL is returned when it is off, without reading the theme or the preferences.
 * Otherwise the saved value is looked up using the system dark-mode state. A missing value falls
 * back by theme and then by locale experience. A stored string is turned into the enum, and a
 * string that does not parse falls back by theme alone.
 */
package org.pelnenex.android.activity.home.trending.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.home.trending.repository.TrendingIndexRepository
import org.pelnenex.android.activity.home.trending.repository.TrendingPreferencesRepository
import org.pelnenex.android.activity.managers.Experience
import org.pelnenex.android.activity.managers.LocaleManagerUtils
import org.pelnenex.android.activity.theme.ThemeManager
import timber.log.Timber

class TrendingFilterUtilityImpl @Inject constructor(
    private val trendingPreferencesRepository: TrendingPreferencesRepository,
    private val localeUtility: LocaleManagerUtils,
    private val themeManager: ThemeManager,
    private val trendingIndexRepository: TrendingIndexRepository
) : TrendingFilterUtility {

    override suspend fun getSavedFilterOption(): FilterOption {
        // Check if trending filter is enabled
        Timber.tag("TrendingFilterUtility").d("isTrendingFilterEnabled = ${trendingIndexRepository.isTrendingFilterEnabled()}")
        val isFilterEnabled = trendingIndexRepository.isTrendingFilterEnabled()
        if (!isFilterEnabled) {
            return FilterOption.ALL // Return all when filter is disabled
        }
        
        // Get saved filter from repository
        val isDarkMode = themeManager.isSystemDarkMode()
        // The dark-mode flag is passed to the lookup, so the stored choice can differ between the
        // system's light and dark themes.
        val savedFilter = trendingPreferencesRepository.getFilterOption(isDarkMode)

        if (savedFilter == null) {
            // No saved filter: CRYPTO for dark mode, EQUITIES for the India experience, otherwise ALL
            return if (isDarkMode) FilterOption.CRYPTO else {
                when (localeUtility.getExperience()) {
                    Experience.India -> FilterOption.EQUITIES
                    else -> FilterOption.ALL
                }
            }
        }

        // Saved filter exists - convert string to enum
        return try {
            // valueOf needs an exact, case-sensitive constant name, so "CRYPTO" gives CRYPTO while
            // "crypto" throws IllegalArgumentException, which the catch below handles.
            FilterOption.valueOf(savedFilter)
        } catch (e: Exception) {
            Timber.tag("TrendingFilterUtility").e(e)
            // This fallback does not check the experience, so an India user in light mode gets ALL
            // here rather than the EQUITIES they would get when nothing is saved.
            if (isDarkMode) FilterOption.CRYPTO else FilterOption.ALL
        }
    }

    companion object
}
