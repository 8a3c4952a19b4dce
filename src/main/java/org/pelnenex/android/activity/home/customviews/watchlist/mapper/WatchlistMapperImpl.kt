/*
 * Turns a quote DTO's combined price block into PriceDetailsDomain display values: formatted
 * prices, change text, a summary string, colour fields and a positive, negative or neutral status.
 * The injected SymbolUtilsV2 and PriceUtil do the formatting and ranking; this class only chooses
 * their inputs and fallbacks. A missing DTO, missing price data or a missing combined block all
 * give the same default object, with "--" placeholders and zero changes.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.mapper

import java.util.Locale
import javax.inject.Inject
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.home.customviews.watchlist.model.PriceDetailsDomain
import org.pelnenex.android.activity.home.customviews.watchlist.model.PricePercentageChangeStatus
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2
import org.pelnenex.android.activity.util.extensions.hasAnyPriceData
import org.pelnenex.android.activity.util.extensions.orElseCompute

class WatchlistMapperImpl @Inject constructor(
    private val symbolUtils: SymbolUtilsV2,
    private val priceUtil: PriceUtil
    ) : WatchlistMapper {

    /**
     * The default sets every change value to zero and passes 0.0 through the same ranking and
     * status helpers, so its colours and NEUTRAL status match a real quote with no movement.
     */
    private fun defaultPriceDetails(): PriceDetailsDomain =
        PriceDetailsDomain(
            placeholderPrice(),
            null,
            null,
            0.0,
            0.0,
            placeholderPrice(),
            symbolUtils.rankPricePercentChange(0.0),
            symbolUtils.comparePercentChange(0.0),
            percentChangeStatus(0.0)
        )

    /**
     * Exactly 0.0 is NEUTRAL, and NaN also fails both comparisons, so it lands in NEUTRAL too.
     */
    private fun percentChangeStatus(value: Double): PricePercentageChangeStatus =
        when {
            value > 0.0 -> PricePercentageChangeStatus.POSITIVE
            value < 0.0 -> PricePercentageChangeStatus.NEGATIVE
            else -> PricePercentageChangeStatus.NEUTRAL
        }

    override suspend fun mapPriceDetails(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?, symbol: String): PriceDetailsDomain {
        if (!symbolQuoteV2PriceDTO.hasAnyPriceData()) {
            return defaultPriceDetails()
        }
        // dto is checked for null again so the later lines can use it as non-null.
        val dto = symbolQuoteV2PriceDTO ?: return defaultPriceDetails()

        val combined = dto.combined ?: return defaultPriceDetails().let {
            // in case combined is null, we return default price details
            it
        }

        // A missing change or percent change becomes 0.0 so that formatting and ranking still run,
        // while the summary below is built only when all three raw values exist.
        val rawChange = combined.change ?: 0.0
        val rawPercentChange = combined.percentChange ?: 0.0

        // The display price uses the per-symbol formatter, or "--" when price is null.
        val price = combined.price?.let {
            symbolUtils.formatSymbolPrice(symbol, it)
        }.orElseCompute {
            placeholderPrice()
        }

        val formattedPrice = priceUtil.formatPriceWithCurrency(
            combined.priceFormatted,
            dto.currencyCode
        )

        // The change is formatted with the format chosen for the current price, and 0.0 is used
        // when price is null.
        val priceChangeFormat = symbolUtils.getPriceFormat(combined.price ?: 0.0)
        val changePrice = priceUtil.formatPriceChange(symbol, rawChange, priceChangeFormat)

        val formattedChangePrice = priceUtil.formatPriceWithCurrency(
            combined.changeFormatted,
            dto.currencyCode
        )

        // Percent change is rounded to two decimals in the device locale and its minus sign is
        // removed, so -1.234 becomes "1.23" in an English locale. Direction is carried separately
        // by getSignSymbol(rawChange).
        val formattedPercentChange = String.format(
            Locale.getDefault(),
            "%.2f",
            rawPercentChange
        ).replace("-", "")

        val changePricePercentChange = FormattedPricePercentageChangeDomainV2(
            changePrice,
            formattedChangePrice,
            formattedPercentChange,
            symbolUtils.getSignSymbol(rawChange),
            symbolUtils.rankPricePercentChange(rawChange)
        )

        // The summary needs price, change and percent change all present. If any of them is
        // missing it shows "--", even though the other fields still get values.
        val priceSummary = if (combined.price != null && combined.change != null && combined.percentChange != null) {
            symbolUtils.buildSymbolSummary(
                symbol,
                combined.price,
                combined.change,
                combined.percentChange
            )
        } else {
            placeholderPrice()
        }

        // Colour and status come from different inputs: the percentage colour and the status use
        // the percent change, while sparklineColor compares the absolute change.
        return PriceDetailsDomain(
            displayPrice = price,
            displayPriceFormatted = formattedPrice,
            formattedPricePercentageChangeDomainV2 = changePricePercentChange,
            priceChange = rawChange,
            percentChange = rawPercentChange,
            displayPricePercentageChange = priceSummary,
            pricePercentageChangeColor = symbolUtils.rankPricePercentChange(rawPercentChange),
            sparklineColor = symbolUtils.comparePercentChange(rawChange),
            percentageChangeStatus = percentChangeStatus(rawPercentChange)
        )
    }



    companion object {
        /**
         * "--" is shown wherever a price or summary is unavailable.
         */
        private const val EMPTY_PRICE = "--"
        private fun placeholderPrice(): String = EMPTY_PRICE
    }
}
