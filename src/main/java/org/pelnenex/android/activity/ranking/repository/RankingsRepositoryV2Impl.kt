/*
 * Implements ranking data access by delegating page fetches to a trending service and two ranking
 * settings to a feature-flag manager.
 */
package org.pelnenex.android.activity.ranking.repository

import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.market.model.TrendingDTOV2
import org.pelnenex.android.activity.market.service.TrendingServiceV2

class RankingsRepositoryV2Impl @Inject constructor(
    private val trendingService: TrendingServiceV2,
    private val featureFlagManager: FeatureFlagManagerV2
) : RankingsRepositoryV2 {

    /**
     * Returns the result of refreshing the stop-pagination flag on every call.
     */
    override suspend fun isPaginationStopEnabled(): Boolean =
        featureFlagManager.refreshFeatureFlag(FF_STOP_PAGINATION)

    /**
     * Falls back to DEFAULT_RANK_GATE (10) when the flag returns null, then converts the result
     * with toInt.
     */
    override suspend fun getRankGateValue(): Int =
        (featureFlagManager.getFeatureFlagValue(FF_RANK_GATE_VALUE) ?: DEFAULT_RANK_GATE).toInt()

    // The fourth service parameter is left at its default value.
    override suspend fun fetchRankings(
        type: String, regions: String, filterType: String, limit: Int, pageNum: Int
    ): TrendingDTOV2? = trendingService.getTrending(type, regions, filterType, pageNum = pageNum, limit = limit)

    companion object {
        private const val FF_STOP_PAGINATION = "GROWTH-1677-stop-pagination-at-10-items-in-new-rankings"
        private const val FF_RANK_GATE_VALUE = "CORE1-6157-rankings-gate-value"
        // Used only when the rank gate flag has no value.
        private const val DEFAULT_RANK_GATE = 10
    }
}
