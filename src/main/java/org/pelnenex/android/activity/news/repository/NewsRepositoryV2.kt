package org.pelnenex.android.activity.news.repository

import retrofit2.Response

interface NewsRepositoryV2 {
    /**
     * These defaults let callers omit both parameters; overriding implementations inherit them and
     * cannot redeclare them.
     */
    suspend fun getStockArticlesV2(
        symbols: List<String>,
        collapse: Boolean,
        limit: String?,
        sourceName: String? = null,
        lastArticleSID: String? = null
    ): Response<PelneNexResponseDataWrapper<List<NewsCollapsedArticle>?>>

    suspend fun isNewsInSymbolStreamEnabled(): Boolean
    suspend fun isNewsEndpointUpdateEnabled(): Boolean

    /**
     * Older fetch without a source filter or cursor, returning PelneNexResponse.
     */
    suspend fun getStockArticles(
        symbols: List<String>,
        collapse: Boolean,
        limit: String?
    ): Response<PelneNexResponse<List<PelnenexArticleNew>?>>
}
