/*
 * Covers three feature flag checks, a cached combined trending/index snapshot with its socket
 * symbol lists, and per-item replacement within that snapshot.
 */
package org.pelnenex.android.activity.home.trending.repository

import org.pelnenex.android.activity.home.trending.domain.IndexDomainV2
import org.pelnenex.android.activity.home.trending.domain.TrendingDomain
import org.pelnenex.android.activity.home.trending.domain.TrendingIndexCombinedDomain

interface TrendingIndexRepository {
    suspend fun isTrendingCarouselSummariesEnabled(): Boolean

    suspend fun getCachedTrendingData(): TrendingIndexCombinedDomain?

    suspend fun getTrendingSocketSymbols(): List<String>

    suspend fun isTrendingFilterEnabled(): Boolean

    /**
     * The implementation returns the replaced position, or -1 when nothing is cached or no symbol
     * matches.
     */
    suspend fun updateTrendingItem(updatedTrending: TrendingDomain): Int

    suspend fun getIndexSocketSymbols(): List<String>?

    suspend fun updateIndexItem(updatedIndex: IndexDomainV2): Int

    suspend fun isLogosForTrendingCarouselEnabled(): Boolean

    suspend fun setCachedTrendingData(trendingIndexCombined: TrendingIndexCombinedDomain)
}
