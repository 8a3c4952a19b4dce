/*
 * Declares suspend conversions from a trending response into domain models, and refreshes of
 * single trending or index items from a live price quote.
 */
package org.pelnenex.android.activity.home.trending.mapper

import org.pelnenex.android.activity.home.customviews.watchlist.model.CombinedPriceSparklineResponse
import org.pelnenex.android.activity.home.trending.domain.IndexDomainV2
import org.pelnenex.android.activity.home.trending.domain.TrendingDomain
import org.pelnenex.android.activity.home.trending.domain.TrendingIndexCombinedDomain
import org.pelnenex.android.activity.home.trending.dto.TrendingSymbolsResponse
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface TrendingIndexMapper {
    /**
     * Returns a nullable String rather than a domain list, so callers must handle null.
     */
    suspend fun toTrendingDomains(trResponse: TrendingSymbolsResponse): String?
    suspend fun toCombinedDomain(
        trResponse: TrendingSymbolsResponse,
        isLiveIndicatorEnabled: Boolean,
        combinedPriceSparklineResponse: CombinedPriceSparklineResponse?,
        isTrendingFilterEnabled: Boolean,
        isLogosForTrendingCarouselOnHomePageEnabled: Boolean
    ): TrendingIndexCombinedDomain

    /**
     * Takes the current item and a quote DTO and returns a TrendingDomain, which fits
     * TrendingIndexRepository.updateTrendingItem.
     */
    suspend fun updateTrendingFromQuote(
        existingDomain: TrendingDomain,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO
    ): TrendingDomain

    /**
     * Index counterpart of updateTrendingFromQuote; its result fits
     * TrendingIndexRepository.updateIndexItem.
     */
    suspend fun updateIndexFromQuote(
        existingDomain: IndexDomainV2,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO
    ): IndexDomainV2
}
