/*
 * Describes the Retrofit endpoints for advanced search: a message stream addressed by user and
 * stock path segments, and symbol counts sent as query parameters.
 */
package org.pelnenex.android.activity.advancedsearch.service

import org.pelnenex.android.activity.model.Search.SearchMessageResponse
import org.pelnenex.android.activity.model.Search.SearchSymbolCountsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AdvancedSearchService {
    /**
     * Retrofit leaves out a query parameter whose value is null, so limit, period and max work as
     * optional filters.
     */
    @GET("search/advanced/user/{user}/stock/{stock}/stream.json")
    suspend fun getSearchMessages(
        @Path("user") user: String,
        @Path("stock") stock: String,
        @Query("limit") limit: String?,
        @Query("period") period: String?,
        @Query("max") max: String?
    ): SearchMessageResponse?

    @GET("search/advanced/symbol_counts/user.json")
    suspend fun getSymbolSearchCounts(
        @Query("user") user: String,
        @Query("stock") stock: String
    ): SearchSymbolCountsResponse?
}
