/*
 * Declares the suspending ranking operations: loading market lists, paging rankings by type with
 * an optional filter, mapping a quote to a row update, and resolving an analytics location.
 */
package org.pelnenex.android.activity.ranking.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.entitlements.analytics.EntitlementsAnalyticsLocation
import org.pelnenex.android.activity.home.trending.domain.FilterOption
import org.pelnenex.android.activity.market.model.RankingPriceSocketUpdate
import org.pelnenex.android.activity.ranking.model.RankingType
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

/**
 * Rankings come back as UI states; socket quotes as price updates for one row.
 */
interface RankingUseCase {
    suspend fun getMarketLists(): Boolean
    /**
     * The position is passed through so the resulting update targets one row.
     */
    suspend fun mapSymbolQuote(
        position: Int,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO
    ): RankingPriceSocketUpdate

    suspend fun getRankings(
        type: String,
        pageNum: Int,
        limit: Int,
        filterOption: FilterOption?
    ): UIState

    /**
     * The result is nullable, so a ranking type may have no analytics location.
     */
    fun getAnalyticsLocation(rankingType: RankingType): EntitlementsAnalyticsLocation?
}
