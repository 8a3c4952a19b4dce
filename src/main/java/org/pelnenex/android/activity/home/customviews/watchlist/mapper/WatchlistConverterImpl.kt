/*
 * Builds Watchlist, Symbol and SymbolPrices objects from service DTOs by copying fields one by
 * one, and replaces missing values with empty strings, zero or empty collections. convertResponse
 * and convertSymbols share the private toSymbol step, so symbols inside a watchlist and a
 * standalone symbol list are converted the same way. The class holds no state, and null inputs
 * give an empty Watchlist, list or map.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.mapper

import javax.inject.Inject
import org.pelnenex.android.activity.home.customviews.watchlist.model.WatchlistResponse
import org.pelnenex.android.activity.model.Watchlist
import org.pelnenex.android.activity.model.symbol.Symbol
import org.pelnenex.android.activity.model.symbol.SymbolPrices
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

/**
 * Maps output from watchlist service calls
 * into UI domain objects
 */
class WatchlistConverterImpl @Inject constructor(): WatchlistConverter{

    override suspend fun convertResponse(response: WatchlistResponse?): Watchlist {
        // A null response returns a bare Watchlist() with whatever defaults its constructor sets,
        // and no fields are copied.
        if (response == null) return Watchlist()
        
        val watchlist = Watchlist()
        watchlist.id = response.id.toInt()
        watchlist.name = response.name ?: ""
        watchlist.createdAt = response.createdAt ?: ""
        watchlist.updatedAt = response.updatedAt ?: ""
        // symbols takes precedence over stocks, and stocks is read only when symbols is null, so a
        // present but empty symbols list wins and stocks is ignored.
        val symbolDTOs = response.symbols ?: response.stocks ?: emptyList()
        watchlist.symbols = ArrayList(symbolDTOs.map { toSymbol(it) })
        // symbolSet holds only the ticker strings, so duplicate tickers collapse to one entry,
        // while symbols keeps every DTO in order.
        watchlist.symbolSet = HashSet(symbolDTOs.map { it.symbol })
        return watchlist
    }

    override suspend fun convertSymbols(symbolDTOs: List<SymbolDTOV2>?): List<Symbol> {
        if (symbolDTOs == null) return emptyList()
        return symbolDTOs.map { toSymbol(it) }
    }

    override suspend fun convertQuotes(symbolQuoteV2PriceV2Map: Map<String, SymbolQuoteV2PriceDTO?>?): Map<String, SymbolPrices> {
        val result = HashMap<String, SymbolPrices>()
        // Entries whose DTO is null are skipped, so the result can have fewer keys than the input.
        // Each key is kept as given, not taken from dto.symbol.
        symbolQuoteV2PriceV2Map?.forEach { (key, dto) ->
            if (dto != null) {
                val prices = SymbolPrices()
                prices.identifier = dto.symbol ?: ""
                // Missing numbers become 0.0, so a zero cannot be told apart from a missing value,
                // except for last, whose presence is recorded in hasPricing.
                prices.last = dto.last ?: 0.0
                val extendedHours = dto.extendedHours
                prices.extendedHoursPrice = extendedHours?.price ?: 0.0
                prices.open = dto.open ?: 0.0
                prices.symbol = dto.symbol ?: ""
                prices.previousClose = dto.previousClose ?: 0.0
                prices.volume = dto.volume?.toDouble() ?: 0.0
                prices.extendedHoursChange = extendedHours?.change ?: 0.0
                // The extended-hours session is stored as its enum name, or as an empty string
                // when there is no extended-hours block or no session.
                prices.extendedHoursType = extendedHours?.sessionType?.name ?: ""
                prices.low = dto.low ?: 0.0
                prices.percentChange = dto.percentChange ?: 0.0
                prices.high = dto.high ?: 0.0
                prices.extendedHoursPercentChange = extendedHours?.percentChange ?: 0.0
                // These fields have no source in the quote DTO and are always blank or zero, as
                // are the holding values below and the empty sparkline list.
                prices.outcome = ""
                prices.type = ""
                prices.change = dto.change ?: 0.0
                prices.hasPricing = dto.last != null
                prices.previousCloseDate = dto.previousCloseDate ?: ""
                prices.dateTime = dto.timestamp ?: ""
                prices.iso8601 = ""
                prices.utcOffset = ""
                prices.costBasis = 0.0
                prices.totalValue = 0.0
                prices.quantity = 0.0
                prices.totalReturn = 0.0
                prices.sparklineFloat = ArrayList()
                result[key] = prices
            }
        }
        return result
    }

    private fun toSymbol(symbolDTO: SymbolDTOV2): Symbol{
        val symbol = Symbol()
        symbol.id = symbolDTO.id.toInt()
        // The ticker is copied as is with no fallback, unlike the optional text fields, which fall
        // back to empty strings.
        symbol.symbol = symbolDTO.symbol
        symbol.title = symbolDTO.title ?: ""
        symbol.exchange = symbolDTO.exchange ?: ""
        symbol.sector = symbolDTO.sector ?: ""
        symbol.industry = symbolDTO.industry ?: ""
        symbol.trending = symbolDTO.trending
        symbol.trendingScore = symbolDTO.trendingScore ?: 0.0
        // watchlistCount is widened to Long and becomes 0 when absent.
        symbol.watchlistCount = symbolDTO.watchlistCount?.toLong() ?: 0L
        symbol.sentimentChange = symbolDTO.sentimentChange ?: 0.0
        symbol.volumeChange = symbolDTO.volumeChange ?: 0.0
        symbol.liveEvent = symbolDTO.liveEvent
        return symbol
    }
}
