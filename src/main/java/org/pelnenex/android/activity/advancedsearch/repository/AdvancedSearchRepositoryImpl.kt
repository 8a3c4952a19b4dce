/*
 * Implements the advanced-search repository by handing each call straight to the injected Retrofit
 * service, with no caching, mapping or error handling, so nulls and thrown exceptions reach
 * callers unchanged.
 */
package org.pelnenex.android.activity.advancedsearch.repository

import javax.inject.Inject
import org.pelnenex.android.activity.advancedsearch.service.AdvancedSearchService
import org.pelnenex.android.activity.model.Search.SearchMessageResponse
import org.pelnenex.android.activity.model.Search.SearchSymbolCountsResponse

class AdvancedSearchRepositoryImpl @Inject constructor(private val advancedSearchService: AdvancedSearchService) :
    AdvancedSearchRepository {

    /**
     * The optional limit, period and max strings pass through as given, and null ones are left to
     * the service.
     */
    override suspend fun getSearchMessages(
        user: String,
        stock: String,
        limit: String?,
        period: String?,
        max: String?
    ): SearchMessageResponse? = advancedSearchService.getSearchMessages(user, stock, limit, period, max)

    override suspend fun getSymbolSearchCounts(
        user: String,
        stock: String
    ): SearchSymbolCountsResponse? = advancedSearchService.getSymbolSearchCounts(user, stock)
}
