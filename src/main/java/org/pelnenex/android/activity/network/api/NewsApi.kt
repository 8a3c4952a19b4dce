/*
 * Forwards stock-article queries to NewsApiService on the dedicated news Retrofit instance,
 * passing the symbols, collapse flag and limit straight through.
 */
package org.pelnenex.android.activity.network.api

import org.pelnenex.android.activity.network.NetworkManager
import org.pelnenex.android.activity.news.service.NewsApiService

/** Used to call the news API. */
@Deprecated("")
object NewsApi {
    private val newsApiService: NewsApiService = NetworkManager.getNewsRetrofit().create(NewsApiService::class.java)

    suspend fun fetchStockArticles(symbols: ArrayList<String>?, collapse: Boolean, limit: String?) =
            newsApiService.getStockArticles(symbols, collapse, limit)
}
