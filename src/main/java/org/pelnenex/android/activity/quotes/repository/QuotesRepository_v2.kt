/*
 * Declares a suspending price lookup by symbols string that returns an untyped, nullable result.
 */
package org.pelnenex.android.activity.quotes.repository

interface QuotesRepository_v2 {
    suspend fun getSymbolPrices(symbols: String): Any?
}
