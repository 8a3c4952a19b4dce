package org.pelnenex.android.activity.ranking.mapper

import org.pelnenex.android.activity.market.model.TrendingDTOV2
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

interface RankingMapper {
    suspend fun mapSymbolQuote(
        position: Int,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO
    ): Any

    /**
     * rankings is mutable, so an implementation may change the caller's list.
     */
    suspend fun filterByGating(
        rankings: MutableList<TrendingDTOV2.Data.Symbol>,
        shouldGateMarketLists: Boolean,
        shouldGateMarketListsForNSE: Boolean,
        rankGating: Int
    ): List<Any>

    /**
     * The quote map is nullable; implementations must handle null as well as missing symbols.
     */
    suspend fun mapTrendingPage(
        trendingDTOV2: TrendingDTOV2,
        pageNum: Int,
        limit: Int,
        symbolQuoteV2PriceMap: Map<String, SymbolQuoteV2PriceDTO>?
    ): List<Any>
}
