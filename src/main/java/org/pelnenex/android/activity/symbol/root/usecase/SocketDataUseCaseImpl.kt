/*
 * Keeps the latest price state for one symbol and turns live socket quotes, feed messages, chart
 * period changes and scrubbing gestures into UI states for the symbol screen. buildSymbolData
 * seeds the state from an initial response, and applyQuoteUpdate overwrites it with each matching
 * quote. updateChartPeriodChange and updatePreviousClose set the period and the reference close,
 * which decide how change is measured. The scrubbing, refresh and period methods read back
 * lastPrice, change, percentChange, changeFormatted and currencyCode, so their output depends on
 * which of these calls ran before them. Feed filters set through setFeedFilters gate both
 * processMessage and handleNewMessage.
 */
package org.pelnenex.android.activity.symbol.root.usecase

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import org.pelnenex.android.R
import org.pelnenex.android.activity.common.DateUtilsV2
import org.pelnenex.android.activity.common.PriceFormat
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.model.symbol.SymbolAttributesWithPrice
import org.pelnenex.android.activity.symbol.feed.matchesMessageDtoFilters
import org.pelnenex.android.activity.symbol.feed.matchesMessageFilters
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper
import org.pelnenex.android.activity.symbol.feed.model.MessageDTOV2
import org.pelnenex.android.activity.symbol.feed.model.SelectedFilters
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository
import org.pelnenex.android.activity.symbol.quoteapi.model.SessionType
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeData
import org.pelnenex.android.activity.symbol.root.model.FormattedPricePercentageChangeDomainV2
import org.pelnenex.android.activity.symbol.root.model.ScrubbingPriceChangeData
import org.pelnenex.android.activity.symbol.root.model.SymbolAttributesWithPriceResponse
import org.pelnenex.android.activity.symbol.root.uistate.ScrubbingDataUiState
import org.pelnenex.android.activity.symbol.root.uistate.SocketDataUiState
import org.pelnenex.android.activity.symbol.root.uistate.SocketSymbolPriceUiState
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetails
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetailsV2
import org.pelnenex.android.activity.util.extensions.orElseCompute

/**
 * The price fields below are overwritten in place by each update, and no method keeps a per-call
 * copy, so every result reflects whichever writer ran last.
 */
