/*
 * Builds display rows for an earnings list from calendar stocks and live price quotes.
 * extractPriceData reduces a quote to a (price, change, percent) triple, using -1.0 to mean no
 * price. The formatting helpers and the inline change strings all test price >= 0 and show "--"
 * otherwise. mapToItem builds a full row from a stock and an optional quote. mapStock builds a
 * dash-filled grey row before any quote exists, and updateItemPrice reformats an existing row from
 * a new quote through copy. Both builders return null for a stock without a symbol and read the
 * watchlist flag from the repository.
 */
package org.pelnenex.android.activity.explore.todaysearnings

import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.home.customviews.watchlist.model.SymbolPriceV2
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.model.calendar.Stock

class TodaysEarningsMapperImpl @Inject constructor(
    private val symbolUtils: SymbolUtilsV2,
    private val watchlistRepository: WatchlistRepository
) : TodaysEarningsMapper {

    /**
     * Returns (price, change, percent change). Null input or a null price gives -1.0, so a missing
     * price reads as absent. Other null fields give 0.0.
     */
    private fun extractPriceData(symbolPriceData: SymbolPriceV2?): Triple<Double, Double, Double> {
        var currentPrice = -1.0
        var priceChange = 0.0
        var percentChange = 0.0

        if (symbolPriceData != null) {
            // The session type picks the fields: null uses regular-session figures, "PreMarket"
            // uses the extended figures alone, and any other value sums both, so a change of 1.50
            // with an extended change of 0.25 gives 1.75.
            when (symbolPriceData.extendedHoursType) {
                null -> {
                    currentPrice = symbolPriceData.last ?: -1.0
                    priceChange = symbolPriceData.change ?: 0.0
                    percentChange = symbolPriceData.percentChange ?: 0.0
                }

                "PreMarket" -> {
                    currentPrice = symbolPriceData.extendedHoursPrice ?: -1.0
                    priceChange = symbolPriceData.extendedHoursChange ?: 0.0
                    percentChange = symbolPriceData.extendedHoursPercentChange ?: 0.0
                }

                // Any other extended-hours session adds the extended move to the regular one
                else -> {
                    currentPrice = symbolPriceData.extendedHoursPrice ?: -1.0
                    priceChange = (symbolPriceData.change ?: 0.0) +
                            (symbolPriceData.extendedHoursChange ?: 0.0)
                    percentChange = (symbolPriceData.percentChange ?: 0.0) +
                            (symbolPriceData.extendedHoursPercentChange ?: 0.0)
                }
            }
        }

        return Triple(currentPrice, priceChange, percentChange)
    }

    private fun formatPrice(symbol: String, currentPrice: Double): String {
        // Only a negative price shows "--". A null quote or null price arrives as -1.0 and shows
        // "--".
        return if (currentPrice >= 0) {
            symbolUtils.formatPrice(symbol, currentPrice) ?: "--"
        } else {
            "--"
        }
    }

    private fun formatPriceWithChange(symbol: String, currentPrice: Double, priceChange: Double, percentChange: Double): String {
        return if (currentPrice >= 0) {
            symbolUtils.formatPriceChange(symbol, currentPrice, priceChange, percentChange)
        } else {
            "--"
        }
    }

    private suspend fun isInWatchlist(symbol: String): Boolean {
        return watchlistRepository.isInWatchlist(symbol)
    }

    override suspend fun mapToItem(
        stock: Stock,
        symbolPriceData: SymbolPriceV2?
    ): TodaysEarningsItem? {
        // A stock without a symbol yields no row, so callers get null rather than an item with no
        // key.
        val symbol = stock.symbol ?: return null

        val (currentPrice, priceChange, percentChange) = extractPriceData(symbolPriceData)

        val isInWatchlist = isInWatchlist(symbol)
        val companyName = stock.title ?: symbol

        val formattedPrice = formatPrice(symbol, currentPrice)
        // Formats to two decimals with String.format in the default locale and adds no plus sign,
        // so 1.234 gives "1.23" and -0.5 gives "-0.50"; a missing price gives "--".
        val formattedPriceChange = if (currentPrice >= 0) String.format("%.2f", priceChange) else "--"
        val fullPriceChange = formatPriceWithChange(symbol, currentPrice, priceChange, percentChange)
        // The color follows percentChange even when there is no price, in which case percentChange
        // is 0.0.
        val priceColor = symbolUtils.getChangeColor(percentChange)
        // True for any session type, PreMarket included, and false when the quote is null.
        val hasExtendedHours = symbolPriceData?.extendedHoursType != null

        return TodaysEarningsItem(
            symbol = symbol,
            companyName = companyName,
            currentPrice = formattedPrice,
            priceChange = formattedPriceChange,
            percentChange = percentChange,
            fullPriceChange = fullPriceChange,
            priceColor = priceColor,
            extendedHoursChange = 0.0f,
            isInWatchlist = isInWatchlist,
            hasExtendedHours = hasExtendedHours,
            earningsTime = null,
            logoUrl = null
        )
    }

    /**
     * Builds a placeholder row with dashes and zero change for use before a quote exists;
     * updateItemPrice can replace its price fields.
     */
    override suspend fun mapStock(stock: Stock): TodaysEarningsItem? {
        val symbol = stock.symbol ?: return null
        val companyName = stock.title ?: symbol
        val isInWatchlist = isInWatchlist(symbol)
        // A fixed grey resource takes the place of a change color because there is no percent to
        // judge by.
        val priceColor = R.color.color_light_grey_4

        return TodaysEarningsItem(
            symbol = symbol,
            companyName = companyName,
            currentPrice = "--",
            priceChange = "--",
            percentChange = 0.0,
            fullPriceChange = "-- (--)",
            priceColor = priceColor,
            extendedHoursChange = 0.0f,
            isInWatchlist = isInWatchlist,
            hasExtendedHours = false,
            earningsTime = null,
            logoUrl = null
        )
    }

    override suspend fun updateItemPrice(
        currentItem: TodaysEarningsItem,
        symbolPriceV2: SymbolPriceV2
    ): TodaysEarningsItem {
        // The quote's symbol is used only for formatting; the copy below leaves the row's own
        // symbol unchanged.
        val symbol = symbolPriceV2.symbol ?: currentItem.symbol
        val (currentPrice, priceChange, percentChange) = extractPriceData(symbolPriceV2)

        val formattedPrice = formatPrice(symbol, currentPrice)
        val formattedPriceChange = if (currentPrice >= 0) String.format("%.2f", priceChange) else "--"
        val fullPriceChange = formatPriceWithChange(symbol, currentPrice, priceChange, percentChange)
        val priceColor = symbolUtils.getChangeColor(percentChange)
        val hasExtendedHours = symbolPriceV2.extendedHoursType != null

        // The company name, watchlist flag and extendedHoursChange carry over from currentItem, so
        // the watchlist state is not re-read here; earningsTime and logoUrl are cleared.
        return currentItem.copy(
            currentPrice = formattedPrice,
            priceChange = formattedPriceChange,
            percentChange = percentChange,
            fullPriceChange = fullPriceChange,
            priceColor = priceColor,
            hasExtendedHours = hasExtendedHours,
            earningsTime = null,
            logoUrl = null
        )
    }

    companion object
}
