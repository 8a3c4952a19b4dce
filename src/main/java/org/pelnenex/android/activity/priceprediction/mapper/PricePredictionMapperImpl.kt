/*
 * Builds the price-prediction calendar model from a symbol quote. The public mapper branches only
 * on whether a calendar map was supplied. With one, the private helper reads that region's entry
 * for the next settlement date and the excluded dates. Without one, the result is marked crypto,
 * settling tomorrow with no exclusions.
 */
package org.pelnenex.android.activity.priceprediction.mapper

import javax.inject.Inject
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

import org.pelnenex.android.activity.common.DateUtilsV2
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.market.model.ClosedDates
import org.pelnenex.android.activity.priceprediction.domain.PricePredictionCalendarDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

class PricePredictionMapperImpl @Inject constructor(
    private val generalUtilsV2Impl: GeneralUtilsV2,
    private val symbolUtilsV2: SymbolUtilsV2,
    private val priceUtil: PriceUtil,
    private val dateUtilsV2: DateUtilsV2,
) : PricePredictionMapper {
    /**
     * A map lacking the region key is accepted and falls back to tomorrow's date and no
     * exclusions.
     */
    private suspend fun getCalendarDataForNonCryptoStocks(
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO,
        region: String,
        calendarData: Map<String, ClosedDates>?
    ): PricePredictionCalendarDomain {
        // A missing symbol is checked as an empty string; the result also picks the price flag
        // below.
        val isIndianStock = generalUtilsV2Impl.isNseSymbol(symbolQuoteV2PriceDTO.symbol ?: "")
        // Null when the region has no entry or no next-day close, so nextDate uses tomorrow as
        // yyyy-MM-dd.
        val settledDate = calendarData?.get(region)
            ?.nextDay?.close?.let { dateUtilsV2.formatTargetDate(it) }
        // Each entry becomes epoch milliseconds at local midnight; SimpleDateFormat.parse throws
        // ParseException on unreadable text, aborting the whole mapping.
        val excludeTimes = calendarData?.get(region)?.exclude.orEmpty()
            .mapNotNull { dateString ->
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString)?.time
            }
        // Non-NSE symbols pass true, NSE symbols false; a null last price is formatted as 0.0.
        val symbolPrice = symbolUtilsV2.formatPrice(symbolQuoteV2PriceDTO.last ?: 0.0, !isIndianStock)
        val symbolPriceFormatted = symbolQuoteV2PriceDTO.lastFormatted?.let {
            priceUtil.formatPriceSpannable(it, symbolQuoteV2PriceDTO.currencyCode ?: "")
        }

        // currentPrice uses nullable toString, so a missing combined block or price becomes the
        // text "null".
        return PricePredictionCalendarDomain(
            symbol = symbolQuoteV2PriceDTO.symbol ?: String(),
            price = symbolPrice,
            priceFormatted = symbolPriceFormatted,
            nextDate = settledDate ?: LocalDate.now().plusDays(1)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
            currentPrice = symbolQuoteV2PriceDTO.combined?.price.toString(),
            currentPriceFormatted = symbolQuoteV2PriceDTO.combined?.priceFormatted?.let {
                priceUtil.formatPriceSpannable(it, symbolQuoteV2PriceDTO.currencyCode ?: "")
            },
            percentageChange = generalUtilsV2Impl.formatPercentage(symbolQuoteV2PriceDTO.combined?.percentChange),
            excludedDates = excludeTimes,
            isCrypto = false,
            isIndianStock = isIndianStock,
            changeColor = symbolUtilsV2.rankPricePercentChange(symbolQuoteV2PriceDTO.combined?.percentChange)
        )
    }

    /**
     * An empty map still takes the non-crypto path, since only null selects crypto.
     */
    override suspend fun mapCalendarDataToPricePredictionDomain(
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO,
        region: String,
        calendarData: Map<String, ClosedDates>?
    ): PricePredictionCalendarDomain {
        // Only the crypto branch uses these; the helper formats its own price.
        val symbolPrice = symbolUtilsV2.formatPrice(symbolQuoteV2PriceDTO.last ?: 0.0, true)
        val symbolPriceFormatted = symbolQuoteV2PriceDTO.lastFormatted?.let {
            priceUtil.formatPriceSpannable(it, symbolQuoteV2PriceDTO.currencyCode ?: "")
        }

        return if (calendarData != null) {
            getCalendarDataForNonCryptoStocks(symbolQuoteV2PriceDTO, region, calendarData)
        } else {
            // Without a market calendar the symbol is treated as crypto, settling tomorrow
            val settledDate = LocalDate.now().plusDays(1)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            PricePredictionCalendarDomain(
                symbol = symbolQuoteV2PriceDTO.symbol ?: String(),
                price = symbolPrice,
                priceFormatted = symbolPriceFormatted,
                nextDate = settledDate,
                excludedDates = emptyList<Long>(),
                isCrypto = true,
                isIndianStock = false,
                currentPrice = symbolQuoteV2PriceDTO.combined?.price.toString(),
                currentPriceFormatted = symbolQuoteV2PriceDTO.combined?.priceFormatted?.let {
                    priceUtil.formatPriceSpannable(it, symbolQuoteV2PriceDTO.currencyCode ?: "")
                },
                percentageChange = generalUtilsV2Impl.formatPercentage(symbolQuoteV2PriceDTO.combined?.percentChange),
                changeColor = symbolUtilsV2.rankPricePercentChange(symbolQuoteV2PriceDTO.combined?.percentChange)
            )
        }
    }

}
