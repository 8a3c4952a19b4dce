/*
 * Fetches news for a list of symbols, passing collapse and limit on to the server.
 */
package org.pelnenex.android.activity.symbol.root.news.repository

import org.pelnenex.android.activity.model.news.NewsResponse

interface SymbolNewsRepository {
    suspend fun getStockArticles(symbols: List<String>, collapse: Boolean, limit: String): NewsResponse
}
