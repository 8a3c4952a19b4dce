/*
 * Declares the suspend calls for symbol lookup, grouped search and prefill data; each may return
 * null instead of a result.
 */
package org.pelnenex.android.activity.search.repository

import org.pelnenex.android.activity.compose.model.DefaultAutocompleteSymbolLookup
import org.pelnenex.android.activity.search.model.dto.GroupedSearchDTO
import org.pelnenex.android.activity.search.model.dto.SearchPrefillDTO

interface SearchRepository {
    /**
     * symbols is passed as a single string, not a list.
     */
    suspend fun defaultAutocompleteSymbolLookup(
        symbols: String,
    ): DefaultAutocompleteSymbolLookup?

    suspend fun getGroupedSearchResults(
        query: String,
        types: String?,
    ): GroupedSearchDTO?

    suspend fun getSearchPrefill(): SearchPrefillDTO?
}
