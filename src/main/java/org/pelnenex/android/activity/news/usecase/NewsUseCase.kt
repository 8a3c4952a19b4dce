/*
 * Contract for loading news articles filtered by ranking type and region, crypto, index by region,
 * watchlist, source, single symbol, or a page after a given article. Each call suspends and
 * reports its outcome as a UIState.
 */
package org.pelnenex.android.activity.news.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.ranking.model.RankingType

interface NewsUseCase {
    suspend fun fetchArticlesByRegionAndRankingType(region: String, type: RankingType): UIState

    suspend fun fetchCryptoArticles(): UIState

    suspend fun fetchIndexArticlesBasedOnRegion(region: String): UIState

    suspend fun fetchWatchlistStockNews(): UIState

    suspend fun fetchArticlesBySource(source: String): UIState

    suspend fun fetchArticlesForSymbol(symbol: String): UIState

    /**
     * The source filter defaults to null, so callers can omit it.
     */
    suspend fun fetchStockArticles(
        symbols: List<String>?,
        collapse: Boolean,
        limit: String?,
        source: String? = null
    ): UIState

    /**
     * lastArticleSID marks where the next page starts, and it may be null.
     */
    suspend fun fetchArticlesAfter(lastArticleSID: String?, limit: Int): UIState
}
