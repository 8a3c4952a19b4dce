/*
 * Defines the suspend conversions for ranking data. One turns a socket price quote into a
 * RankingPriceSocketUpdate for a list position, and another turns RanksV2 rows into RankUI using
 * the gating flags. mapTrendingPage turns a TrendingDTOV2 page and an optional quote map into
 * RanksV2.
 */
package org.pelnenex.android.activity.ranking.mapper

import org.pelnenex.android.activity.market.model.RankingPriceSocketUpdate
import org.pelnenex.android.activity.market.model.TrendingDTOV2
import org.pelnenex.android.activity.ranking.model.RankUI
import org.pelnenex.android.activity.ranking.model.RanksV2
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface RankingMapper {
    /**
     * The position ties the price update to one row of the displayed list.
     */
    suspend fun processSocketUpdate(
        position: Int,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO
    ): RankingPriceSocketUpdate

    /**
     * Gating is applied from rankGating on, when the market lists are gated for the user.
     */
    suspend fun translateRanksToUI(
        rankings: List<RanksV2>?,
        shouldGateMarketLists: Boolean,
        shouldGateMarketListsForNSE: Boolean,
        rankGating: Int
    ): List<RankUI>?

    suspend fun mapTrendingPage(
        trendingDTOV2: TrendingDTOV2,
        pageNum: Int,
        limit: Int,
        symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO>?
    ): List<RanksV2>?
}
