/*
 * Keeps the latest combined trending/index snapshot in memory and reads three feature flags
 * through FeatureFlagManagerV2. Every cache read and write runs under one Mutex, so an item
 * update's read, find, replace and store steps cannot interleave with another update or with
 * setCachedTrendingData. Updates copy the list and the data class rather than mutating the stored
 * snapshot, so a snapshot already returned by getCachedTrendingData keeps its old contents.
 */
package org.pelnenex.android.activity.home.trending.repository

import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.home.trending.domain.IndexDomainV2
import org.pelnenex.android.activity.home.trending.domain.TrendingDomain
import org.pelnenex.android.activity.home.trending.domain.TrendingIndexCombinedDomain

class TrendingIndexRepositoryImpl @Inject constructor(
    private val featureFlagManager: FeatureFlagManagerV2
) : TrendingIndexRepository {

    companion object {
        private const val TRENDING_CAROUSEL_WITH_SUMMARIES = "GROWTH-3985-repalce-trending-carousel-with-summaries"
        private const val TRENDING_FILTER = "GROWTH-3823-switch-on-trending-filter"
        private const val LOGOS_FOR_TRENDING_CAROUSEL_ON_HOME_PAGE_ENABLED =
            "CORE1-6846-is_logos_for_trending_carousel_on_home_page_enabled"
    }

    /**
     * Null until setCachedTrendingData runs; while null, both updates return -1 and the socket
     * symbol getters return an empty list or null.
     */
    private var cachedTrendingData: TrendingIndexCombinedDomain? = null
    private val mutex = Mutex()

    /**
     * Each flag getter calls refreshFeatureFlag on every invocation and does not take the mutex.
     */
    override suspend fun isTrendingCarouselSummariesEnabled(): Boolean {
        return featureFlagManager.refreshFeatureFlag(TRENDING_CAROUSEL_WITH_SUMMARIES)
    }

    override suspend fun getCachedTrendingData(): TrendingIndexCombinedDomain? {
        return mutex.withLock {
            cachedTrendingData
        }
    }

    override suspend fun getTrendingSocketSymbols(): List<String> {
        return mutex.withLock {
            cachedTrendingData?.trendingSocketList ?: emptyList()
        }
    }

    override suspend fun isTrendingFilterEnabled(): Boolean {
        return featureFlagManager.refreshFeatureFlag(TRENDING_FILTER)
    }

    /**
     * Matches on symbolDomain.symbol and replaces only the first hit; with cached symbols [A, B,
     * C], an update for B replaces position 1 and returns 1, while an update for D leaves the
     * cache unchanged and returns -1.
     */
    override suspend fun updateTrendingItem(updatedTrending: TrendingDomain): Int {
        return mutex.withLock {
            val currentData = cachedTrendingData
            if (currentData != null) {
                val trendingList = currentData.trendingDomain.toMutableList()
                val index = trendingList.indexOfFirst {
                    it.symbolDomain.symbol == updatedTrending.symbolDomain.symbol
                }
                if (index != -1) {
                    trendingList[index] = updatedTrending
                    cachedTrendingData = currentData.copy(trendingDomain = trendingList)
                    index
                } else {
                    -1
                }
            } else {
                -1
            }
        }
    }

    /**
     * Unlike getTrendingSocketSymbols, this gives null rather than an empty list when nothing is
     * cached.
     */
    override suspend fun getIndexSocketSymbols(): List<String>? {
        return mutex.withLock {
            cachedTrendingData?.indexSocketList
        }
    }

    /**
     * The same find and replace as updateTrendingItem, applied to indexDomain.
     */
    override suspend fun updateIndexItem(updatedIndex: IndexDomainV2): Int {
        return mutex.withLock {
            val currentData = cachedTrendingData
            if (currentData != null) {
                val indexList =currentData.indexDomain.toMutableList()
                val index = indexList.indexOfFirst {
                    it.symbolDomain.symbol == updatedIndex.symbolDomain.symbol
                }
                if (index != -1) {
                    indexList[index] = updatedIndex
                    cachedTrendingData = currentData.copy(indexDomain = indexList)
                    index
                } else {
                    -1
                }
            } else {
                -1
            }
        }
    }

    override suspend fun isLogosForTrendingCarouselEnabled(): Boolean {
        return featureFlagManager.refreshFeatureFlag(LOGOS_FOR_TRENDING_CAROUSEL_ON_HOME_PAGE_ENABLED)
    }

    /**
     * Replaces the whole snapshot, so earlier per-item updates are dropped.
     */
    override suspend fun setCachedTrendingData(trendingIndexCombined: TrendingIndexCombinedDomain) {
        mutex.withLock {
            cachedTrendingData = trendingIndexCombined
        }
    }
}
