/*
 * Returns a fixed list of seven ranking-based market types in display order.
 */
package org.pelnenex.android.activity.market.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.market.model.MarketType
import org.pelnenex.android.activity.ranking.model.RankingType

class MarketUseCaseImpl @Inject constructor() : MarketUseCase {
    /**
     * The result does not depend on initialMarketType: null or any other value yields the same
     * seven entries, starting with trending.
     */
    override suspend fun getMarketTypes(initialMarketType: MarketType?): List<MarketType> {
        return listOf(
            MarketType.Ranking(RankingType.TRENDING_V2),
            MarketType.Ranking(RankingType.MOST_ACTIVE_V2),
            MarketType.Ranking(RankingType.TOP_WATCHED_V2),
            MarketType.Ranking(RankingType.MOST_BULLISH),
            MarketType.Ranking(RankingType.MOST_BEARISH),
            MarketType.Ranking(RankingType.TOP_GAINERS_V2),
            MarketType.Ranking(RankingType.TOP_LOSERS_V2),
        )
    }
}
