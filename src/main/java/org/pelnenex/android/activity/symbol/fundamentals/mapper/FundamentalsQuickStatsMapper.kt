/*
 * Turns a symbol's fundamentals and quote data into an ordered map of display strings for the
 * quick-stats row, with "--" standing in for each missing value. The map function serves regular
 * symbols and combines FundamentalDomain (market cap, 52-week range) with the quote's volume. The
 * mapFutures function reads everything from the quote's contractSpecs instead. Both run on
 * Dispatchers.Default and return null rather than a row whose stats are all undefined.
 */
package org.pelnenex.android.activity.symbol.fundamentals.mapper

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.symbol.feed.model.SymbolFundamentalsQuickStatType
import org.pelnenex.android.activity.symbol.feed.model.SymbolFundamentalsQuickStatsDomain
import org.pelnenex.android.activity.symbol.fundamentals.uistate.FundamentalDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO

class FundamentalsQuickStatsMapper @Inject constructor(
    private val priceUtil: PriceUtil,
    private val symbolUtils: SymbolUtilsV2
) {
    companion object {
        /**
         * Placeholder for a missing stat, and also the sentinel that map and mapFutures compare
         * against to decide whether any stat is defined.
         */
        private const val UNDEFINED_VALUE = "--"
    }

    private fun formatHigh52Weeks(
        symbol: String,
        fundamentalDomain: FundamentalDomain
    ): String {
        // A null price becomes the placeholder; otherwise the price is formatted for this symbol
        // by symbolUtils.
        return fundamentalDomain.fundamentals.highPriceLast52Weeks
            ?.let { symbolUtils.formatSymbolPrice(symbol, it) }
            ?: UNDEFINED_VALUE
    }

    private fun formatLow52Weeks(
        symbol: String,
        fundamentalDomain: FundamentalDomain
    ): String {
        return fundamentalDomain.fundamentals.lowPriceLast52Weeks
            ?.let { symbolUtils.formatSymbolPrice(symbol, it) }
            ?: UNDEFINED_VALUE
    }

    private fun formatVolume(volume: Long?): String {
        // Zero and negative volumes are treated the same as a missing one.
        return if (volume == null || volume <= 0) {
            UNDEFINED_VALUE
        } else {
            priceUtil.formatNumberWithBillionsTrillions(
                volume.toDouble(),
                PriceUtil.NumberUnit.THOUSAND,
                2
            )
        }
    }

    private fun formatMarketCap(symbol: String, fundamentals: FundamentalDomain): String {
        val marketCap = fundamentals.fundamentals.marketCapitalization
        return if (marketCap == null || marketCap <= 0.0) {
            UNDEFINED_VALUE
        } else {
            priceUtil.formatNumberWithBillionsTrillions(
                marketCap * 1_000_000,
                PriceUtil.NumberUnit.MILLION,
                2
            ).let {
                // The "$" prefix is added only when symbolUtils.isFavoriteSymbol returns false for
                // this symbol.
                if (symbolUtils.isFavoriteSymbol(symbol)) {
                    it
                } else {
                    "$$it"
                }
            }
        }
    }

    private fun formatQuoteVolume(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?): String {
        // A null quote and a null volume both end up as the placeholder.
        val volume = symbolQuoteV2PriceDTO?.volume

        return if (volume == null || volume <= 0) {
            UNDEFINED_VALUE
        } else {
            priceUtil.formatNumberWithBillionsTrillions(
                volume.toDouble(),
                PriceUtil.NumberUnit.THOUSAND,
                2
            )
        }
    }

    suspend fun map(
        symbol: String,
        fundamentalDomain: FundamentalDomain?,
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?
    ): SymbolFundamentalsQuickStatsDomain? = withContext(Dispatchers.Default) {
        // Crypto symbols get no quick stats even when fundamentals exist, and this check runs
        // before the null check.
        if (symbolUtils.isCryptoSymbol(symbol)) return@withContext null
        fundamentalDomain ?: return@withContext null

        // linkedMapOf keeps insertion order, so stats come out as market cap, volume, 52-week
        // high, 52-week low.
        val quickStatsDomain = linkedMapOf(
            SymbolFundamentalsQuickStatType.MARKET_CAP to formatMarketCap(
                symbol,
                fundamentalDomain
            ),
            SymbolFundamentalsQuickStatType.VOLUME to formatQuoteVolume(symbolQuoteV2PriceDTO),
            SymbolFundamentalsQuickStatType.FIFTY_TWO_WEEK_HIGH to formatHigh52Weeks(
                symbol,
                fundamentalDomain
            ),
            SymbolFundamentalsQuickStatType.FIFTY_TWO_WEEK_LOW to formatLow52Weeks(
                symbol,
                fundamentalDomain
            )
        )

        // Only build the quick stats when at least one value is defined
        return@withContext quickStatsDomain.takeIf {
            // If all four values are "--" (for example, no market cap, a zero volume and null high
            // and low), the result is null instead of an empty row.
            it.values.any { stat ->
                stat != UNDEFINED_VALUE
            }
        }?.let {
            SymbolFundamentalsQuickStatsDomain(
                quickStatsDomain
            )
        }
    }

    suspend fun mapFutures(symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?): SymbolFundamentalsQuickStatsDomain? =
        withContext(Dispatchers.Default) {
            val contractSpecs = symbolQuoteV2PriceDTO?.contractSpecs
            // The high, low and exchange values are passed through without formatting, and only
            // volume is formatted. A null quote or null contractSpecs makes every entry the
            // placeholder, so the function returns null.
            val quickStatsDomain = linkedMapOf(
                SymbolFundamentalsQuickStatType.FIFTY_TWO_WEEK_HIGH to (contractSpecs?.highPriceLast52Weeks
                    ?: UNDEFINED_VALUE),
                SymbolFundamentalsQuickStatType.FIFTY_TWO_WEEK_LOW to (contractSpecs?.lowPriceLast52Weeks
                    ?: UNDEFINED_VALUE),
                SymbolFundamentalsQuickStatType.VOLUME to formatVolume(contractSpecs?.volume),
                SymbolFundamentalsQuickStatType.EXCHANGE to (contractSpecs?.exchange
                    ?: UNDEFINED_VALUE)
            )

            // Only build the quick stats when at least one value is defined
            return@withContext quickStatsDomain.takeIf {
                it.values.any { stat ->
                    stat != UNDEFINED_VALUE
                }
            }?.let {
                SymbolFundamentalsQuickStatsDomain(
                    quickStatsDomain
                )
            }
        }
}
