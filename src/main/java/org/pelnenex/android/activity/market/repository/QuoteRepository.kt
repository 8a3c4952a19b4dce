package org.pelnenex.android.activity.market.repository

import org.pelnenex.android.activity.home.customviews.watchlist.model.SparklineDataPointsResponse
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponseV2
import org.pelnenex.android.activity.symbol.quoteapi.model.ContractSpecsDTO
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

/**
 * Results are typed Any?, so callers must cast to the concrete response.
 */
interface QuoteRepository {

    suspend fun getContractSpecs(symbol: String): ContractSpecsDTO?
    suspend fun getSymbolsQuotePrice(symbols: String): Map<String, SymbolQuoteV2PriceDTO>?
    suspend fun getSymbolQuotePrice(symbol: String): SymbolQuoteV2PriceDTO?
    suspend fun getQuoteV2SymbolFundamentals(symbol: String): FundamentalsResponseV2?
    suspend fun getSparkLines(symbols: String): Map<String, SparklineDataPointsResponse>?
}
