/*
 * Declares ranking data calls: a pagination-stop switch, a rank gate value, and a page fetch that
 * can yield null.
 */
package org.pelnenex.android.activity.ranking.repository

import org.pelnenex.android.activity.market.model.TrendingDTOV2

interface RankingsRepositoryV2 {
    suspend fun isPaginationStopEnabled(): Boolean
    suspend fun getRankGateValue(): Int
    suspend fun fetchRankings(type: String, regions: String, filterType: String, limit: Int, pageNum: Int): TrendingDTOV2?
}
