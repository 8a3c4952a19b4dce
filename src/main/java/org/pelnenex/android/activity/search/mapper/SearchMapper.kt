/*
 * Turns search DTOs into display sections, and updates cached sections when a symbol's watch state
 * or a user's follow state changes.
 */
package org.pelnenex.android.activity.search.mapper

import org.pelnenex.android.activity.search.model.domain.SearchItemActionDomain
import org.pelnenex.android.activity.search.model.domain.SearchSectionDomain
import org.pelnenex.android.activity.search.model.dto.GroupedSearchResultsDTO
import org.pelnenex.android.activity.search.model.dto.SearchPrefillDTO

interface SearchMapper {
    /**
     * Both mapping functions suspend, so callers must invoke them from a coroutine.
     */
    suspend fun mapResults(
        results: List<GroupedSearchResultsDTO>,
        isCustomUserBadgesEnabled: Boolean
    ): List<SearchSectionDomain>

    suspend fun mapPrefill(
        results: SearchPrefillDTO,
        showRecentlyViewed: Boolean,
        isCustomUserBadgesEnabled: Boolean,
    ): List<SearchSectionDomain>

    /**
     * The caller passes in the current cached sections, and the result is nullable, so callers
     * must handle getting no action back.
     */
    suspend fun updateSymbolCache(
        symbol: String,
        add: Boolean,
        searchCache: List<SearchSectionDomain>
    ): SearchItemActionDomain?

    suspend fun updateUserCache(
        userId: Int,
        follow: Boolean,
        searchCache: List<SearchSectionDomain>
    ): SearchItemActionDomain?
}
