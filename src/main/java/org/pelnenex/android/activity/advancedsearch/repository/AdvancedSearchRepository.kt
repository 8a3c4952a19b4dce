/*
 * Declares the suspending data source for advanced search: a message stream for one user and
 * stock, and search counts per symbol, where either call may yield null.
 */
package org.pelnenex.android.activity.advancedsearch.repository

import org.pelnenex.android.activity.model.Search.SearchMessageResponse
import org.pelnenex.android.activity.model.Search.SearchSymbolCountsResponse

interface AdvancedSearchRepository {
    suspend fun getSearchMessages(
        user: String,
        stock: String,
        limit: String?,
        period: String?,
        max: String?
    ): SearchMessageResponse?

    suspend fun getSymbolSearchCounts(user: String, stock: String): SearchSymbolCountsResponse?
}
