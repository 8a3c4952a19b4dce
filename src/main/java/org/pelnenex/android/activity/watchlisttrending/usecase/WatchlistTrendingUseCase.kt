/*
 * Suspending contract for the home banner ad: whether it is enabled, and its configuration or
 * null.
 */
package org.pelnenex.android.activity.watchlisttrending.usecase

import org.pelnenex.android.activity.symbol.feed.model.GAMAdDomain

interface WatchlistTrendingUseCase {

    suspend fun isHomeBannerGAMAdEnabled(): Boolean

    suspend fun getHomeBannerGAMAd(): GAMAdDomain?

}
