/*
 * Implements the search repository by forwarding each call unchanged to the Retrofit
 * SearchService, so results, nulls and any thrown network errors reach the caller exactly as the
 * service produces them.
 */
package org.pelnenex.android.activity.search.repository

import javax.inject.Inject
import org.pelnenex.android.activity.compose.model.DefaultAutocompleteSymbolLookup
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.search.model.dto.GroupedSearchDTO
import org.pelnenex.android.activity.search.model.dto.SearchPrefillDTO
import org.pelnenex.android.activity.search.service.SearchService

class SearchRepositoryImpl @Inject constructor(
    private val searchService: SearchService,
    private val featureFlagManagerV2: FeatureFlagManagerV2,
) : SearchRepository {

    override suspend fun defaultAutocompleteSymbolLookup(
        symbols: String,
    ): DefaultAutocompleteSymbolLookup? = searchService.defaultAutocompleteSymbolLookup(symbols)

    /**
     * types may be null, and the service then leaves it out of the query string.
     */
    override suspend fun getGroupedSearchResults(
        query: String,
        types: String?
    ): GroupedSearchDTO? = searchService.getGroupedSearchResults(query, types)

    override suspend fun getSearchPrefill(): SearchPrefillDTO? = searchService.getSearchPrefill()

    companion object
}
