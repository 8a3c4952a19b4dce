/*
 * Persists a one-way flag for the trending tooltip under a single shared-preferences key.
 * markTooltipShown writes true, isTooltipShown reads it back, and nothing here resets it to false.
 */
package org.pelnenex.android.activity.symbol.root.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper

/**
 * Keeps the tooltip flag in shared preferences.
 */
class TrendingTooltipRepositoryImpl @Inject constructor(
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : TrendingTooltipRepository {

    override suspend fun markTooltipShown() {
        sharedPreferenceHelper.putBoolean(TRENDING_TOOLTIP_SHOWN, true)
    }

    /**
     * Before the first mark, the result is whatever getBoolean returns for an absent key.
     */
    override suspend fun isTooltipShown(): Boolean =
        sharedPreferenceHelper.getBoolean(TRENDING_TOOLTIP_SHOWN)

    companion object {
        // Renaming this key would make the tooltip show again for users who already saw it.
        private const val TRENDING_TOOLTIP_SHOWN = "trending_tooltip_shown"
    }
}
