/*
 * Implements QuotesRepository_v2 by passing the symbols string straight to
 * QuotesService.getSymbolPrices and returning its result with no mapping.
 */
package org.pelnenex.android.activity.quotes.repository

import org.pelnenex.android.activity.network.interfaces.QuotesService
import javax.inject.Inject

class QuotesRepositoryImpl @Inject constructor(private val quotesService: QuotesService) : QuotesRepository_v2 {
    override suspend fun getSymbolPrices(symbols :String) = quotesService.getSymbolPrices(symbols)
}
