/*
 * Declares the operations that keep a symbol screen's price, quote and feed state current as
 * socket messages, chart scrubbing and period changes arrive. Most are suspend functions that take
 * a symbol name and return a state to render: ScrubbingDataUiState variants for scrubbing and
 * refresh, SocketSymbolPriceUiState for price and quote updates, and SocketDataUiState for new
 * feed messages. setScrubbing, setFeedFilters and updatePreviousClose return Unit and only pass
 * inputs in.
 */
package org.pelnenex.android.activity.symbol.root.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.SelectedFilters
import org.pelnenex.android.activity.symbol.quoteapi.model.SessionType
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeData
import org.pelnenex.android.activity.symbol.root.model.SymbolAttributesWithPriceResponse
import org.pelnenex.android.activity.symbol.root.uistate.ScrubbingDataUiState
import org.pelnenex.android.activity.symbol.root.uistate.SocketDataUiState
import org.pelnenex.android.activity.symbol.root.uistate.SocketSymbolPriceUiState
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetails

interface SocketDataUseCase {

    /**
     * Not a suspend call and nullable, so callers must handle having no attributes yet.
     */
    fun getSymbolAttributes(): SymbolAttributesWithPrice?

    suspend fun processMessage(message: Message): Boolean
    /**
     * Only newChange, newPercentChange and symbolName are required. Price, formatted values and
     * sessionType default to null, isSingleTap to true and isMarketCapChart to false, so a call
     * with just the change figures counts as a single-tap, non-market-cap update.
     */
    suspend fun updatePriceData(
        newPrice: Double? = null,
        newPriceFormatted: FormattedPriceV2? = null,
        newChange: Double,
        newChangeFormatted: FormattedPriceV2? = null,
        newPercentChange: Double,
        isSingleTap: Boolean = true,
        symbolName: String,
        sessionType: SessionType? = null,
        isMarketCapChart: Boolean = false
    ): ScrubbingDataUiState.ScrubbingOnChanged
    /**
     * Returns the same ScrubbingOnChanged type as updatePriceData, keyed only by symbol name.
     */
    suspend fun fetchSymbolAttributes(symbolName: String): ScrubbingDataUiState.ScrubbingOnChanged
    suspend fun updatePriceDetails(symbolName: String, priceDetails: PriceDetails?): SocketSymbolPriceUiState
    suspend fun handleNewMessage(symbolName: String, message: MessageDTOV2?): SocketDataUiState
    /**
     * The quote may be null; the chart timezone is required with it.
     */
    suspend fun applyQuoteUpdate(symbolName: String, symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO?, chartTimezone: ChartTimezone): SocketSymbolPriceUiState
    fun updatePreviousClose(previousClose: Double, previousCloseFormatted: FormattedPriceV2?)
    /**
     * Returns Unit, unlike its siblings, so it yields no UI state to render.
     */
    suspend fun buildSymbolData(
        data: SymbolAttributesWithPriceResponse,
        priceData: SymbolQuoteV2PriceDTO?,
        formattedPricePercentageChangeData: FormattedPricePercentageChangeData
    )
    /**
     * Returns ScrubbingOnReleased, where the attribute and price updates above return
     * ScrubbingOnChanged.
     */
    suspend fun refreshQuote(symbolName: String): ScrubbingDataUiState.ScrubbingOnReleased

    /**
     * Period is nullable and the result is the general UIState, so callers must check which state
     * came back.
     */
    suspend fun updateChartPeriodChange(
        period: Period?,
        change: Double,
        changeFormatted: FormattedPriceV2?,
        perChange: Double,
        symbolName: String
    ): UIState
    fun setScrubbing(isScrubbing: Boolean)
    fun setFeedFilters(selectedFilters: SelectedFilters)
}
