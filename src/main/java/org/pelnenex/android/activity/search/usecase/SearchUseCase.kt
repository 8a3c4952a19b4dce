/*
 * Declares the suspending operations the search screen needs: following users, prefill content,
 * watchlist edits, symbol search and quote loading, each returning an untyped result.
 */
package org.pelnenex.android.activity.search.usecase

import org.pelnenex.android.activity.search.model.SearchQueryTypes

interface SearchUseCase {
    suspend fun followUser(userId: Int, follow: Boolean): Any?
    suspend fun fetchSearchPrefill(showRecentlyViewed: Boolean): Any?
    suspend fun updateWatchlist(symbol: String, add: Boolean): Any?
    suspend fun searchSymbols(query: String, types: List<SearchQueryTypes>?): Any?
    suspend fun loadQuotes(symbols: String): Any?
}
