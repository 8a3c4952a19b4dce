/*
 * Declares the contract that symbol-related code programs against: Boolean checks on symbols,
 * regions and prices, string formatters and label builders, and conversions from SymbolDTOV2 to
 * the Symbol and SymbolDomain models. The last members are suspend functions and must run inside a
 * coroutine.
 */
package org.pelnenex.android.activity.common

import android.graphics.Bitmap
import org.pelnenex.android.activity.model.symbol.Symbol
import org.pelnenex.android.activity.model.symbol.SymbolRegion
import org.pelnenex.android.activity.symbol.feed.model.SymbolDTOV2
import org.pelnenex.android.activity.symbol.feed.model.SymbolDomain

interface SymbolUtilsV2 {
    /**
     * The String? result lets an implementation decline an input, so callers must handle null.
     */
    fun normalizeSymbol(symbol: String): String?

    fun getSignSymbol(value: Double): Char

    /**
     * Both ranking and comparing accept a null percent change, so callers can pass missing data
     * straight through and act on the Int result.
     */
    fun rankPricePercentChange(pricePercentChange: Double?): Int

    fun comparePercentChange(pricePercentChange: Double?): Int

    fun getPriceFormat(price: Double): PriceFormat

    fun isSupportedRegion(
        symbolRegion: SymbolRegion,
        quoteType: String?,
    ): Boolean

    fun isCryptoSymbol(symbol: String): Boolean

    fun isFavoriteSymbol(symbol: String): Boolean

    fun isIndexSymbol(symbol: String): Boolean

    fun formatPrice(
        price: Double,
        addDollarSign: Boolean,
    ): String

    fun formatPercentChange(percentChange: Double): String

    fun formatCreatedAt(createdAt: String?): String?

    fun buildSymbolLabel(
        symbol: String,
        displaySymbol: String?,
    ): String

    /**
     * Unlike buildSymbolLabel, this can return null, so callers need a fallback label.
     */
    fun buildSymbolPriceLabel(
        symbol: String,
        price: Double,
    ): String?

    fun buildSymbolSummary(
        symbolName: String,
        price: Double,
        priceChange: Double,
        percentChange: Double,
    ): String

    fun formatSymbolValue(
        symbolName: String,
        value: String,
    ): String?

    fun getSymbolSlug(symbol: String): String?

    fun formatSymbolChange(
        symbolName: String,
        percentChange: Double,
    ): String?

    fun formatSymbolPrice(
        symbolName: String,
        price: Double,
    ): String

    fun isValidPriceForExchange(
        exchange: String?,
        price: Double,
    ): Boolean

    /**
     * Input and output are both nullable; the result uses the SymbolDomain model, not the DTO
     * type.
     */
    fun filterSymbols(symbols: List<SymbolDTOV2>?): List<SymbolDomain>?

    fun isQuoteTypeMatch(
        quoteType: String?,
        symbolName: String,
    ): Boolean

    /**
     * The result is nullable, so callers must handle a missing Symbol even when they pass a
     * non-null DTO.
     */
    fun toSymbol(symbolDTOV2: SymbolDTOV2?): Symbol?

    fun joinSymbols(symbols: List<SymbolDTOV2>?): String

    fun toUpperSymbol(symbol: String): String?

    suspend fun loadLogoBitmap(logoUrl: String?): String?

    suspend fun fetchQuote(symbol: String): Boolean

    /**
     * These suspend members must be called from a coroutine or another suspend function. The fetch
     * calls other than fetchSymbolSummary report only a Boolean flag.
     */
    suspend fun fetchSymbolProfile(symbol: String): Boolean

    suspend fun fetchSymbol(symbol: String): Boolean

    /**
     * This fetch is the one that returns a non-null String rather than a flag.
     */
    suspend fun fetchSymbolSummary(symbol: String): String
}
