package org.pelnenex.android.activity.market.repository

/**
 * Results are typed Any?, so callers must cast to the concrete response.
 */
interface QuoteRepository {

    suspend fun getContractSpecs(symbol: String): Any?
    suspend fun getSymbolsQuotePrice(symbols: String): Any?
    suspend fun getSymbolQuotePrice(symbol: String): Any?
    suspend fun getQuoteV2SymbolFundamentals(symbol: String): Any?
    suspend fun getSparkLines(symbols: String): Any?
}
