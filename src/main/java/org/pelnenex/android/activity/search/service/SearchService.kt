/*
 * Declares the Retrofit GET endpoints under search/v2; arguments become query parameters and each
 * JSON body becomes the nullable return type.
 */
package org.pelnenex.android.activity.search.service

import org.pelnenex.android.activity.compose.model.DefaultAutocompleteSymbolLookup
import org.pelnenex.android.activity.search.model.dto.GroupedSearchDTO
import org.pelnenex.android.activity.search.model.dto.SearchPrefillDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchService {

    /**
     * symbols is sent as-is in one query parameter, so the caller sets its separator format.
     */
    @GET("search/v2/default_lookup.json")
    suspend fun defaultAutocompleteSymbolLookup(
        @Query("symbols") symbols: String
    ): DefaultAutocompleteSymbolLookup?

    @GET("search/v2/grouped_search.json")
    suspend fun getGroupedSearchResults(
        @Query("q") query: String,
        @Query("types") types: String?,
    ): GroupedSearchDTO?

    @GET("search/v2/prefill.json")
    suspend fun getSearchPrefill(): SearchPrefillDTO?
}
