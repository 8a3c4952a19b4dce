/*
 * Loads the index symbol list, requests quotes for the first three symbols in one comma-separated
 * call, and turns each priced symbol into an IndexDomain row. The fetch runs through the network
 * state handler, which is given ErrorToUIState for throwables. A missing symbol list, a missing
 * quote response or an empty row list each produce UIState.ServerError. Otherwise the rows are
 * wrapped in IndexUIStateSuccess. Extended-hours values replace or add to the regular quote,
 * depending on the session, and the sign of the percent change picks the colour resource.
 */
package org.pelnenex.android.activity.home.customviews.indexview.usecase

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import javax.inject.Inject
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.customviews.indexview.model.IndexDomain
import org.pelnenex.android.activity.home.customviews.indexview.model.IndexUIState
import org.pelnenex.android.activity.market.repository.QuoteRepository
import org.pelnenex.android.activity.market.repository.SymbolRepository
import org.pelnenex.android.activity.model.symbol.IndexItem
import org.pelnenex.android.activity.symbol.quoteapi.model.SessionType
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.util.SymbolUtils

internal class IndexUseCaseImpl @Inject constructor(
        private val quoteRepo: QuoteRepository,
        private val symbolRepo: SymbolRepository,
        private val networkStateHandler: NetworkStateHandler
) : IndexUseCase {

    override suspend fun getIndices(): UIState {
        return networkStateHandler.doGetData(ErrorToUIState) { fetchIndexState() }
    }

    private suspend fun fetchIndexState(): UIState {
        // get index symbols
        val indexSymbols = symbolRepo.getIndices()?.symbols ?: return UIState.ServerError()


        // call quote api with the first three index symbols
        val indexSymbolsCsvString = indexSymbols.take(3).mapNotNull { it.symbol }.joinToString(",")
        // buildDomains looks up the map's keys by each item's symbol. A null response stops here
        // with ServerError.
        val map = quoteRepo.getSymbolsQuotePrice(indexSymbolsCsvString)?.toMap() ?: return UIState.ServerError()

        //then create a list of success models only
        val domains = buildDomains(indexSymbols, HashMap(map))
        // The list is empty when no item has pricing or when none of the priced symbols came back
        // in the quote map.
        if (domains.isEmpty()) {
            return UIState.ServerError()
        }

        return IndexUIState.IndexUIStateSuccess(domains)
    }

    /**
     * Walks every item in list order, not just the quoted three, but only items that have pricing
     * and a matching quote produce a row. The others are dropped rather than passed on as hidden
     * slots.
     */
    fun buildDomains(indices: ArrayList<IndexItem>, symbolPricesMap: HashMap<String, SymbolQuoteV2PriceDTO>): List<IndexDomain> {
        val domains = ArrayList<IndexDomain>()
        indices.forEach { indexItem ->
            val domain = when {
                indexItem.hasPricing -> symbolPricesMap[indexItem.symbol]?.let { prices -> indexItem.toIndexDomain(prices) }
                else -> null
            }
            domain?.let { domains.add(it) }
        }
        return domains
    }


    private fun IndexItem.toIndexDomain(symbolPrices: SymbolQuoteV2PriceDTO): IndexDomain {
        val prices = extractPrices(symbolPrices)
        // A null symbol becomes an empty string for the tag and the change text, while the label
        // is formatted from the raw nullable value.
        val symbol = symbol ?: ""
        val label = SymbolUtils.formatSymbol(this.symbol)
        val price = prices.first
        var change = prices.second
        var changePercent = prices.third
        val change1 = SymbolUtils.formatPriceChange(symbol, price, change, changePercent)
        val changeSpannable = SpannableString(change1).apply {
            setSpan(RelativeSizeSpan(1f), 0, 1, 0)
        }

        return IndexDomain(true, label, symbol, changeSpannable, price, changePercent, colorForChange(changePercent))
    }

    // price, change and percent change; extended hours values are used when present
    fun extractPrices(symbolPrices: SymbolQuoteV2PriceDTO): Triple<Double, Double, Double> {
        val marketStatus_Premarket = SessionType.PRE_MARKET
        val extendedHours = symbolPrices.extendedHours
        // With no extended-hours data or a MARKET session, the regular fields are used. PRE_MARKET
        // uses the extended values alone. Any other session takes the extended price and sums the
        // two changes, for example a regular change of 1.5 plus an extended change of 0.5 gives
        // 2.0. Missing numbers count as 0.0.
        return when (extendedHours?.sessionType) {
            null, SessionType.MARKET -> {
                Triple(
                        symbolPrices.last ?: 0.0,
                        symbolPrices.change ?: 0.0,
                        symbolPrices.percentChange ?: 0.0
                )
            }
            marketStatus_Premarket -> {
                Triple(
                        extendedHours?.price ?: 0.0,
                        extendedHours?.change ?: 0.0,
                        extendedHours?.percentChange ?: 0.0
                )
            }
            else -> {
                Triple(
                        extendedHours?.price ?: 0.0,
                        (symbolPrices.change ?: 0.0) + (extendedHours?.change ?: 0.0),
                        (symbolPrices.percentChange ?: 0.0) + (extendedHours?.percentChange ?: 0.0)
                )
            }
        }
    }

    /**
     * For example, -0.3 gives red. Exactly zero, including a percent change defaulted to 0.0,
     * gives grey.
     */
    fun colorForChange(percentChange: Double): Int {
        return when {
            percentChange > 0 -> R.color.day_night_stock_up_green
            percentChange < 0 -> R.color.day_night_stock_down_red
            else -> R.color.no_data_grey
        }
    }
}
