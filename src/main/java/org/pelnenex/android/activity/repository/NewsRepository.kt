/*
 * Passes a news request for a list of symbols, a collapse flag and an optional limit unchanged to
 * NewsApi.fetchStockArticles.
 */
package org.pelnenex.android.activity.repository

import org.pelnenex.android.activity.network.api.NewsApi

@Deprecated("This will be removed when all the endpoints are migrated to Retrofit")
class NewsRepository {

    suspend fun getNews(
        symbols: ArrayList<String>,
        collapse: Boolean,
        limit: String?
    ) = NewsApi.fetchStockArticles(
        symbols,
        collapse,
        limit
    )
}
