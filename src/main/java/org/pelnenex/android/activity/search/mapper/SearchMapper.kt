package org.pelnenex.android.activity.search.mapper

import org.pelnenex.android.activity.search.model.dto.SearchPrefillDTO

interface SearchMapper {
    suspend fun mapResults(
        results: List<Any>,
        isCustomUserBadgesEnabled: Boolean
    ): List<Any>

    suspend fun mapPrefill(
        results: SearchPrefillDTO,
        showRecentlyViewed: Boolean,
        isCustomUserBadgesEnabled: Boolean,
    ): List<Any>

    suspend fun updateSymbolCache(
        symbol: String,
        add: Boolean,
        searchCache: List<Any>
    ): List<Any>

    /**
     * Unlike updateSymbolCache, the cache here is a MutableList, so implementations may modify it
     * in place.
     */
    suspend fun updateUserCache(
        userId: Int,
        follow: Boolean,
        searchCache: MutableList<Any>
    ): List<Any>
}
