/*
 * Declares the news data contract: a V2 article query with optional filters, the older query, and
 * two suspend feature-flag checks.
 */
package org.pelnenex.android.activity.news.repository

import org.pelnenex.android.activity.model.news.NewsResponse
import org.pelnenex.android.activity.news.dto.NewsResponseV2

interface NewsRepositoryV2 {
    /**
     * sourceName and lastArticleSID default to null, so callers may omit the source filter and
     * paging cursor.
     */
    suspend fun getStockArticlesV2(
        symbols: List<String>?,
        collapse: Boolean,
        limit: String?,
        sourceName: String? = null,
        lastArticleSID: String? = null
    ): NewsResponseV2?

    suspend fun isNewsInSymbolStreamEnabled(): Boolean
    suspend fun isNewsEndpointUpdateEnabled(): Boolean

    /**
     * Older fetch without a source filter or cursor, returning NewsResponse.
     */
    suspend fun getStockArticles(
        symbols: List<String>,
        collapse: Boolean,
        limit: String?
    ): NewsResponse?
}
