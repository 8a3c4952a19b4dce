/*
 * Declares the GET articles call. Retrofit repeats the symbols parameter once per list entry and
 * sends collapse and limit as query strings.
 */
package org.pelnenex.android.activity.symbol.root.news.service

import org.pelnenex.android.activity.model.news.NewsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SymbolNewsService {

    @GET("articles")
    suspend fun getStockArticles(
        @Query("symbols") symbols: List<String>,
        @Query("collapse") collapse: Boolean,
        @Query("limit") limit: String
    ): NewsResponse

}
