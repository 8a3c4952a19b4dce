/*
 * Forwards each request unchanged to the Retrofit service, with no caching, retry or mapping;
 * errors from the call reach the caller.
 */
package org.pelnenex.android.activity.symbol.root.news.repository

import javax.inject.Inject
import org.pelnenex.android.activity.symbol.root.news.service.SymbolNewsService

class SymbolNewsRepositoryImpl @Inject constructor(private val service: SymbolNewsService) : SymbolNewsRepository {
    override suspend fun getStockArticles(symbols: List<String>, collapse: Boolean, limit: String) =
        service.getStockArticles(symbols, collapse, limit)
}
