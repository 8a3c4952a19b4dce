/*
 * Retrofit declaration of a suspending GET to the articles endpoint that sends symbols, collapse
 * and limit as query parameters and returns a nullable NewsResponse.
 */
package org.pelnenex.android.activity.news.service

import org.pelnenex.android.activity.model.news.NewsResponse
import retrofit2.http.GET
import retrofit2.http.Query

@Deprecated(message = "Use NewsApiServiceV2")
interface NewsApiService{
    @GET("articles")
    suspend fun getStockArticles(
        @Query("symbols") symbols: List<String>?,
        @Query("collapse") collapse: Boolean?,
        @Query("limit") limit:String?
    ): NewsResponse?
}
