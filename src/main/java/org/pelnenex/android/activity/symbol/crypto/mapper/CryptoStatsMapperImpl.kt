/*
 * Turns crypto market data into display rows: one entry per currency for global prices, and a
 * fixed-order list of fundamental statistics. Both public suspend methods send raw numbers through
 * formatPrice or getPriceInBillionsTrillionsWithCurrencySign. These split at 1.0: smaller values
 * keep their exact decimals through BigDecimal, and larger ones are formatted by the injected
 * PriceUtil. A missing field becomes the NA placeholder instead of failing. Pre-formatted price
 * models go to PriceUtil and are wrapped in SpannableString only when it returns a value.
 */
package org.pelnenex.android.activity.symbol.crypto.mapper

import android.text.SpannableString
import java.math.BigDecimal
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.symbol.crypto.model.CryptoStats
import org.pelnenex.android.activity.symbol.crypto.model.Fundamentals
import org.pelnenex.android.activity.symbol.crypto.model.GlobalPrice
import org.pelnenex.android.activity.symbol.crypto.model.StatsInfoDialogData
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * Holds no state besides PriceUtil, which supplies currency symbols, decimal and unit formatting,
 * and rendering of pre-formatted price models.
 */
class CryptoStatsMapperImpl @Inject constructor(
    private val priceUtil: PriceUtil
) : CryptoStatsMapper {

    companion object {
        /**
         * Placeholder text shown wherever a source field is null.
         */
        private const val NA = "N/A"
        /**
         * Threshold that decides whether a number keeps all its decimals or is handed to PriceUtil
         * for rounding or unit scaling.
         */
        private const val ONE = 1.0
    }

    /**
     * Returns one entry per input price, in input order, or null when there are none.
     */
    override suspend fun mapGlobalPrices(
        symbolWithoutX: String,
        globalPrices: List<GlobalPrice>
    ): List<CryptoStats.CryptoGlobalPriceDomain>? {
        // An empty input gives null rather than an empty list, so callers get null whenever there
        // is nothing to show.
        globalPrices?.let {
            if (globalPrices.isEmpty()) return null
        }
        return globalPrices?.map {
            // With symbolWithoutX "BTC" and currency "EUR" this yields "BTC / EUR". A null
            // currency yields NA instead.
            val symbolWithCurrency = it.currency?.let { "$symbolWithoutX / $it" }.orElseCompute { NA }
            // The currency symbol is looked up from the entry's own currency and put before the
            // number. For example, a price of 0.05 becomes that symbol followed by "0.05". A null
            // price gives NA.
            val formattedPriceWithCurrency = it.price?.let { priceValue ->
                val currencySign = priceUtil.getCurrencySymbol(it.currency)
                val formattedPrice = formatPrice(priceValue)
                "$currencySign$formattedPrice"
            }.orElseCompute { NA }
            // The third field is PriceUtil's rendering of the entry's formatted price model. It
            // stays null when PriceUtil returns null.
            CryptoStats.CryptoGlobalPriceDomain(
                symbolWithCurrency,
                formattedPriceWithCurrency,
                priceUtil.formatPriceModelAsync(it.priceFormatted)?.let { formatted -> SpannableString(formatted) }
            )
        }?.toList()
    }

    /**
     * Null fundamentals give null. Otherwise the result always has twelve rows in fixed order:
     * market cap, fully diluted valuation, 24h volume, circulating, total and max supply, then six
     * price extremes. The three supply rows pass no currency sign, so they show bare numbers. Only
     * the first six rows carry an info icon and dialog text. The six price rows add a
     * PriceUtil-rendered formatted value instead.
     */
    override suspend fun mapFundamentals(fundamentals: Fundamentals?): List<CryptoStats.CryptoStatsDomain>? {
        return fundamentals?.let {
            listOfNotNull(
                CryptoStats.CryptoStatsDomain(
                    statsTitle = R.string.crypto_stats_market_cap,
                    statsValue = getPriceInBillionsTrillionsWithCurrencySign(it.marketCap, "$"),
                    shouldShowInfoIcon = true,
                    statsInfoDialogData = StatsInfoDialogData(
                        R.string.crypto_stats_market_cap_title,
                        R.string.crypto_stats_market_cap_description
                    )
                )
                ,
                CryptoStats.CryptoStatsDomain(
                    statsTitle = R.string.crypto_stats_fully_diluted_valuation,
                    statsValue = getPriceInBillionsTrillionsWithCurrencySign(it.fullyDilutedValuation, "$"),
                    shouldShowInfoIcon = true,
                    statsInfoDialogData = StatsInfoDialogData(
                        R.string.crypto_stats_fully_diluted_valuation_title,
                        R.string.crypto_stats_fully_diluted_valuation_description
                    )
                )
                ,
                CryptoStats.CryptoStatsDomain(
                    statsTitle = R.string.crypto_stats_volume_24hr,
                    statsValue = getPriceInBillionsTrillionsWithCurrencySign(it.volume24h, "$"),
                    shouldShowInfoIcon = true,
                    statsInfoDialogData = StatsInfoDialogData(
                        R.string.crypto_stats_volume_24hr_title,
                        R.string.crypto_stats_volume_24hr_description
                    )
                )
                ,
                CryptoStats.CryptoStatsDomain(
                    statsTitle = R.string.crypto_stats_circulating_supply,
                    statsValue = getPriceInBillionsTrillionsWithCurrencySign(it.circulatedSupply),
                    shouldShowInfoIcon = true,
                    statsInfoDialogData = StatsInfoDialogData(
                        R.string.crypto_stats_circulating_supply_title,
                        R.string.crypto_stats_circulating_supply_description
                    )
                ),
                CryptoStats.CryptoStatsDomain(
                    statsTitle = R.string.crypto_stats_total_supply,
                    statsValue = getPriceInBillionsTrillionsWithCurrencySign(it.totalSupply),
                    shouldShowInfoIcon = true,
                    statsInfoDialogData = StatsInfoDialogData(
                        R.string.crypto_stats_total_supply_title,
                        R.string.crypto_stats_total_supply_description
                    )
                ),
                CryptoStats.CryptoStatsDomain(
                    statsTitle = R.string.crypto_stats_max_supply,
                    statsValue = getPriceInBillionsTrillionsWithCurrencySign(it.maxSupply),
                    shouldShowInfoIcon = true,
                    statsInfoDialogData = StatsInfoDialogData(
                        R.string.crypto_stats_max_supply_title,
                        R.string.crypto_stats_max_supply_description
                    )
                ),
                CryptoStats.CryptoStatsDomain(
                    statsTitle = R.string.crypto_stats_price24h_high,
                    statsValue = getPriceInBillionsTrillionsWithCurrencySign(it.price24hHigh, "$"),
                    statsFormattedValue = priceUtil.formatPriceModelAsync(it.price24hHighFormatted)?.let { SpannableString(it) },
                    shouldShowInfoIcon = false
                ),
                CryptoStats.CryptoStatsDomain(
                    statsTitle = R.string.crypto_stats_price24h_low,
                    statsValue = getPriceInBillionsTrillionsWithCurrencySign(it.price24hLow, "$"),
                    statsFormattedValue = priceUtil.formatPriceModelAsync(it.price24hLowFormatted)?.let { SpannableString(it) },
                    shouldShowInfoIcon = false
                ),
                CryptoStats.CryptoStatsDomain(
                    statsTitle = R.string.crypto_stats_price7d_high,
                    statsValue = getPriceInBillionsTrillionsWithCurrencySign(it.price7dHigh, "$"),
                    statsFormattedValue = priceUtil.formatPriceModelAsync(it.price7dHighFormatted)?.let { SpannableString(it) },
                    shouldShowInfoIcon = false
                ),
                CryptoStats.CryptoStatsDomain(
                    statsTitle = R.string.crypto_stats_price7d_low,
                    statsValue = getPriceInBillionsTrillionsWithCurrencySign(it.price7dLow, "$"),
                    statsFormattedValue = priceUtil.formatPriceModelAsync(it.price7dLowFormatted)?.let { SpannableString(it) },
                    shouldShowInfoIcon = false
                ),
                CryptoStats.CryptoStatsDomain(
                    statsTitle = R.string.crypto_stats_price_all_time_high,
                    statsValue = getPriceInBillionsTrillionsWithCurrencySign(it.priceAllTimeHigh, "$"),
                    statsFormattedValue = priceUtil.formatPriceModelAsync(it.priceAllTimeHighFormatted)?.let { SpannableString(it) },
                    shouldShowInfoIcon = false
                ),
                CryptoStats.CryptoStatsDomain(
                    statsTitle = R.string.crypto_stats_price_all_time_low,
                    statsValue = getPriceInBillionsTrillionsWithCurrencySign(it.priceAllTimeLow, "$"),
                    statsFormattedValue = priceUtil.formatPriceModelAsync(it.priceAllTimeLowFormatted)?.let { SpannableString(it) },
                    shouldShowInfoIcon = false
                )
            )
        }.orElseCompute { null }
    }

    /**
     * A null price gives NA. Values below 1, including zero and negatives, go through formatPrice
     * with the sign put in front. Values of 1 or more are scaled by PriceUtil. For example,
     * 0.000123 with "$" gives "$0.000123".
     */
    private suspend fun getPriceInBillionsTrillionsWithCurrencySign(price: Double?, currencySign: String = ""): String =
        price?.let {
            // Values below one are shown as plain decimals instead of unit-scaled numbers
            if (price < ONE) {
                "$currencySign${formatPrice(it)}"
            } else {
                // The BILLION unit and the argument 2 are passed through unchanged. The text of
                // the scaled result, including any unit suffix, comes entirely from PriceUtil.
                val formattedPrice = priceUtil.formatNumberWithUnitsAsync(
                    it,
                    PriceUtil.NumberUnit.BILLION,
                    2
                )
                "$currencySign$formattedPrice"
            }
        }.orElseCompute { NA }

    /**
     * Returns nullable text because the branch for 1 and above relays whatever
     * PriceUtil.formatPriceWithDecimals returns.
     */
    private suspend fun formatPrice(price: Double): String? {
        return if (price < ONE) {
            // Parsing the Double's string form, not the Double itself, avoids the long binary
            // expansion that BigDecimal(0.1) would show. toPlainString turns Kotlin's "1.23E-4"
            // for 0.000123 into "0.000123". stripTrailingZeros removes padding such as "0.500"
            // becoming "0.5".
            BigDecimal(price.toString()).stripTrailingZeros().toPlainString()
        } else {
            // Values of 1 and above get two decimal places from PriceUtil rather than their full
            // precision.
            priceUtil.formatPriceWithDecimals(
                price,
                2
            )
        }
    }

}
