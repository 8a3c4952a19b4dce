package org.pelnenex.android.activity.news.usecase

import org.pelnenex.android.activity.ranking.model.RankingType

interface NewsUseCase {
    /**
     * Results are typed Any and posted to LiveData unchanged, so observers must check the concrete
     * type they receive.
     */
    suspend fun fetchArticlesByRegionAndRankingType(region: String, type: RankingType): Any

    suspend fun fetchCryptoArticles(): Any

    suspend fun fetchIndexArticlesBasedOnRegion(region: String): Any

    suspend fun fetchWatchlistStockNews(): Any

    suspend fun fetchArticlesBySource(source: String): Any

    suspend fun fetchArticlesForSymbol(symbol: String): Any

    suspend fun fetchStockArticles(
        symbols: List<String>,
        collapse: Boolean,
        limit: String,
        source: String? = null
    ): Any

    suspend fun fetchArticlesAfter(lastArticleSID: String, limit: Int): Any
}
