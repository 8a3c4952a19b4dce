package org.pelnenex.android.activity.market.repository

import javax.inject.Inject
import org.pelnenex.android.activity.home.customviews.watchlist.model.SparklineDataPointsResponse
import org.pelnenex.android.activity.symbol.fundamentals.data.FundamentalsResponseV2
import org.pelnenex.android.activity.symbol.quoteapi.model.ContractSpecsDTO
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.quoteapi.service.QuotesApiServiceV2

class QuoteRepositoryImpl @Inject constructor(private val quotesApiServiceV2: QuotesApiServiceV2) : QuoteRepository {

    override suspend fun getContractSpecs(symbol: String): ContractSpecsDTO? {
        // Uses the same call as getSymbolQuotePrice but keeps only contractSpecs; null when the
        // response is null.
        return quotesApiServiceV2.getSymbolQuoteWithContractSpecs(symbol).contractSpecs
    }

    override suspend fun getSymbolsQuotePrice(symbols: String): Map<String, SymbolQuoteV2PriceDTO>? {
        return quotesApiServiceV2.getSymbolsQuotePrice(symbols)
    }

    override suspend fun getSymbolQuotePrice(symbol: String): SymbolQuoteV2PriceDTO? {
        // Returns the whole response, contract specs included.
        return quotesApiServiceV2.getSymbolQuoteWithContractSpecs(symbol)
    }

    override suspend fun getQuoteV2SymbolFundamentals(symbol: String): FundamentalsResponseV2? {
        return quotesApiServiceV2.getQuoteV2SymbolFundamentals(symbol)
    }

    override suspend fun getSparkLines(symbols: String): Map<String, SparklineDataPointsResponse>? {
        return quotesApiServiceV2.getSparkLines(symbols)
    }
}
