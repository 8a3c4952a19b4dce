/*
 * Declares suspend operations to add or remove a watchlist symbol at a position, turn article JSON
 * into a state, and read a flag.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.usecase

interface WatchListUseCase {
    suspend fun addSymbol(empty: String?, symbol: String?, position: Int): Any
    suspend fun removeSymbol(empty: String?, symbol: String?, position: Int): Any
    suspend fun getArticleData(articleDataString: String?, symbolName: String?): Any
    suspend fun isNewWatchlistEnabled(): Boolean
}