internal class SocketDataUseCaseImpl @Inject constructor(
    private val feedsMapper: SymbolFeedsMapper,
    private val featureFlagRepository: StreamMessageFeatureFlagRepository,
    private val symbolUtils: SymbolUtilsV2,
    private val dateUtils: DateUtilsV2,
    private val priceUtil: PriceUtil,
) : SocketDataUseCase {

    /**
     * Written only through setSymbolData from buildSymbolData and read back by
     * getSymbolAttributes; it stays null until buildSymbolData has run.
     */
    private var symbolData: SymbolAttributesWithPrice? = null
    private var priceDto: SymbolQuoteV2PriceDTO? = null
    /**
     * Absolute change used in summaries. In ONE_DAY it comes from the quote; in other periods it
     * is lastPrice minus previousClose, or the value passed to updateChartPeriodChange.
     */
    private var change = 0.0
    private var changeFormatted: FormattedPriceV2? = null
    private var currencyCode: String? = null
    private var percentChange = 0.0
    private var quotePercentChange = 0.0
    private var extendedChange = 0.0
    private var extendedChangeFormatted: FormattedPriceV2? = null
    private var extendedPercentChange = 0.0
    private var lastPrice = 0.0
    private var lastFormatted: FormattedPriceV2? = null
    private var isMarketOpen = false
    private var sessionType: SessionType? = null
    /**
     * Reference close for non-ONE_DAY quotes in applyQuoteUpdate. While it is still 0.0, the
     * percentage there is 0 and change equals the last price.
     */
    private var previousClose = 0.0
    private var previousCloseFormatted: FormattedPriceV2? = null
    /**
     * Starts at ONE_DAY and is changed only by updateChartPeriodChange; it picks both the period
     * label and where change is taken from.
     */
    private var period: Period = Period.ONE_DAY
    /**
     * While true, applyQuoteUpdate still stores every quote value but returns
     * SocketSymbolPriceNoChange instead of a price state.
     */
    private var isScrubbing = false
    private var isMarketCapChart = false
    private var selectedFilters = SelectedFilters()
    /**
     * Replaced by buildSymbolData and by applyQuoteUpdate whenever it is not scrubbing.
     */
    private var priceChangeData = FormattedPricePercentageChangeData("", 0)

    override fun getSymbolAttributes(): SymbolAttributesWithPrice? = this.symbolData

    override fun setScrubbing(isScrubbing: Boolean) {
        this.isScrubbing = isScrubbing
    }

    override fun setFeedFilters(selectedFilters: SelectedFilters) {
        this.selectedFilters = selectedFilters
    }

    override suspend fun processMessage(message: Message): Boolean {
        // Checks only the current feed filters and not the symbol, unlike handleNewMessage.
        return matchesMessageFilters(message, selectedFilters)
    }

    /**
     * Call this before non-ONE_DAY quotes arrive, because applyQuoteUpdate measures change in
     * those periods against this value.
     */
    override fun updatePreviousClose(previousClose: Double, previousCloseFormatted: FormattedPriceV2?) {
        this.previousClose = previousClose
        this.previousCloseFormatted = previousCloseFormatted
    }

    suspend fun setScrubbingOnGestureEnd(
        rawScrubbingPriceChangeData: ScrubbingPriceChangeData,
        symbolName: String,
    ): ScrubbingDataUiState.ScrubbingOnChanged {
        // The raw values are kept and only flagged as gesture end. The summary below comes from
        // the stored lastPrice, change and percentChange, so it shows the latest stored quote
        // rather than the scrubbed point.
        val rawData = rawScrubbingPriceChangeData.copy(isGestureEnd = true)
        val changeData = FormattedPricePercentageChangeData(
            symbolUtils.buildSymbolSummary(symbolName, lastPrice, change, percentChange).orEmpty(),
            symbolUtils.rankPricePercentChange(change)
        )
        val changeDataV2 = getScrubbingPriceChangeDataV2(lastPrice, symbolName, change, changeFormatted, percentChange)
        // Price text, session type and market time resources are left null here, unlike in
        // updatePriceData.
        return ScrubbingDataUiState.ScrubbingOnChanged(
            scrubbingPriceChangeData = changeData,
            scrubbingPriceChangeDomainV2 = changeDataV2,
            subscriptFormattedStockPrice = null,
            rawScrubbingPriceChangeData = rawData,
            isMarketCapChart = isMarketCapChart,
            sessionType = null,
            marketTimeStringRes = null,
            marketTimeImageRes = null
        )
    }

    override suspend fun updatePriceData(
        newPrice: Double?,
        newPriceFormatted: FormattedPriceV2?,
        newChange: Double,
        newChangeFormatted: FormattedPriceV2?,
        newPercentChange: Double,
        isSingleTap: Boolean,
        symbolName: String,
        sessionType: SessionType?,
        isMarketCapChart: Boolean,
    ): ScrubbingDataUiState.ScrubbingOnChanged {
        // Stored so that fetchSymbolAttributes and setScrubbingOnGestureEnd reuse the last chart
        // type.
        this.isMarketCapChart = isMarketCapChart
        // Built from the new values when newPrice is given; the orElseCompute branch of
        // formatChangeData uses the stored quote values instead.
        val changeData = formatChangeData(
            newPrice = newPrice,
            symbolName = symbolName,
            newChange = newChange,
            newPercentChange = newPercentChange,
        )
        // The decimal format is picked from newPrice and defaults to DIGITS_2 when newPrice is
        // null.
        val changeDataV2 = getScrubbingPriceChangeDataV2(
            newPrice = newPrice,
            symbolName = symbolName,
            newChange = newChange,
            newChangeFormatted = newChangeFormatted,
            newPercentChange = newPercentChange
        )
        val stockTextFormatted = formatSymbolChange(newPrice, symbolName)
        // Uses the currencyCode stored from the last quote or from buildSymbolData; it is null
        // before either has run.
        val priceFormatted = priceUtil.formatPriceWithCurrency(newPriceFormatted, currencyCode)
        val stockPriceDetails = ScrubbingPriceChangeData(
            newPrice = newPrice,
            newPriceFormatted = newPriceFormatted,
            change = newChange,
            changeFormatted = newChangeFormatted,
            percentChange = newPercentChange,
            isSingleTap = isSingleTap
        )

        // The label exists only in ONE_DAY and follows the sessionType parameter, not the stored
        // field. For example, a null or unlisted session gives pre_bazaar, and both overnight
        // types share overnight_session.
        val stockLabelRes = if (period == Period.ONE_DAY) {
            if (sessionType == null) {
                R.string.pre_bazaar
            } else
                when (sessionType) {
                    SessionType.PRE_MARKET -> R.string.pre_market
                    SessionType.POST_MARKET -> R.string.post_bazaar
                    SessionType.OVERNIGHT_PRE_MARKET,
                    SessionType.OVERNIGHT_POST_MARKET,
                    -> R.string.overnight_session

                    else -> R.string.pre_bazaar
                }
        } else {
            null
        }

        // Unlike the label, an unlisted or null session gives no icon here. So in ONE_DAY with
        // sessionType null the result is the pre_bazaar label with a null icon, and any other
        // period gives null for both.
        val stockStatusIconRes = if (period == Period.ONE_DAY) {
            when (sessionType) {
                SessionType.PRE_MARKET -> R.drawable.icon_pre_market
                SessionType.POST_MARKET -> R.drawable.icon_post_bazaar
                SessionType.OVERNIGHT_PRE_MARKET,
                SessionType.OVERNIGHT_POST_MARKET,
                -> R.drawable.icon_overnight

                else -> null
            }
        } else {
            null
        }

        return ScrubbingDataUiState.ScrubbingOnChanged(
            scrubbingPriceChangeData = changeData,
            scrubbingPriceChangeDomainV2 = changeDataV2,
            formattedStockPrice = stockTextFormatted,
            subscriptFormattedStockPrice = priceFormatted,
            rawScrubbingPriceChangeData = stockPriceDetails,
            isMarketCapChart = isMarketCapChart,
            sessionType = sessionType,
            marketTimeStringRes = stockLabelRes,
            marketTimeImageRes = stockStatusIconRes
        )
    }

    override suspend fun fetchSymbolAttributes(symbolName: String): ScrubbingDataUiState.ScrubbingOnChanged {
        // Feeds the default values of ScrubbingPriceChangeData and the stored isMarketCapChart
        // through updatePriceData. Because sessionType is null, ONE_DAY yields the pre_bazaar
        // label and no icon.
        val defaultData = ScrubbingPriceChangeData()
        return updatePriceData(
            newPrice = defaultData.newPrice,
            newPriceFormatted = defaultData.newPriceFormatted,
            newChange = defaultData.change,
            newChangeFormatted = defaultData.changeFormatted,
            newPercentChange = defaultData.percentChange,
            isSingleTap = defaultData.isSingleTap,
            symbolName = symbolName,
            sessionType = null,
            isMarketCapChart = this.isMarketCapChart
        )
    }


    override suspend fun updatePriceDetails(
        symbolName: String,
        priceDetails: PriceDetails?,
    ): SocketSymbolPriceUiState {
        // Each price is formatted twice: once as symbol-prefixed text from the raw number, and
        // once as a currency-formatted V2 model that uses the stored currencyCode.
        val priceDetailsState: SocketSymbolPriceUiState? = priceDetails?.let {
            val formattedOpenPrice = symbolUtils.formatSymbolValue(symbolName, symbolUtils.formatPrice(it.openPrice.toDouble(), true).orEmpty())
            val formattedOpenPriceV2 = priceUtil.formatPriceWithCurrency(it.openPriceFormatted, currencyCode)
            val formattedClosePrice = symbolUtils.formatSymbolValue(symbolName, symbolUtils.formatPrice(it.closePrice.toDouble(), true).orEmpty())
            val formattedClosePriceV2 = priceUtil.formatPriceWithCurrency(it.closePriceFormatted, currencyCode)
            val formattedHighPrice = symbolUtils.formatSymbolValue(symbolName, symbolUtils.formatPrice(it.highPrice.toDouble(), true).orEmpty())
            val formattedHighPriceV2 = priceUtil.formatPriceWithCurrency(it.highPriceFormatted, currencyCode)
            val formattedLowPrice = symbolUtils.formatSymbolValue(symbolName, symbolUtils.formatPrice(it.lowPrice.toDouble(), true).orEmpty())
            val formattedLowPriceV2 = priceUtil.formatPriceWithCurrency(it.lowPriceFormatted, currencyCode)
            val formattedVolume = priceUtil.formatNumberWithCommas(it.volume)
            // The precision comes from closePrice and defaults to DIGITS_2. The percentage loses
            // its minus sign, so -1.234 becomes "-1.23" and then "1.23". The sign is shown by the
            // arrow taken from priceChange, while the colour is ranked by changePercent.
            val priceState = FormattedPricePercentageChangeDomainV2(
                priceChange = priceUtil.formatPriceChange(symbolName, it.priceChange.toDouble(), symbolUtils.getPriceFormat(it.closePrice.toDouble()) ?: PriceFormat.DIGITS_2),
                priceChangeFormatted = priceUtil.formatPriceWithCurrency(it.priceChangeFormatted, currencyCode),
                percentageChange = String.format(Locale.getDefault(), "%.2f", it.changePercent).replace("-", ""),
                percentageChangeArrow = symbolUtils.getSignSymbol(it.priceChange.toDouble()),
                priceChangeColor = symbolUtils.rankPricePercentChange(it.changePercent.toDouble())
            )
            val detailsState = PriceDetailsV2(
                openPrice = formattedOpenPrice.orEmpty(),
                openPriceFormatted = formattedOpenPriceV2,
                closePrice = formattedClosePrice.orEmpty(),
                closePriceFormatted = formattedClosePriceV2,
                highPrice = formattedHighPrice.orEmpty(),
                highPriceFormatted = formattedHighPriceV2,
                lowPrice = formattedLowPrice.orEmpty(),
                lowPriceFormatted = formattedLowPriceV2,
                volume = formattedVolume,
                pricePercentageChangeDomain = priceState
            )
            SocketSymbolPriceUiState.SocketSymbolPriceDetailsChangeV2(detailsState)
        }

        // A null priceDetails still yields a state, wrapping an empty PriceDetailsV2.
        return priceDetailsState ?: SocketSymbolPriceUiState.SocketSymbolPriceDetailsChangeV2(PriceDetailsV2())
    }

    override suspend fun handleNewMessage(
        symbolName: String,
        message: MessageDTOV2?,
    ): SocketDataUiState {
        // A null message or null symbols list counts as not received. The filter check runs before
        // the symbol check, so a message for another symbol that also fails the filters returns
        // MessageNotMatchingFilters.
        if (message == null) return SocketDataUiState.MessageNotReceived
        val symbols = message.symbols ?: return SocketDataUiState.MessageNotReceived
        val newMessageReceived = symbols.any { it.symbol == symbolName }
        if (!matchesMessageDtoFilters(message, selectedFilters)) {
            return SocketDataUiState.MessageNotMatchingFilters
        }
        if (!newMessageReceived) {
            return SocketDataUiState.MessageNotReceived
        }

        // The flag is read again for every message, so a flag change applies to the next mapped
        // message.
        val messageDomainFF = featureFlagRepository.getMessageDomainFF()
        // The design flags decide which message domain shape the mapper builds.
        val isMessageEnable = feedsMapper.getMessageDomain(
            messages = message,
            messageDomainFF = messageDomainFF
        )
        // Whatever the mapper returns is wrapped as is.
        return SocketDataUiState.MessageReceivedSuccessV2(isMessageEnable)
    }

    override suspend fun applyQuoteUpdate(
        symbolName: String,
        quote: SymbolQuoteV2PriceDTO?,
        timezone: ChartTimezone,
    ): SocketSymbolPriceUiState {
        if (quote == null) return SocketSymbolPriceUiState.SocketSymbolPriceNoChange

        // check if requested symbol is same from message received
        if (!matchesSymbol(quote.symbol ?: "", symbolName)) {
            return SocketSymbolPriceUiState.SocketSymbolPriceNoChange
        }

        // Quote values are stored before the scrubbing check at the end, so live updates during a
        // gesture are not lost. Missing numbers become 0.0, and a missing extendedHours clears the
        // stored session type.
        lastPrice = quote.last ?: 0.0
        lastFormatted = quote.lastFormatted

        extendedChange = quote.extendedHours?.change ?: 0.0
        extendedChangeFormatted = quote.extendedHours?.changeFormatted
        extendedPercentChange = quote.extendedHours?.percentChange ?: 0.0
        sessionType = quote.extendedHours?.sessionType

        currencyCode = quote.currencyCode

        quotePercentChange = quote.percentChange ?: 0.0

        priceDto = quote

        // ONE_DAY takes change straight from the quote. Otherwise, with last 105 and previousClose
        // 100, change is 5 and percentage is 5. The percentage passes through Float, so it carries
        // Float precision. A previousClose of 0 or less gives 0%.
        if (period == Period.ONE_DAY) {
            change = quote.change ?: 0.0
            changeFormatted = quote.changeFormatted

            percentChange = quote.percentChange ?: 0.0
        } else {
            // Outside the 1D period the change is measured against the previous close
            val last = (quote.last ?: 0.0).toFloat()
            val change = last - previousClose
            val percentage = if (previousClose > 0) {
                ((change * 100f) / previousClose).toFloat()
            } else {
                0.0f
            }
            this.change = change
            this.changeFormatted = priceUtil.getFormattedPriceModel(change)
            this.percentChange = percentage.toDouble()
        }

        // Returning here keeps the scrubbed display from being replaced, while the state above is
        // already updated.
        if (isScrubbing) return SocketSymbolPriceUiState.SocketSymbolPriceNoChange
        // Built from the fields just updated, so it matches the period-dependent change chosen
        // above.
        priceChangeData = FormattedPricePercentageChangeData(
            symbolUtils.buildSymbolSummary(symbolName, lastPrice, change, percentChange).orEmpty(),
            symbolUtils.rankPricePercentChange(change)
        )
        val stockPriceDetails = priceUtil.formatQuotePrice(quote, symbolName)
        val combined = quote.combined
        // The time is shown as "hh:mm:ss a". Equity quotes use the chart timezone and all others
        // use local time, and a missing combined block passes a null timestamp.
        val displayedTime = dateUtils.convertIsoToLocal(
            combined?.timestamp,
            quote.timeLocation,
            "hh:mm:ss a",
            if (quote.quoteType == "EQUITY") timezone else ChartTimezone.LOCAL
        )
        return SocketSymbolPriceUiState.SocketSymbolPriceReceivedV2(
            stockPriceDetails,
            displayedTime,
            period,
            quote
        )
    }

    override suspend fun updateChartPeriodChange(
        period: Period?,
        change: Double,
        changeFormatted: FormattedPriceV2?,
        perChange: Double,
        symbolName: String,
    ): UIState {
        // A null period leaves all state untouched.
        if (period == null) {
            return UIState.ServerError()
        }

        this.period = period

        // A value of -1.0 leaves the stored change, changeFormatted and percentChange in place,
        // and only the period is updated.
        if (change != -1.0) {
            this.change = change
            // The fields are copied into a new model, so a null changeFormatted becomes a model
            // whose fields are all null rather than a null model.
            this.changeFormatted = FormattedPriceV2(
                changeFormatted?.rawValue,
                changeFormatted?.zerosAfterDecimal,
                changeFormatted?.afterZerosValue,
                changeFormatted?.isNegative
            )
            this.percentChange = perChange
        }

        // Labels exist only for periods other than ONE_DAY; ONE_DAY and any unlisted period give
        // null.
        val stockPriceLabel = when (period) {
            Period.ONE_WEEK -> R.string.one_week
            Period.ONE_MONTH -> R.string.one_month
            Period.THREE_MONTH -> R.string.three_month
            Period.SIX_MONTH -> R.string.six_month
            Period.ONE_YEAR -> R.string.one_year
            Period.YEAR_TO_DATE -> R.string.year_to_date
            Period.FIVE_YEAR -> R.string.five_year
            Period.ALL_TIME -> R.string.all_times
            else -> null
        }

        // ONE_DAY returns only the label and period without change data, even if the stored change
        // was just updated above.
        if (period == Period.ONE_DAY) {
            return SocketSymbolPriceUiState.StockPriceDetailsOnPeriodChange(
                formattedPricePercentageChangeData = null,
                formattedPricePercentageChangeDomainV2 = null,
                marketTimeStringRes = stockPriceLabel,
                period = period
            )
        }
        // Uses this.change because the parameter named change shadows the field.
        val changeData = FormattedPricePercentageChangeData(
            symbolUtils.buildSymbolSummary(symbolName, lastPrice, this.change, percentChange).orEmpty(),
            symbolUtils.rankPricePercentChange(this.change)
        )
        val changeDataV2 = getScrubbingPriceChangeDataV2(lastPrice, symbolName, this.change, this.changeFormatted, percentChange)
        // set period data
        return SocketSymbolPriceUiState.StockPriceDetailsOnPeriodChange(
            formattedPricePercentageChangeData = changeData,
            formattedPricePercentageChangeDomainV2 = changeDataV2,
            marketTimeStringRes = stockPriceLabel,
            period = period
        )
    }

    override suspend fun refreshQuote(symbolName: String): ScrubbingDataUiState.ScrubbingOnReleased {
        // Repeats the label mapping of updateChartPeriodChange, so both have to list the same
        // periods to stay consistent.
        val stockPriceLabel = when (period) {
            Period.ONE_WEEK -> R.string.one_week
            Period.ONE_MONTH -> R.string.one_month
            Period.THREE_MONTH -> R.string.three_month
            Period.SIX_MONTH -> R.string.six_month
            Period.ONE_YEAR -> R.string.one_year
            Period.YEAR_TO_DATE -> R.string.year_to_date
            Period.FIVE_YEAR -> R.string.five_year
            Period.ALL_TIME -> R.string.all_times
            else -> null
        }
        // ONE_DAY returns no change data here either, matching updateChartPeriodChange.
        if (period == Period.ONE_DAY) {
            return ScrubbingDataUiState.ScrubbingOnReleased(
                formattedPricePercentageChangeData = null,
                formattedPricePercentageChangeDomainV2 = null,
                marketTimeStringRes = stockPriceLabel,
                period = period
            )
        }
        val changeData = FormattedPricePercentageChangeData(
            symbolUtils.buildSymbolSummary(symbolName, lastPrice, change, percentChange).orEmpty(),
            symbolUtils.rankPricePercentChange(change)
        )
        // Built inline rather than through getScrubbingPriceChangeDataV2. It formats the change
        // with a null currency code and ranks the colour by change instead of by percentChange.
        val changeDataV2 = FormattedPricePercentageChangeDomainV2(
            priceChange = priceUtil.formatPriceChange(symbolName, change, symbolUtils.getPriceFormat(lastPrice) ?: PriceFormat.DIGITS_2),
            priceChangeFormatted = priceUtil.formatPriceWithCurrency(changeFormatted, null),
            percentageChange = String.format(Locale.getDefault(), "%.2f", percentChange).replace("-", ""),
            percentageChangeArrow = symbolUtils.getSignSymbol(change),
            priceChangeColor = symbolUtils.rankPricePercentChange(change)
        )
        return ScrubbingDataUiState.ScrubbingOnReleased(
            formattedPricePercentageChangeData = changeData,
            formattedPricePercentageChangeDomainV2 = changeDataV2,
            marketTimeStringRes = stockPriceLabel,
            period = period
        )
    }

    private fun setSymbolData(symbolData: SymbolAttributesWithPrice?) {
        this.symbolData = symbolData
    }

    override suspend fun buildSymbolData(
        response: SymbolAttributesWithPriceResponse,
        quote: SymbolQuoteV2PriceDTO?,
        data: FormattedPricePercentageChangeData,
    ) {
        // All state writes here happen inside a Dispatchers.Default context, and priceChangeData
        // is assigned last, replacing whatever updateFromQuote left.
        withContext(Dispatchers.Default) {
            setSymbolData(response.symbolData)
            // A live quote, if given, takes precedence over the price data inside the response.
            val priceDataToUse = quote ?: response.symbolData?.priceData
            updateFromQuote(priceDataToUse, response.symbolData?.exchange)
            priceChangeData = data
        }
    }

    private suspend fun getScrubbingPriceChangeDataV2(
        newPrice: Double?,
        symbolName: String,
        newChange: Double,
        newChangeFormatted: FormattedPriceV2?,
        newPercentChange: Double,
    ): FormattedPricePercentageChangeDomainV2 {
        // Precision follows newPrice, defaulting to DIGITS_2. The minus sign is stripped from the
        // percentage text, and the colour is ranked by percent change, not by absolute change.
        return FormattedPricePercentageChangeDomainV2(
            priceChange = priceUtil.formatPriceChange(symbolName, newChange, newPrice?.let { symbolUtils.getPriceFormat(it) } ?: PriceFormat.DIGITS_2),
            priceChangeFormatted = priceUtil.formatPriceWithCurrency(newChangeFormatted, this.currencyCode),
            percentageChange = String.format(Locale.getDefault(), "%.2f", newPercentChange).replace("-", ""),
            percentageChangeArrow = symbolUtils.getSignSymbol(newChange),
            priceChangeColor = symbolUtils.rankPricePercentChange(newPercentChange)
        )
    }

    private fun formatChangeData(
        newPrice: Double?,
        symbolName: String,
        newChange: Double,
        newPercentChange: Double,
    ): FormattedPricePercentageChangeData {
        // With a newPrice, the summary uses all three new values. The orElseCompute block builds
        // the same summary from the stored lastPrice, change and percentChange.
        return newPrice?.let {
            FormattedPricePercentageChangeData(
                symbolUtils.buildSymbolSummary(symbolName, it, newChange, newPercentChange).orEmpty(),
                symbolUtils.rankPricePercentChange(newChange)
            )
        }.orElseCompute {
            FormattedPricePercentageChangeData(
                symbolUtils.buildSymbolSummary(symbolName, lastPrice, change, percentChange).orEmpty(),
                symbolUtils.rankPricePercentChange(change)
            )
        }
    }

    private fun updateFromQuote(
        priceData: SymbolQuoteV2PriceDTO?,
        exchange: String?,
    ) {
        // A null priceData resets every numeric field to 0.0 and every formatted or nullable field
        // to null.
        change = priceData?.change ?: 0.0
        changeFormatted = priceData?.changeFormatted
        percentChange = priceData?.percentChange ?: 0.0
        quotePercentChange = priceData?.percentChange ?: 0.0
        extendedChange = priceData?.extendedHours?.change ?: 0.0
        extendedChangeFormatted = priceData?.extendedHours?.changeFormatted
        extendedPercentChange = priceData?.extendedHours?.percentChange ?: 0.0
        lastPrice = priceData?.last ?: 0.0
        lastFormatted = priceData?.lastFormatted
        // Derived from the exchange, where a missing exchange becomes empty, and the lastPrice
        // that was just stored.
        isMarketOpen = symbolUtils.isValidPriceForExchange(exchange.orEmpty(), lastPrice)
        sessionType = priceData?.extendedHours?.sessionType
        currencyCode = priceData?.currencyCode
        priceDto = priceData
    }

    private fun formatSymbolChange(
        newPrice: Double?,
        symbolName: String,
    ): String {
        // Formats newPrice when given; the orElseCompute block formats the stored lastPrice
        // instead.
        return newPrice?.let {
            symbolUtils.formatSymbolValue(symbolName, symbolUtils.formatPrice(it, true).orEmpty()).orEmpty()
        }.orElseCompute {
            symbolUtils.formatSymbolValue(symbolName, symbolUtils.formatPrice(lastPrice, true).orEmpty()).orEmpty()
        }
    }

    /**
     * A quote symbol matches on equality or when the parts of both names before their first dot
     * are equal, so "ABC.X" matches "ABC" but not "ABCD".
     */
    private fun matchesSymbol(symbol: String, symbolName: String): Boolean {
        // Because both sides are cut at their first dot, "ABC.X" and "ABC.Y" also match each
        // other.
        return symbol == symbolName || symbolName.substringBefore('.') == symbol.substringBefore('.')
    }
}
