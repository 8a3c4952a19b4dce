package org.pelnenex.android.activity.ranking.usecase

import org.pelnenex.android.activity.entitlements.analytics.EntitlementsAnalyticsLocation
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.ranking.model.RankingType
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

/**
 * Results are typed as Any, so callers must check the concrete type each call returns.
 */
interface RankingUseCase {
    suspend fun getRankingData(): Any
    suspend fun getRankingItemAt(
        position: Int,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?
    ): Any

    suspend fun fetchRanking(
        type: String,
        pageNum: Int,
        limit: Int,
        filterOption: FilterOption
    ): Any

    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    fun getAnalyticsLocation(rankingType: RankingType): EntitlementsAnalyticsLocation
}
