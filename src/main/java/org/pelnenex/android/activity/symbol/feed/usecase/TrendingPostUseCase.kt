package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.model.v2.PreferenceV2
import org.pelnenex.android.activity.model.v2.PreferencesResponseV2
import org.pelnenex.android.activity.symbol.feed.model.SelectedFilters

/**
 * Tokens read by toSelectedFilters are the same ones updateFilterPreference writes back through
 * the feed filter builder.
 */
interface TrendingPostUseCase {
    /**
     * Converts a list of preference filter strings into [SelectedFilters].
     * Unrecognised tokens are ignored.
     */
    fun toSelectedFilters(remoteFilters: List<String>?): SelectedFilters

    /**
     * Returns the number of active filters in [selectedFilters].
     */
    fun countActiveFilters(selectedFilters: SelectedFilters): Int

    /**
     * The result is untyped, so callers must type-check it before use.
     */
    suspend fun loadTrendingPosts(): Boolean

    suspend fun loadTrendingStream(): Boolean

    /**
     * Fetches the user's feed filter preference.
     */
    suspend fun fetchFilterPreference(): UIState

    /**
     * Saves [selectedFilters] as the user's feed filter preference.
     */
    suspend fun updateFilterPreference(selectedFilters: SelectedFilters): UIState
}
