/*
 * Retrofit declaration of the v2 articles GET. Every query parameter defaults to null, and
 * Retrofit leaves null query values out of the URL, so callers pass only the filters they need.
 */
package org.pelnenex.android.activity.news.service

import org.pelnenex.android.activity.news.dto.NewsResponseV2
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApiServiceV2{
    @GET("v2/articles")
    suspend fun getStockArticles(
        @Query("symbols") symbols: List<String>? = null,
        @Query("collapse") collapse: Boolean? = null,
        @Query("limit") limit:String? = null,
        @Query("source_name") sourceName:String? = null,
        @Query("last_article_sid") lastArticleSID:String? = null
    ): NewsResponseV2?
}
