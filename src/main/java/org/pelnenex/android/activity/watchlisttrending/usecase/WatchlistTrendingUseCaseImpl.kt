/*
 * Implements the use case by passing each call straight to the injected AdManager, with no caching
 * or logic of its own.
 */
package org.pelnenex.android.activity.watchlisttrending.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain
import org.pelnenex.android.activity.symbol.feed.usecase.AdManager

class WatchlistTrendingUseCaseImpl @Inject constructor(private val adManager: AdManager) : WatchlistTrendingUseCase {

    override suspend fun isHomeBannerGAMAdEnabled(): Boolean {
        return adManager.clearAds()
    }
    /**
     * A null from the manager is returned unchanged.
     */
    override suspend fun getHomeBannerGAMAd(): GAMAdDomain? = adManager.initAds()
}
