/*
 * Turns earnings-calendar stock entries into list items for the today's-earnings screen, filling
 * the price fields from an optional quote, and re-prices existing items when a new quote arrives.
 * mapStockToEarningsItemV2 hands off to mapStockToEarningsItemWithoutPriceV2 when the quote or its
 * combined price is missing, so both give the same symbol, company name, watchlist flag and
 * earnings time and differ only in the price fields. updateEarningsItemWithPrice copies an
 * existing item and replaces only its price, change and extended-hours fields. Raw numbers from
 * the quote's combined section drive formatting, sign and colour through symbolUtils, while
 * preformatted values pass through priceUtil with the quote's currency code.
 */
package org.pelnenex.android.activity.explore.todaysearnings.mapper

import java.util.Locale
import javax.inject.Inject
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.explore.earningscalendar.domain.StockV2
import org.pelnenex.android.activity.explore.todaysearnings.domain.TodaysEarningsItem
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2
import timber.log.Timber

/**
 * Default implementation of TodaysEarningsMapper
 */
class TodaysEarningsMapperImpl @Inject constructor(
    private val symbolUtils: SymbolUtilsV2,
    private val priceUtil: PriceUtil,
    private val watchlistRepository: WatchlistRepository
) : TodaysEarningsMapper {

    companion object

    /**
     * Extract formatted price and change values from quotes data
     */
    private fun getFormattedPriceAndChange(symbolQuoteV2Price: SymbolQuoteV2PriceDTO?): Triple<FormattedPriceV2?, FormattedPriceV2?, Double> {
        // The formatted values are passed on as the quote gives them. percentChange defaults to
        // 0.0, but both callers discard this third element.
        val formattedPrice = symbolQuoteV2Price?.combined?.priceFormatted
        val formattedChange = symbolQuoteV2Price?.combined?.changeFormatted
        val percentChange = symbolQuoteV2Price?.combined?.percentChange ?: 0.0
        return Triple(formattedPrice, formattedChange, percentChange)
    }

    /**
     * Extract raw price values for business logic
     */
    private fun getRawPriceValues(symbolQuoteV2Price: SymbolQuoteV2PriceDTO?): Triple<Double, Double, Double> {
        // Any missing combined field becomes 0.0, so a real zero cannot be told apart from an
        // absent value. Both public mappers first check combined.price for null, so only change
        // and percentChange can still fall back here.
        val priceValue = symbolQuoteV2Price?.combined?.price ?: 0.0
        val changeValue = symbolQuoteV2Price?.combined?.change ?: 0.0
        val percentValue = symbolQuoteV2Price?.combined?.percentChange ?: 0.0
        return Triple(priceValue, changeValue, percentValue)
    }

    /**
     * Format price for display
     */
    private fun formatPrice(symbolName: String, priceValue: Double): String {
        // A negative price shows "--", for example -1.0 gives "--". A null result from
        // formatSymbolPrice also shows "--", while exactly 0.0 is still formatted.
        return if (priceValue >= 0) {
            symbolUtils.formatSymbolPrice(symbolName, priceValue) ?: "--"
        } else "--"
    }

    /**
     * Check if symbol is in watchlist
     */
    private suspend fun isInWatchlist(symbol: String): Boolean {
        // This suspending repository lookup runs once for each new item.
        // updateEarningsItemWithPrice does not call it, so an updated item keeps its earlier
        // isInWatchlist value.
        return watchlistRepository.doesWatchlistContainSymbol(symbol)
    }

    /**
     * The item is copied rather than rebuilt, so symbol, company name, watchlist flag and earnings
     * time stay as they were when it was first mapped.
     */
    override suspend fun updateEarningsItemWithPrice(
        currentItem: TodaysEarningsItem,
        symbolQuoteV2Price: SymbolQuoteV2PriceDTO
    ): TodaysEarningsItem {
        // A quote without a price keeps the item as it is, rather than showing a zero price.
        if (symbolQuoteV2Price.combined?.price == null) return currentItem
        // If the quote carries no symbol of its own, the current item's symbol is used for
        // formatting.
        val symbol = symbolQuoteV2Price.symbol ?: currentItem.symbol
        
        // Extract raw values from quote data
        val (priceValue, priceChangeValue, priceChangePercentValue) = getRawPriceValues(symbolQuoteV2Price)
        
        // Extract formatted values
        val (formattedPriceData, formattedPriceChangeData, _) = getFormattedPriceAndChange(symbolQuoteV2Price)
        
        // Update price data
        val updatedPrice = formatPrice(symbol, priceValue)
        // Formats the quote's preformatted price with the quote's currency code and stores it next
        // to the plain currentPrice string.
        val updatedFormattedPrice = priceUtil.formatPriceWithCurrency(
            value = formattedPriceData,
            currencyCode = symbolQuoteV2Price.currencyCode
        )
        
        // Update price change data
        val updatedFormattedPriceChange = priceUtil.formatPriceChange(
            symbol = symbol,
            priceChange = priceChangeValue,
            priceFormat = symbolUtils.getPriceFormat(priceValue)
        )
        // This holds the quote's formatted absolute change, not a percentage, again formatted with
        // the quote's currency code.
        val updatedFormattedPriceChangePercent = priceUtil.formatPriceWithCurrency(
            value = formattedPriceChangeData,
            currencyCode = symbolQuoteV2Price.currencyCode
        )
        // Keeps two decimals in the default locale and strips the minus sign, so direction is
        // carried only by the arrow. For example, -3.456 becomes "-3.46" and then "3.46", or
        // "3,46" in a comma-decimal locale.
        val updatedChangePercentValueString = String.format(Locale.getDefault(), "%.2f", priceChangePercentValue)
            .replace("-", "")
        // The arrow follows the sign of the absolute change, while the colour ranking follows the
        // percentage change.
        val updatedSignSymbol = symbolUtils.getSignSymbol(priceChangeValue)
        val updatedChangePercentRanking = symbolUtils.rankPricePercentChange(priceChangePercentValue)
        
        val updatedFormattedPriceChangeData = FormattedPricePercentageChangeDomainV2(
            priceChange = updatedFormattedPriceChange,
            priceChangeFormatted = updatedFormattedPriceChangePercent,
            percentageChange = updatedChangePercentValueString,
            percentageChangeArrow = updatedSignSymbol,
            priceChangeColor = updatedChangePercentRanking
        )
        
        // Use the symbolQuoteV2Price extendedHours data
        val hasExtendedHours = symbolQuoteV2Price?.extendedHours?.sessionType != null
        
        // Both extended-hours values are always reset to null. hasExtendedHours is true only when
        // the quote's extendedHours has a sessionType.
        return currentItem.copy(
            currentPrice = updatedPrice,
            currentPriceFormatted = updatedFormattedPrice,
            formattedPricePercentageChangeDomainV2 = updatedFormattedPriceChangeData,
            hasExtendedHours = hasExtendedHours,
            extendedHoursPrice = null,
            extendedHoursChange = null
        )
    }

    /**
     * A null quote or a quote without a price maps as mapStockToEarningsItemWithoutPriceV2 does.
     */
    override suspend fun mapStockToEarningsItemV2(
        stock: StockV2,
        symbolQuoteV2Price: SymbolQuoteV2PriceDTO?,
        isSessionDataEnabled: Boolean
    ): TodaysEarningsItem? {
        Timber.tag("TodaysEarningsMapper").d("mapStockToEarningsItemV2 called for ${stock.symbol}")
        
        // A stock without a symbol gives a null item, logged as a warning, so callers must drop or
        // handle null results.
        val symbol = stock.symbol ?: run {
            Timber.tag("TodaysEarningsMapper").w("mapStockToEarningsItemV2 returning null - stock.symbol was null")
            return null
        }
        // A missing price shows dashes, not a zero price as if it were real.
        if (symbolQuoteV2Price?.combined?.price == null) return mapStockToEarningsItemWithoutPriceV2(stock, isSessionDataEnabled)
        
        // Extract raw price values
        val (priceValue, priceChangeValue, priceChangePercentValue) = getRawPriceValues(symbolQuoteV2Price)
        
        // Extract formatted values
        val (formattedPriceData, formattedPriceChangeData, _) = getFormattedPriceAndChange(symbolQuoteV2Price)
        
        // Check if symbol is in watchlist
        val inWatchlist = isInWatchlist(symbol)
        
        // Delivery time - only set if session data is enabled
        val deliveryTime = if (isSessionDataEnabled) {
            // stock.time is passed through unchanged; the log shows both its apiValue and the
            // value itself.
            val rawTime = stock.time
            Timber.tag("TodaysEarningsMapper").d("Session data enabled: symbol=%s rawTime=%s mappedTime=%s", 
                symbol, 
                rawTime?.apiValue,
                rawTime
            )
            rawTime
        } else {
            // With session data disabled, earningsTime is null whatever stock.time holds.
            null
        }
        
        // Use company name, fallback to symbol if null
        val companyName = stock.companyName ?: symbol
        
        // A price is present here; a missing change still counts as 0.0.
        val mappedItem = TodaysEarningsItem(
            symbol = symbol,
            companyName = companyName,
            currentPrice = formatPrice(symbol, priceValue),
            currentPriceFormatted = priceUtil.formatPriceWithCurrency(
                value = formattedPriceData,
                currencyCode = symbolQuoteV2Price?.currencyCode
            ),
            formattedPricePercentageChangeDomainV2 = FormattedPricePercentageChangeDomainV2(
                priceChange = priceUtil.formatPriceChange(
                    symbol = symbol,
                    priceChange = priceChangeValue,
                    priceFormat = symbolUtils.getPriceFormat(priceValue)
                ),
                priceChangeFormatted = priceUtil.formatPriceWithCurrency(
                    value = formattedPriceChangeData,
                    currencyCode = symbolQuoteV2Price?.currencyCode
                ),
                percentageChange = String.format(Locale.getDefault(), "%.2f", priceChangePercentValue)
                    .replace("-", ""),
                percentageChangeArrow = symbolUtils.getSignSymbol(priceChangeValue),
                priceChangeColor = symbolUtils.rankPricePercentChange(priceChangePercentValue)
            ),
            isInWatchlist = inWatchlist,
            hasExtendedHours = symbolQuoteV2Price?.extendedHours != null,
            extendedHoursPrice = null,
            extendedHoursChange = null,
            earningsTime = deliveryTime
        )
        
        // This is reached only for stocks that have a symbol and a quote with a non-null combined
        // price.
        Timber.tag("TodaysEarningsMapper").d("Successfully mapped $symbol to TodaysEarningsItem")
        return mappedItem
    }

    /**
     * Used directly for stocks without a usable quote, and also as the fallback of the priced
     * mapper. The price shows "--", the formatted price and change fields are null, and
     * hasExtendedHours is false.
     */
    override suspend fun mapStockToEarningsItemWithoutPriceV2(
        stock: StockV2,
        isSessionDataEnabled: Boolean
    ): TodaysEarningsItem? {
        Timber.tag("TodaysEarningsMapper").d("mapStockToEarningsItemWithoutPriceV2 called for ${stock.symbol}")
        
        // The same null-symbol rule as the priced mapping applies, so both paths reject exactly
        // the same stocks.
        val symbol = stock.symbol ?: run {
            Timber.tag("TodaysEarningsMapper").w("mapStockToEarningsItemWithoutPriceV2 returning null - stock.symbol was null")
            return null
        }
        
        // Check if symbol is in watchlist
        val inWatchlist = isInWatchlist(symbol)
        
        // Delivery time - only set if session data is enabled
        val deliveryTime = if (isSessionDataEnabled) {
            // Earnings time is handled the same way as in the priced path, so an item's time does
            // not depend on whether a quote was present.
            val rawTime = stock.time
            Timber.tag("TodaysEarningsMapper").d("Session data enabled (no price): symbol=%s rawTime=%s mappedTime=%s", 
                symbol, 
                rawTime?.apiValue,
                rawTime
            )
            rawTime
        } else {
            // Disabled session data leaves earningsTime null here as well.
            null
        }
        
        // Use company name, fallback to symbol if null
        val companyName = stock.companyName ?: symbol
        
        // Create item without price data
        val mappedItem = TodaysEarningsItem(
            symbol = symbol,
            companyName = companyName,
            currentPrice = "--",
            currentPriceFormatted = null,
            formattedPricePercentageChangeDomainV2 = null,
            isInWatchlist = inWatchlist,
            hasExtendedHours = false,
            extendedHoursPrice = null,
            null, // the other extended-hours field is also passed as null
            extendedHoursChange = null,
            earningsTime = deliveryTime
        )
        
        Timber.tag("TodaysEarningsMapper").d("Successfully mapped $symbol without price data")
        return mappedItem
    }
}
