/*
 * Stateless callback that passes a region-and-filter value straight to TrendingManager.load as
 * region, optionFilterName and geminiAdEnabledOnExplore, in that order.
 */
package org.pelnenex.android.activity.ui.fragment.Discover

import org.pelnenex.android.activity.home.trending.model.LegacyTrendingRegionAndFF
import org.pelnenex.android.activity.managers.TrendingManager

/**
 * As an object, one shared instance serves every caller.
 */
internal object TrendingRegionObserver : (LegacyTrendingRegionAndFF) -> Unit {
    override fun invoke(trendingRegionAndFF: LegacyTrendingRegionAndFF) {
        TrendingManager
            .load(
                trendingRegionAndFF.region,
                trendingRegionAndFF.optionFilterName,
                trendingRegionAndFF.geminiAdEnabledOnExplore
            )
    }
}
