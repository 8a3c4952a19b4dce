/*
 * Sealed tab model that MarketStateAdapter switches over; each subtype carries the type its tab
 * fragment is built from, and fromRankingType is static for Java callers.
 */
package org.pelnenex.android.activity.market.model

import org.pelnenex.android.activity.news.domian.NewsType
import org.pelnenex.android.activity.ranking.model.RankingType

/**
 * Market tabs data types.
 */
sealed class MarketType(private val value: String) {
    companion object {
        @JvmStatic
        fun fromRankingType(rankingType: RankingType): MarketType =
            Ranking(rankingType)
    }
    data class News(val newsType: NewsType) : MarketType("news")
    data class Ranking(val rankingType: RankingType) : MarketType(rankingType.value)
}
