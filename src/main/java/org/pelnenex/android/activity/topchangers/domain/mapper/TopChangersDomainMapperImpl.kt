/*
 * Builds display rows from (title, symbol) pairs in input order, looking up each symbol's quote in
 * the price map and formatting it with SymbolUtils. A symbol with no quote still produces a row,
 * with zero price and zero change. SymbolUtilsV2 chooses the change color from the percent change,
 * and WatchlistRepository decides which watchlist icon the row shows.
 */
package org.pelnenex.android.activity.topchangers.domain.mapper

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.topchangers.domain.TopChangersDomain
import org.pelnenex.android.activity.util.SymbolUtils

class TopChangersDomainMapperImpl @Inject constructor(
    private val watchlistRepository: WatchlistRepository,
    private val symbolUtilsV2: SymbolUtilsV2
) : TopChangersDomainMapper {

    override suspend fun mapToTopChangersDomainData(
        titleAndSymbolPairs: List<Pair<String, String>>, symbolData: Map<String, SymbolQuoteV2PriceDTO>
    ): List<TopChangersDomain> {
        // The counter is incremented before each row is built, so three pairs get ranks 1, 2 and 3
        // by their position in the input, whatever their prices.
        var rank = 0
        return titleAndSymbolPairs.map {
            rank++

            val name = it.first
            val symbol = it.second
            // A symbol missing from symbolData yields null here; the defaults below then turn the
            // price and change into 0.0.
            val prices = symbolData[symbol]
            val symbolText = SymbolUtils.formatSymbol(symbol) ?: "-"

            // A missing quote counts as a 0.0 change, and that value also feeds the color ranking
            // below.
            val percentChange = prices?.percentChange ?: 0.0
            val change =
                SpannableString(SymbolUtils.formatPriceChange(symbol, 0.0, 0.0, percentChange)).apply {
                    // This span covers only the first character, and a factor of 1 keeps that
                    // character at normal size. The formatted text must not be empty, because a
                    // span ending at index 1 would then be out of range.
                    setSpan(RelativeSizeSpan(1f), 0, 1, 0)
                }
            val lastPrice = prices?.last ?: 0.0
            val last = SymbolUtils.formatPrice(lastPrice, false)

            val percentageChangeToColor = symbolUtilsV2.rankPricePercentChange(percentChange)
            val watchlistDrawable = when {
                // The watchlist check runs once per row, so mapping n symbols makes n lookups.
                watchlistRepository.doesWatchlistContainSymbol(symbol) -> R.drawable.added_to_watchlist
                else -> R.drawable.add_to_watchlist
            }
            TopChangersDomain(
                rank = rank,
                name = name,
                symbol = symbol,
                symbolText = symbolText,
                lastPrice = last,
                percentChange = change,
                watchlistDrawable = watchlistDrawable,
                changeColor = percentageChangeToColor
            )
        }
    }
}
