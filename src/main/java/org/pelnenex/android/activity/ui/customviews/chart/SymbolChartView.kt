package org.pelnenex.android.activity.ui.customviews.chart

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.analytics.Analytics
import org.pelnenex.android.activity.common.DateUtilsV2
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.coversation.util.PriceUtil
import org.pelnenex.android.activity.home.customviews.watchlist.model.FormattedPriceV2
import org.pelnenex.android.activity.model.symbol.SymbolRegion
import org.pelnenex.android.activity.symbol.feed.model.ChartDataDomain
import org.pelnenex.android.activity.symbol.feed.model.ChartDataPointDomain
import org.pelnenex.android.activity.symbol.feed.model.MarketCapPointsDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.SessionType
import org.pelnenex.android.activity.symbol.quoteapi.model.SymbolQuoteV2PriceDTO
import org.pelnenex.android.activity.symbol.sentimentV2.customViews.SentimentChartPillV2
import org.pelnenex.android.activity.symbol.sentimentV2.uistate.SentimentPillV2UiState
import org.pelnenex.android.activity.ui.customviews.BlockingWaitIndicator
import org.pelnenex.android.activity.ui.customviews.CustomSymbolChartMarkerView
import org.pelnenex.android.activity.ui.customviews.PillYAxisRenderer
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone
import org.pelnenex.android.activity.ui.customviews.chart.model.RetainedChartSettings
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartType
import org.pelnenex.android.activity.ui.customviews.chart.options.MarketCapType
import org.pelnenex.android.activity.ui.customviews.pricedetails.PriceDetails
import org.pelnenex.android.activity.util.chart.CustomChartHighlighter
import timber.log.Timber

/**
 * Hilt-injected chart view that also listens to period selection and chart gestures; the injected
 * utilities below are available only after Hilt has injected the view, so they are read from data
 * and gesture methods, not from field initializers.
 */
@AndroidEntryPoint
class SymbolChartView : Hilt_SymbolChartView, ChartPeriodSelector.ChartPeriodSelectionListener, OnChartGestureListener {

    /**
     * Layout inflation and listener wiring happen through this two-argument constructor, which
     * calls initView after delegating to the three-argument constructor; the three-argument
     * constructor itself only calls super.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object

    private lateinit var chart: CombinedChart
    private lateinit var expandButton: ImageView
    private lateinit var periodSelector: ChartPeriodSelector
    private var markerView: CustomSymbolChartMarkerView? = null
    /**
     * Combined with the period in isSentimentGated: true here plus any period other than ONE_DAY
     * gates the pills and skips building sentiment lines.
     */
    private var gatingStatus = false
    private var cryptoThemeEnabled = false
    private var sentimentEntries: List<ChartDataPointDomain>? = null
    private var extendedHoursEnabled = false
    /**
     * Count of data points in the loaded chart data, used as the x-axis length when no x-axis
     * labels were supplied.
     */
    private var totalPoints = 0
    private var futuresSymbol = false
    private var marketCapPoints: MarketCapPointsDomain? = null
    /**
     * Set only in updateChartData, as drawMarketCap and extendedHoursEnabled together, so a market
     * cap selection on a symbol without extendedHoursEnabled still draws the price chart.
     */
    private var marketCapActive = false // The market cap chart is currently drawn
    private var drawMarketCap = false // The market cap chart was selected
    private var fullScreen = false
    /**
     * When set, the 1D chart is drawn as one plain line instead of per-session lines, and the
     * regular-session change is used instead of the combined change.
     */
    private var marketHoursView = false

    /**
     * Sentiment is gated when gating is on and the period is not 1D.
     */
    private fun isSentimentGated(): Boolean {
        return gatingStatus && period != Period.ONE_DAY
    }

    fun setGatingStatus(shouldGateSentiment: Boolean) {
        this.gatingStatus = shouldGateSentiment
    }

    fun setFuturesSymbol(futures: Boolean) {
        futuresSymbol = futures
    }

    fun isFutures(): Boolean {
        return futuresSymbol
    }

    @Inject
    lateinit var symbolUtilsV2: SymbolUtilsV2

    @Inject
    lateinit var dateUtilsV2: DateUtilsV2

    @Inject
    lateinit var priceUtil: PriceUtil

    @Inject
    lateinit var generalUtilsV2: GeneralUtilsV2

    // Listener
    private var listenerRef: WeakReference<ChartViewListener>? = null

    // Members
    private var singleTapPending = false
    /**
     * Change of the scrubbed or latest price from the base price, recomputed in onValueSelected
     * and populateLineEntries and passed to the listener.
     */
    private var priceChange = 0.0
    private var priceChangeFormatted: FormattedPriceV2? = null
    private var priceChangePercent = 0.0
    /**
     * Base for non-intraday changes: the first non-zero open in populateLineEntries, or on 1D the
     * quote's previous close, falling back to the first non-zero open.
     */
    private var previousClose = 0.0
    private var previousCloseFormatted: FormattedPriceV2? = null
    /**
     * True draws line charts, false draws candlesticks; chooses the builder in updateChartData,
     * setVisibleSentiments and redrawAfterGesture.
     */
    private var lineChartMode = true
    private val barColor: Int = ContextCompat.getColor(context, R.color.secondary_icon)
    /**
     * Text colour for the price pill on the right axis, set as a side effect of colorForChange and
     * read in updateLastPoint.
     */
    private var priceColor = ContextCompat.getColor(context, R.color.text_dark)
    private lateinit var intraDayLimitLine: LimitLine
    private var primaryLineColor = 0
    /**
     * Price points of the line chart; each entry's x equals its position in the list, so x values
     * can be used directly as subList indices.
     */
    private var chartEntries = ArrayList<Entry>()
    private var xAxisLabels = ArrayList<String>()
    /**
     * Largest volume of the current data; the left axis runs from 0 to 5 × maxVolume, so the
     * tallest real volume bar reaches one fifth of the chart height.
     */
    private var maxVolume = 0L
    private var volumeEntries = ArrayList<BarEntry>()
    /**
     * Transparent bars (colour 0) reaching the top of the left axis, paired with hiddenBarColors;
     * they carry no highlight and draw nothing visible.
     */
    private var hiddenVolumeEntries = ArrayList<BarEntry>()
    private var barColors = ArrayList<Int>()
    private var hiddenBarColors = ArrayList<Int>()
    private var candleEntries = ArrayList<CandleEntry>() // Stores entries with Open, Close, High, Low values
    private var candleData : CandleData? = null
    lateinit var symbol : String
    lateinit var symbolQuoteV2PriceDTO : SymbolQuoteV2PriceDTO
    /**
     * Null until setChartData or restoreVisibleSentiments runs; code that needs a value falls back
     * to ONE_DAY where it reads it.
     */
    private var period: Period? = null
    /**
     * Previous close supplied by the caller for intraday charts: it positions the dashed limit
     * line, widens the 1D axis range and is the base for 1D scrubbing changes unless the symbol is
     * a crypto or futures symbol; 0 disables all three uses.
     */
    private var intraDayPreviousClose = 0.0
    /**
     * Colour of the 1D session lines other than the selected one, set from
     * secondaryColorForChange.
     */
    private var secondaryLineColor = 0
    /**
     * Copy of the points used for candles, so candle indices and priceDetailsList positions refer
     * to the same data.
     */
    private var dataPoints = ArrayList<ChartDataPointDomain>()
    private lateinit var sentimentLeftTV: SentimentTextView
    private lateinit var sentimentRightTV: SentimentTextView
    private lateinit var sentimentPill:  SentimentChartPillV2
    private lateinit var messageVolumePill:  SentimentChartPillV2

    private var chartTimezone = ChartTimezone.MARKET

    private lateinit var waitIndicator: BlockingWaitIndicator
    private val fixedLabelSpacing = 75
    /**
     * One entry per visible sentiment type, rebuilt by setVisibleSentiments; its entries2 list is
     * filled by updateSentimentLines and drawn by addSessionDataSets.
     */
    private val sentimentValuesMap = mutableMapOf<SentimentType, SentimentValues>()
    /**
     * Latest data point, whose normalized sentiment values are shown in the pills when nothing is
     * highlighted.
     */
    var now: ChartDataPointDomain? = null
    /**
     * Offset added to sentiment values before scaling in toPixelY and removed in toChartY;
     * initView sets it to 0 through resetScale.
     */
    private var xOffset = 4.5f
    private val gridDivisions = 7
    /**
     * Divides the bar axis height in scaleBarHeight; resetScale sets it to 100, matching
     * normalized sentiment values of 0 to 100.
     */
    private var scaleFactor = xOffset * 2
    /**
     * Left-axis value that a sentiment of 0 maps to, one grid step above the axis bottom; set in
     * updateSentimentLines.
     */
    private var yMin = 0f
    private var yScale = 1f
    /**
     * Sentiment types the user has switched on, in the order of their text views; cleared when the
     * period gates sentiment.
     */
    private var visibleSentiments = ArrayList<SentimentType>()
    /**
     * Cache of the selected 1D session slice used while scrubbing, cleared by clearChartData and
     * rebuilt when the selected session changes.
     */
    private var sentimentDataMap: Map<SessionType, List<Entry>>? = null

    /** Entry slices of the sessions other than [sessionType], filled by [getSessionRanges]. */
    private var visibleSessionLists : List<List<Entry>>? = null
    /**
     * Session for which sentimentDataMap and visibleSessionLists were computed; a different
     * session at the touched index forces a recompute.
     */
    private var sessionType: SessionType? = null
    /**
     * Popup details for each candle, appended in the same order as candleEntries so a candle's x
     * value indexes its details.
     */
    private var priceDetailsList = ArrayList<PriceDetails>()
    private var highlighter: CustomChartHighlighter? = null
    private var region = SymbolRegion.US
    /**
     * True until setSentimentResponseV2 runs; while true, updatePill leaves not-available pills
     * alone and never forces the gate state.
     */
    private var sentimentGated = true

    /**
     * Returns the line colour for a change and sets priceColor as a side effect. A positive change
     * gives green, using crypto colours and a crypto text colour when cryptoThemeEnabled; a
     * negative change gives red; exactly zero gives the no-change colour. For example, 1.2 with
     * the crypto theme gives green_up_crypto and the crypto text colour.
     */
    private fun colorForChange(changeValue: Double): Int {
        val colorRes = when {
            // ✅ Positive change
            changeValue > 0f -> {
                if (cryptoThemeEnabled) {
                    priceColor =
                        ContextCompat.getColor(context, R.color.text_ticker_positive_v2_crypto)
                    R.color.green_up_crypto
                } else {
                    priceColor = ContextCompat.getColor(context, R.color.text_dark)
                    R.color.green_up
                }
            }

            // ❌ Negative change
            changeValue < 0f -> {
                priceColor = ContextCompat.getColor(context, R.color.text_dark)
                R.color.red_down
            }

            // ➖ No change
            else -> {
                priceColor = ContextCompat.getColor(context, R.color.text_dark)
                R.color.text_ticker_no_change_v2
            }
        }

        return ContextCompat.getColor(context, colorRes)
    }

    /** Color of the sessions outside the selected one. */
    private fun secondaryColorForChange(changeValue: Double): Int {
        // Unlike colorForChange, zero counts as up here, so a flat day draws the other sessions in
        // the light green.
        val colorRes = if (changeValue >= 0.0) {
            if (cryptoThemeEnabled) R.color.green_up_crypto_light else R.color.green_up_light
        } else {
            R.color.red_down_light
        }
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * Builds a line on the right axis without circles or values. The colour is primaryLineColor
     * before the marker and the accent colour after it whenever market cap is drawn or sentiment
     * data exists; otherwise the line is neutral regardless of beforeMarker. Callers change the
     * axis, circles and colour afterwards for dots and sentiment lines.
     */
    private fun buildLineDataSet(
        entries: List<Entry>,
        beforeMarker: Boolean
    ): LineDataSet {

        return LineDataSet(entries, if (beforeMarker) "Before" else "After").apply {
            axisDependency = YAxis.AxisDependency.RIGHT
            lineWidth = 1.5f
            setDrawHorizontalHighlightIndicator(false)
            highLightColor = ContextCompat.getColor(context, R.color.neutral_icons)
            setDrawCircles(false)
            setDrawValues(false)

            if (drawMarketCap) {
                color = if (beforeMarker) primaryLineColor else ContextCompat.getColor(context, R.color.default_accent)
            }

            else if (sentimentEntries != null) {
                color = if (beforeMarker) {
                    primaryLineColor
                } else {
                    ContextCompat.getColor(context, R.color.default_accent)

                }
            } else {
                color = ContextCompat.getColor(context, R.color.chart_line_neutral)

            }
        }
    }

    /**
     * Session line for the 1D chart, labelled with the session name: the selected session gets
     * primaryLineColor and the others secondaryLineColor, or neutral when there is no data.
     */
    private fun buildSessionLineDataSet(
        entries: List<Entry>,
        selectedSessionType: SessionType,
        isSelectedSessionType: Boolean
    ): LineDataSet {
        return LineDataSet(entries, selectedSessionType.name).apply {
            axisDependency = YAxis.AxisDependency.RIGHT
            lineWidth = 1.5f
            setDrawHorizontalHighlightIndicator(false)
            highLightColor = ContextCompat.getColor(context, R.color.neutral_icons)
            setDrawCircles(false)
            setDrawValues(false)

            color = if (sentimentEntries != null) {
                if (isSelectedSessionType) primaryLineColor else secondaryLineColor
            } else {
                ContextCompat.getColor(context, R.color.chart_line_neutral)
            }
        }
    }

    /**
     * Returns [lastChartDataPoint] updated with the latest quote price, time and session.
     */
    private fun mergeQuoteIntoPoint(
        symbolQuoteV2PriceDTO: SymbolQuoteV2PriceDTO,
        lastChartDataPoint: ChartDataPointDomain
    ): ChartDataPointDomain {
        // High and low are replaced only when the quote price passes them, so the last point keeps
        // its range otherwise. For example, with high 10, low 9 and a quote of 10.5, the result
        // has high 10.5, low 9 and close 10.5; with no quote price all four price fields stay as
        // they were.
        val price = symbolQuoteV2PriceDTO.combined?.price
        val priceFormatted = symbolQuoteV2PriceDTO.combined?.priceFormatted
        val isNewHigh = price != null && price > lastChartDataPoint.high
        val isNewLow = price != null && price < lastChartDataPoint.low
        // The returned pair holds the market-time label first and the local-time label second,
        // matching the two scrubbing fields set below.
        val timeLabels = dateUtilsV2.parseDateTimeWithZone(
            symbolQuoteV2PriceDTO.combined?.timestamp,
            symbolQuoteV2PriceDTO.timeLocation,
            extendedHoursEnabled,
            dateUtilsV2.formatPeriodLabel(period ?: Period.ONE_DAY)
        )
        // The quote's extended-hours session wins, so a point started in one session can be
        // relabelled with the session the quote reports now.
        val sessionType = symbolQuoteV2PriceDTO.extendedHours?.sessionType ?: lastChartDataPoint.sessionType
        return lastChartDataPoint.copy(
            sessionType = sessionType,
            endTimeBE = symbolQuoteV2PriceDTO.combined?.timestamp,
            scrubbingValueLocal = timeLabels.second,
            scrubbingValueMarket = timeLabels.first,
            high = if (isNewHigh) price!! else lastChartDataPoint.high,
            highFormatted = if (isNewHigh && priceFormatted != null) priceFormatted else lastChartDataPoint.highFormatted,
            low = if (isNewLow) price!! else lastChartDataPoint.low,
            lowFormatted = if (!isNewLow || priceFormatted == null) lastChartDataPoint.lowFormatted else priceFormatted,
            close = price ?: lastChartDataPoint.close,
            closeFormatted = priceFormatted ?: lastChartDataPoint.closeFormatted
        )
    }

    /**
     * Set from chartData.isLateStart; on 1D it lets the extended-hours change, when present,
     * decide the line colour.
     */
    private var extendedSessionsEnabled = false

    /**
     * Builds all line data sets for the price line and, unless market cap is active, the sentiment
     * lines. US 1D charts outside market-hours view that are not futures split the price into an
     * active-session line and a line over the other sessions; other charts draw one line. In both
     * cases a one-point set with a circle marks the last price.
     */
    private fun buildLineData(): LineData {
        val result = ArrayList<ILineDataSet>()
        if (chartEntries.isNotEmpty()) {

            // Both branches read sentimentEntries session types by the same index as chartEntries,
            // which holds because intraday entries are added one per point.
            if (region == SymbolRegion.US &&
                period == Period.ONE_DAY &&
                !marketCapActive &&
                !marketHoursView &&
                !futuresSymbol
            ) {
                val lastIndex = chartEntries.lastIndex

                // determine current active session
                val activeSession = sentimentEntries?.lastOrNull()?.sessionType ?: SessionType.MARKET

                // line of the active session, starting one point earlier
                val sessionStartIndex = sentimentEntries
                    ?.indexOfFirst { it.sessionType == activeSession } ?: -1

                val sessionEndIndex = sentimentEntries
                    ?.indexOfLast { it.sessionType == activeSession } ?: -1

                // The slice starts one point before the session so the two lines meet. For
                // example, with sessions PRE, PRE, MARKET, MARKET and MARKET active, the start
                // index is 2 and the slice covers entries 1 to 3, joining the last pre-market
                // point.
                val mainLinePoints = if (sessionStartIndex != -1 && sessionEndIndex != -1) {
                    val start = if (sessionStartIndex <= 0) 0 else sessionStartIndex - 1
                    chartEntries.subList(start, sessionEndIndex + 1)
                } else null

                mainLinePoints?.let { pts ->
                    buildSessionLineDataSet(pts, activeSession, true).also(result::add)
                }

                // line of the other sessions
                val otherStartIndex = sentimentEntries
                    ?.indexOfFirst { it.sessionType != activeSession } ?: -1

                val otherEndIndex = sentimentEntries
                    ?.indexOfLast { it.sessionType != activeSession } ?: -1

                // One slice from the first to the last point outside the active session, again
                // starting one point earlier; it is absent when every point is in the active
                // session.
                val postSessionPoints = if (otherStartIndex != -1 && otherEndIndex != -1) {
                    val start = if (otherStartIndex <= 0) 0 else otherStartIndex - 1
                    chartEntries.subList(start, otherEndIndex + 1)
                } else null

                postSessionPoints?.let { pts ->
                    buildSessionLineDataSet(pts, activeSession, false).also(result::add)
                }


                Timber.tag("SymbolChartView").i("Calculated Last Index $lastIndex")
                // A one-element subList draws only the circle, in the line colour, marking the
                // latest price.
                buildLineDataSet(chartEntries.subList(lastIndex, lastIndex + 1), true).apply {
                    axisDependency = YAxis.AxisDependency.RIGHT
                    setDrawCircles(true)
                    setCircleColor(color)
                    setDrawCircleHole(false)
                    fillColor = color
                }.also(result::add)

            }

            else
            {
                // The whole series is one line in primaryLineColor, or neutral without sentiment
                // data, with a dot on the last point built the same way.
                val lineDataSet = buildLineDataSet(chartEntries, true)

                val lastPoint = chartEntries.subList(
                    chartEntries.size - 1,
                    chartEntries.size   // end is exclusive
                )

                val lastPointDataSet = buildLineDataSet(lastPoint, true).apply {
                    axisDependency = YAxis.AxisDependency.RIGHT
                    setDrawCircles(true)
                    setCircleColor(color)
                    setDrawCircleHole(false)
                    fillColor = color
                }
                lineDataSet.axisDependency = YAxis.AxisDependency.RIGHT
                result.add(lineDataSet)
                result.add(lastPointDataSet)
            }

        }

        // Index -1 means no highlight, so each sentiment line is drawn whole with a dot on its
        // last point.
        if (!marketCapActive) {
            // Sentiment lines + indicator dots (if any)
            addSessionDataSets(result, -1)
        }

        return LineData(result)
    }

    /**
     * Stores the listener, symbol, theme and previous close. A null quote keeps any quote set
     * before, and while none has been set the builders skip every step that reads
     * symbolQuoteV2PriceDTO, so this should run before setChartData for quote-based changes and
     * colours.
     */
    fun setupChartData(
        chartViewListener: ChartViewListener,
        symbol: String,
        symbolPrices: SymbolQuoteV2PriceDTO?,
        intraDayPreviousClose: Double,
        isCryptoThemeEnabled: Boolean
    ) {
        this.listenerRef = WeakReference(chartViewListener)

        this.symbol = symbol
        this.cryptoThemeEnabled = isCryptoThemeEnabled

        if (symbolPrices != null) {
            this.symbolQuoteV2PriceDTO = symbolPrices
        }

        this.intraDayPreviousClose = intraDayPreviousClose

    }

    /**
     * Fills candleEntries, priceDetailsList, volume bars and the hidden bars from
     * sentimentEntries, sets the 1D axis range and line colour, reports the change to the
     * listener, and builds sentiment lines when not gated. Returns false when no candle or hidden
     * bar was made, which the caller shows as unavailable; with no points at all it returns true
     * without doing anything.
     */
    private fun populateCandleData() : Boolean {
        val  sentimentEntries: List<ChartDataPointDomain> = sentimentEntries ?: return true
        dataPoints = ArrayList(sentimentEntries)

        // Starting values chosen so that the first valid close replaces both the lowest and the
        // highest value.
        var lowestValue = 1E9
        var highestValue = 0.0
        for (i in dataPoints.indices) {
            val current = dataPoints[i]
            // A point with a zero close is drawn with its open as close, so a still-open bar gets
            // a flat body.
            val closeDouble: Double = if (current.close == 0.0) {
                current.open
            } else {
                current.close
            }
            val closeFormatted: FormattedPriceV2? = if (current.close == 0.0) {
                current.openFormatted
            } else {
                current.closeFormatted
            }
            // Baseline for this candle's change comes from current.firstNonZeroOpen over all
            // entries; for example, a baseline of 50 and a close of 55 give an amount change of 5
            // and a percent change of 10.
            val keptClose = current.firstNonZeroOpen(sentimentEntries)

            // Update lowest/highest if close is valid
            if (closeDouble != 0.0) {
                lowestValue = closeDouble.coerceAtMost(lowestValue)
                highestValue = closeDouble.coerceAtLeast(highestValue)

                // If keptClose > 0, we can compute percentChange
                val percentChange: Double
                var percentChangeFormatted: FormattedPriceV2? = null
                val amountChange: Double
                if (keptClose > 0) {
                    amountChange = closeDouble - keptClose
                    percentChangeFormatted = priceUtil.getFormattedPriceModel(amountChange)
                    percentChange = 100f * amountChange / keptClose
                } else {
                    percentChange = 0.0
                    amountChange = 0.0
                }

                // PriceDetails for the popup/marker
                val priceDetails = PriceDetails(
                    current.open.toFloat(),
                    current.openFormatted,
                    closeDouble.toFloat(),
                    closeFormatted,
                    current.high.toFloat(),
                    current.highFormatted,
                    current.low.toFloat(),
                    current.lowFormatted,
                    current.volume,
                    amountChange.toFloat(),
                    percentChangeFormatted,
                    percentChange.toFloat()
                )
                priceDetailsList.add(priceDetails)

                // Candle entry data
                candleEntries.add(
                    CandleEntry(
                        candleEntries.size.toFloat(),
                        current.high.toFloat(),
                        current.low.toFloat(),
                        current.open.toFloat(),
                        closeDouble.toFloat()
                    )
                )
                volumeEntries.add(BarEntry(volumeEntries.size.toFloat(), current.volume.toFloat()))
                maxVolume = if (current.volume > maxVolume) current.volume else maxVolume

                barColors.add(barColor)
            }
        }

        if (this::symbolQuoteV2PriceDTO.isInitialized) {
             // On 1D the right axis spans the closes and the previous close with padding: 15% of
             // the range above and 20% below. For example, closes from 100 to 110 give a range of
             // 10, an axis maximum of 111.5 and a minimum of 98.
             if (period == Period.ONE_DAY) {

                if (this.intraDayPreviousClose != 0.0) {
                    lowestValue = intraDayPreviousClose.coerceAtMost(lowestValue)
                    highestValue = intraDayPreviousClose.coerceAtLeast(highestValue)
                }

                val dynRange = highestValue - lowestValue
                val axisMaximum = highestValue + 0.15f * dynRange
                val axisMinimum = lowestValue - 0.2f * dynRange
                chart.axisRight.axisMaximum = axisMaximum.toFloat()
                chart.axisRight.axisMinimum = axisMinimum.toFloat()

                // The combined quote change is preferred, falling back to the regular change,
                // except in market-hours view where only the regular change counts.
                val todayLatestChange = if (!marketHoursView) {
                    symbolQuoteV2PriceDTO.combined?.change
                        ?: symbolQuoteV2PriceDTO.change
                        ?: 0.0
                } else {
                    symbolQuoteV2PriceDTO.change ?: 0.0
                }

                primaryLineColor = colorForChange(todayLatestChange)
                val todayCombined = if (!marketHoursView) symbolQuoteV2PriceDTO.combined else null
                listenerRef?.get()?.onPriceUpdated(
                    period,
                    todayLatestChange,
                    todayCombined?.changeFormatted ?: symbolQuoteV2PriceDTO.changeFormatted,
                    todayCombined?.percentChange ?: symbolQuoteV2PriceDTO.percentChange ?: 0.0
                )

             } else if (dataPoints.isNotEmpty()) {
                 // Change is measured from the first non-zero open
                 var firstOpen = dataPoints.firstOrNull()?.open
                 // Example: with opens 0 then 20 and a quote last of 25, the baseline becomes 20,
                 // the change 5 and the percent change 25.
                 if (firstOpen == 0.0) {
                     firstOpen = dataPoints.firstOrNull { it.open != 0.0 }?.open
                 }
                 if (firstOpen != null) {
                     val lastQuoteClose = symbolQuoteV2PriceDTO.last ?: 0.0
                     val amountChange = lastQuoteClose - firstOpen
                     val changeFormatted = priceUtil.getFormattedPriceModel(amountChange)
                     val percentChange = 100f * amountChange / firstOpen
                     primaryLineColor = colorForChange(amountChange)

                     listenerRef?.get()?.onPriceUpdated(period, amountChange, changeFormatted, percentChange)
                 }
             }
        }
        // One transparent bar per point with a non-zero close, as tall as the left axis maximum of
        // 5 × maxVolume; maxVolume is final only after the loop above, which is why these bars are
        // added in a second pass.
        for (i in dataPoints.indices) {
            if (dataPoints[i].close != 0.0) {
                hiddenVolumeEntries.add(BarEntry((hiddenVolumeEntries.size).toFloat(), (5 * maxVolume).toFloat()))
                hiddenBarColors.add(0)
            }
        }

        if (candleEntries.isNotEmpty() && hiddenVolumeEntries.isNotEmpty()) {

            // Sentiment lines are built with isIntraDay false, so they add no further volume bars
            // here.
            if (!isSentimentGated()) {
                updateSentimentLines(false)
            }
            return true
        } else {
            return false
        }

    }

    /**
     * Fills the line entries of the 1D chart and sets the axis range around the previous close.
     */
    private fun populateIntraDayLineEntries() {
        // Fills chartEntries with one entry per point, including zero closes, and takes maxVolume
        // and bar colours from every point. Volume bars themselves are added later by
        // updateSentimentLines(true), so intraday charts get volume bars only when the quote has
        // been set.
        val sentimentEntries = sentimentEntries ?: return
        previousClose = 0.0
        previousCloseFormatted = null
        updateIntraDayLimitLine()

        var lowestValue = 1E9
        var firstOpen = 0.0
        var highestValue = 0.0
        var firstOpenFormatted: FormattedPriceV2? = null
        for (i in sentimentEntries.indices) {
            val close = sentimentEntries[i].close
            // Keeps replacing firstOpen while it is zero, so it ends as the first non-zero open.
            if (firstOpen == 0.0) {
                firstOpen = sentimentEntries[i].open
                firstOpenFormatted = sentimentEntries[i].openFormatted
            }
            chartEntries.add(Entry(chartEntries.size.toFloat(), close.toFloat()))
            lowestValue = close.coerceAtMost(lowestValue)
            highestValue = close.coerceAtLeast(highestValue)
            maxVolume = if (sentimentEntries[i].volume > maxVolume) sentimentEntries[i].volume else maxVolume
            barColors.add(barColor)
        }

        // The quote's previous close wins when positive; otherwise the first non-zero open is the
        // base. Without a quote, previousClose stays 0.
        if (this::symbolQuoteV2PriceDTO.isInitialized) {
            if ((symbolQuoteV2PriceDTO.previousClose ?: 0.0) > 0.0) {
                previousCloseFormatted = symbolQuoteV2PriceDTO.previousCloseFormatted
                firstOpen = symbolQuoteV2PriceDTO.previousClose ?: 0.0
            } else {
                previousCloseFormatted = firstOpenFormatted
            }
            previousClose = firstOpen
        }

        // Same padding as the candle range: closes 100 to 110 with a previous close of 95 give a
        // range of 15, a maximum of 112.25 and a minimum of 92.
        if (intraDayPreviousClose != 0.0) {
            lowestValue = intraDayPreviousClose.coerceAtMost(lowestValue)
            highestValue = intraDayPreviousClose.coerceAtLeast(highestValue)
        }

        val dynRange = highestValue - lowestValue
        val axisMaximum = highestValue + 0.15f * dynRange
        val axisMinimum = lowestValue - 0.2f * dynRange
        chart.axisRight.axisMaximum = axisMaximum.toFloat()
        chart.axisRight.axisMinimum = axisMinimum.toFloat()

        if (this::symbolQuoteV2PriceDTO.isInitialized) {
            listenerRef?.get()?.onPriceUpdated(
                period,
                symbolQuoteV2PriceDTO.combined?.change ?: symbolQuoteV2PriceDTO.change ?: 0.0,
                symbolQuoteV2PriceDTO.combined?.changeFormatted ?: symbolQuoteV2PriceDTO.changeFormatted,
                symbolQuoteV2PriceDTO.combined?.percentChange ?: symbolQuoteV2PriceDTO.percentChange ?: 0.0
            )

            // Colour source: market-hours view uses the regular change; otherwise an
            // extended-hours change is used when extendedSessionsEnabled and present; else the
            // combined change, falling back to the regular one. For example, a combined change of
            // -0.4 and an extended change of 0.3 with extendedSessionsEnabled colour the line
            // green.
            var latestChange = symbolQuoteV2PriceDTO.combined?.change ?: symbolQuoteV2PriceDTO.change ?: 0.0
            if (marketHoursView) {
                latestChange = symbolQuoteV2PriceDTO.change ?: 0.0
            } else if (extendedSessionsEnabled) {
                symbolQuoteV2PriceDTO.extendedHours?.change?.let { latestChange = it }
            }
            primaryLineColor = colorForChange(latestChange)
            secondaryLineColor = secondaryColorForChange(latestChange)
            // Also appends the 1D volume bars and hidden bars, so it must run after maxVolume is
            // known.
            updateSentimentLines(true)
        }
    }

    /**
     * Rebuilds the line chart from sentimentEntries: it clears the chart and every buffer, fills
     * them for the period, builds the two bar sets and the line data, then configures axes and the
     * marker in setupChart. The buffers are replaced with new lists because the builders only
     * append.
     */
    private fun updateLineChart() {
        if (visibleSentiments.isNotEmpty()) {
            chart.axisLeft.setDrawLabels(true)
        } else {
            chart.axisLeft.setDrawLabels(false)
        }
        clearChartData()
        chartEntries = ArrayList()
        barColors = ArrayList()
        hiddenBarColors = ArrayList()
        volumeEntries = ArrayList()
        hiddenVolumeEntries = ArrayList()
        maxVolume = 0
        setRightAxisValueFormatter(false)

        sentimentEntries?.let { sentimentEntries ->
            resetAxisRange()
            primaryLineColor = ContextCompat.getColor(context, R.color.default_accent)
            if (sentimentEntries.isEmpty()) {
                showChartUnavailable()
                return
            }

            if (period == Period.ONE_DAY) {
                populateIntraDayLineEntries()
            } else {
                populateLineEntries()
            }

            if (chartEntries.isEmpty()) {
                showChartUnavailable()
                return
            }

            val volumeDataSet = BarDataSet(volumeEntries, "Volume Data").apply {
                this.colors = this@SymbolChartView.barColors
                this.setDrawValues(false)
                axisDependency = YAxis.AxisDependency.LEFT
                isHighlightEnabled = false
            }

            val dataset = BarDataSet(hiddenVolumeEntries, "Volume Data Hidden").apply {
                this.colors = this@SymbolChartView.hiddenBarColors
                this.setDrawValues(false)
                axisDependency = YAxis.AxisDependency.LEFT
                isHighlightEnabled = false
            }
            // The visible and hidden volume sets share one BarData, kept in barData so highlights
            // and redraws can reuse it without rebuilding.
            this.barData = BarData(volumeDataSet, dataset)
            // Re-added here because resetAxisRange removed every limit line.
            updateIntraDayLimitLine()

            val combined = CombinedData()
            combined.setData(buildLineData())
            combined.setData(barData)
            chart.data = combined
            // Runs after chart.data is set, since it sizes the left axis from maxVolume and
            // creates the marker and highlighter for this data.
            setupChart(xAxisLabels)
            chart.axisLeft.setDrawGridLines(false)
            chart.axisRight.setDrawLabels(true)
            chart.axisRight.isEnabled = true
        }
    }

    /**
     * Recomputes each visible sentiment line in left-axis space. Only points with a non-zero close
     * produce entries, and their x values count only those points. For intraday it also appends
     * the volume and hidden bars, then updates the pills from the last point.
     */
    private fun updateSentimentLines(isIntraDay: Boolean) {
        // Clear existing data once
        sentimentValuesMap.values.forEach { sentimentValues ->
            sentimentValues.entries2?.clear()
            sentimentValues.currentValue = null
        }

        // Ensure maxVolume is at least 1 to avoid division by zero
        if (maxVolume == 0L) {
            maxVolume = 1
        }

        this.sentimentEntries?.let { sentimentEntries ->
            val barChartMax = (5 * maxVolume).toFloat()
            yScale = scaleBarHeight(barChartMax)
            yMin = 1f / (gridDivisions - 1) * barChartMax
            var index = 0f

            // Process all entries in a single pass
            sentimentEntries.forEachIndexed { _, dataPoint ->
                if (dataPoint.close != 0.0) {
                    // Process all sentiment types at once for each data point
                    sentimentValuesMap.forEach { (type, values) ->

                        when (type) {
                            SentimentType.sentiment -> {
                                values.currentValue = dataPoint.sentimentNormalized.toFloat()
                                values.entries2?.add(Entry(index, toPixelY(dataPoint.sentimentNormalized.toFloat())))
                            }
                            SentimentType.messageVolume -> {
                                values.currentValue = dataPoint.messageVolumeNormalized.toFloat()
                                values.entries2?.add(Entry(index, toPixelY(dataPoint.messageVolumeNormalized.toFloat())))
                            }
                        }
                    }

                    if (isIntraDay) {
                        volumeEntries.add(
                            BarEntry(
                                volumeEntries.size.toFloat(),
                                dataPoint.volume.toFloat()
                            ))

                        hiddenVolumeEntries.add(BarEntry(index, barChartMax))
                    }

                    hiddenBarColors.add(0)
                    index += 1
                }
            }

            // Update the 'now' DataPoint
            now = sentimentEntries.last()

            updatePillValues()
        }
    }


    /**
     * Label example: with maxVolume 1000 the seven labels fall at 0, 833.3 … 5000 and read -25, 0,
     * 25, 50, 75, 100 and 125, of which the two ends are left blank. When maxVolume is 0 a value
     * of 0 gives NaN, which is returned as text.
     */
    private fun setYAxisFormatter() {
        // If there’s no sentiment data, bail out early
        val entries = sentimentEntries
        if (entries.isNullOrEmpty()) return

        chart.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                // “value” is the raw axis value (0…5 × maxVolume).
                // Turned into “-25…125”: ((value / (5 × maxVolume)) * 150) - 25
                val percent = (value * 150 / (maxVolume * 5f)) - 25

                return if (percent.isNaN()) {
                    percent.toString()
                } else {
                    // skip the very top (125) and very bottom (−25)
                    val pct = percent.roundToInt()
                    if (pct == -25 || pct == 125) {
                        ""
                    } else {
                        pct.toString()
                    }
                }
            }
        }

    }

    /**
     * Sets [scaleFactor] to 100 and [xOffset] to 0 for the sentiment line mapping.
     */
    private fun resetScale() {
        // Called once from initView, so every sentiment mapping uses these values.
        xOffset = 0f
        scaleFactor = 100f
    }

    /**
     * Inverse of toPixelY: turns a left-axis value back into the normalized sentiment value shown
     * in the pills.
     */
    private fun toChartY(pixelY: Float): Float {
        return ((pixelY - yMin) / yScale - xOffset)
    }

    /**
     * Example with maxVolume 1000 and the scale set by resetScale: yMin ≈ 833.3 and yScale ≈
     * 33.57, so a sentiment of 0 maps to about 833.3, which the axis labels as 0, and 100 to about
     * 4190, labelled about 101.
     */
    private fun toPixelY(entryY: Float): Float {
        return yMin + ((entryY + xOffset) * yScale)
    }

    /**
     * Scales the sentiment lines to the volume axis:
     *
     * ```
     * height = (barChartMax * 0.94) / scaleFactor * ((gridDivisions - 2) / gridDivisions)
     * ```
     *
     * @param barChartMax The maximum value of the volume axis.
     * @return The scale applied to the sentiment values.
     */
    private fun scaleBarHeight(barChartMax: Float): Float {
        // Example: barChartMax 5000 with scaleFactor 100 gives 5000 × 0.94 / 100 = 47, times 5 / 7
        // ≈ 33.57.
        var barChartMax = barChartMax

        val GRID_SCALE_FACTOR = 0.94f
        barChartMax = (barChartMax * GRID_SCALE_FACTOR) / scaleFactor
        barChartMax *= (gridDivisions - 2).toFloat() / gridDivisions
        return barChartMax
    }

    /**
     * Returns the slice of [chartEntries] from the point before the first point of
     * [selectedSessionType] to its last point, keyed by [selectedSessionType],
     * or an empty map if the session is not found.
     */
    private fun getSessionRangeMap(selectedSessionType: SessionType): Map<SessionType, List<Entry>> {
        // Find the index of the FIRST point of the selected session
        val startIndex = sentimentEntries?.indexOfFirst {
            it.sessionType == selectedSessionType
        } ?: -1

        val endIndex = sentimentEntries?.indexOfLast {
            it.sessionType == selectedSessionType
        } ?: -1

        val sliced = if (startIndex != -1 && endIndex != -1) {
            val adjusted = if (startIndex > 0) startIndex - 1 else 0
            chartEntries.subList(adjusted, endIndex+1)
        } else null

        return if (sliced != null) {
            mapOf(selectedSessionType to sliced)
        } else {
            emptyMap()
        }
    }

    /**
     * Shows the sentiment value in the given `TextView`
     * @param textView `TextView` of the sentiment item
     * @param sentimentValue value to display
     */
    private fun setSentimentText(textView: TextView, sentimentValue: Float) {
        // Uses the default locale, so the decimal separator follows the device; 12.5 is shown as
        // "12.5000 ⓘ".
        val precision = 4
        val formatString = "%.${precision}f"
        val textView1 = String.format(formatString, sentimentValue)
        textView.text = "$textView1 ⓘ"
    }

    /**
     * Handles scrubbing: each selected value replaces the chart data with lines split at the
     * selected index, reports prices or candle details to the listener and shows the sentiment
     * values at that index. Nothing happens while no marker is attached.
     */
    private fun setupChartListeners() {
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                if (chart.marker != null) {
                    // Entries use their list position as x, so truncating x gives the index of the
                    // touched point in chartEntries, candleEntries or sentimentEntries.
                    val index = e.x.toInt()

                    // Candlestick mode only splits the sentiment lines; the candles and volume
                    // bars are put back unchanged.
                    if (!lineChartMode && !marketCapActive) {
                        // Candlestick chart: split the sentiment lines at the selected point
                        val combinedData = CombinedData()
                        val lineDataSets = ArrayList<ILineDataSet>()
                        addSessionDataSets(lineDataSets, index)
                        combinedData.setData(LineData(lineDataSets))

                        candleData?.let { candles ->
                            combinedData.setData(candles)
                            combinedData.setData(barData)

                            // Guards the lookup, since priceDetailsList holds only candles built
                            // from points with a non-zero close.
                            if (priceDetailsList.size > e.x.toInt()) {
                                listenerRef?.get()?.onPriceDetailsSelected(priceDetailsList[e.x.toInt()])
                            }
                        }

                        chart.data = combinedData
                        // The highlighter is set again after each data replacement, keeping the
                        // custom highlighting for the new data.
                        chart.setHighlighter(highlighter)
                        chart.postInvalidate()
                    } else {
                        var selectedSessionType = SessionType.MARKET

                        val lineDataSets = ArrayList<ILineDataSet>()
                        if (chartEntries.isNotEmpty()) {
                            if (region == SymbolRegion.US &&
                                period == Period.ONE_DAY &&
                                !marketHoursView &&
                                !isFutures()
                            ) {
                                // A touch beyond the point list returns before redrawing, leaving
                                // the previous drawing and price.
                                if (index >= (sentimentEntries?.size ?: -1)) {
                                    return
                                }
                                // Get selected session type at index clicked on by user
                                sentimentEntries?.get(index)?.sessionType?.let { selectedSessionType = it }

                                // Recomputed only when the touched session differs from the cached
                                // one, so dragging within one session reuses the same slices.
                                if (sentimentDataMap == null || visibleSessionLists == null || sessionType != selectedSessionType) {
                                    sentimentDataMap = getSessionRangeMap(selectedSessionType)
                                    visibleSessionLists = getSessionRanges(selectedSessionType)
                                    sessionType = selectedSessionType
                                }

                                sentimentDataMap?.get(selectedSessionType)?.let { entries ->
                                    lineDataSets.add(buildSessionLineDataSet(entries, selectedSessionType, true))
                                }
                                visibleSessionLists?.forEach { entries ->
                                    lineDataSets.add(buildSessionLineDataSet(entries, selectedSessionType, false))
                                }

                                buildLineDataSet(chartEntries.subList(index, index + 1), true).apply {
                                    setDrawCircles(true)
                                    setCircleColor(primaryLineColor)
                                    setDrawCircleHole(false)
                                }.also(lineDataSets::add)
                            } else {
                                // Outside the session split, the line is cut at the index: points
                                // 0 to index in the primary colour, index to the end in the accent
                                // colour, and a dot at the index; both parts include the index so
                                // they meet.
                                val set1 = buildLineDataSet(chartEntries.subList(0, index + 1), true)
                                val set2 = buildLineDataSet(chartEntries.subList(index, chartEntries.size), false)
                                val set3 = buildLineDataSet(chartEntries.subList(index, index + 1), true).apply {
                                    setDrawCircles(true)
                                    setCircleColor(primaryLineColor)
                                    setDrawCircleHole(false)
                                }

                                lineDataSets.add(set1)
                                lineDataSets.add(set2)
                                lineDataSets.add(set3)
                            }

                            // The entry holds a Float: its decimal value, so a point at the base is no change
                            val price = e.y.toString().toDouble()
                            val priceFormatted = priceUtil.getFormattedPriceModel(price)
                            // 1D scrubbing on symbols without extendedHoursEnabled that are not
                            // futures measures from the caller's intraday previous close;
                            // everything else uses previousClose. For example, a base of 100 and a
                            // touched price of 102.5 give a change of 2.5 and 2.5%.
                            val basePrice = if (period == Period.ONE_DAY && !extendedHoursEnabled && !isFutures()) {
                                intraDayPreviousClose
                            } else {
                                previousClose
                            }
                            priceChange = price - basePrice
                            priceChangeFormatted = priceUtil.getFormattedPriceModel(priceChange)
                            // A base of zero reports a 0% change instead of dividing by zero.
                            priceChangePercent = if (basePrice > 0.0) priceChange * 100.0 / basePrice else 0.0
                            updateIntraDayLimitLine()
                            listenerRef?.get()?.onPriceChanged(
                                price,
                                priceFormatted,
                                priceChange,
                                priceChangeFormatted,
                                priceChangePercent,
                                false,
                                selectedSessionType,
                                marketCapActive
                            )
                        }

                        // The sentiment lines are split at the same index so their dots line up
                        // with the price dot.
                        addSessionDataSets(lineDataSets, index)
                        val lineData = LineData(lineDataSets)
                        val combinedData = CombinedData()
                        combinedData.setData(lineData)
                        combinedData.setData(barData)
                        chart.data = combinedData
                        chart.setHighlighter(highlighter)
                        chart.postInvalidate()
                    }

                    // Show the sentiment values at the selected point
                    for ((_, values) in sentimentValuesMap) {
                        val entries = values.entries2
                        if (!entries.isNullOrEmpty()) {
                            val firstIndex = entries[0].x.toInt()
                            // Sentiment entries start at the first point with a non-zero close, so
                            // the index is shifted by the first x. For example, with a first x of
                            // 3 and index 7 the value at position 4 is shown; index 2 shows the
                            // not-available text.
                            val position = if (index >= firstIndex) index - firstIndex else 0
                            val text = if (index >= firstIndex && position < entries.size) {
                                toChartY(entries[position].y).toInt().toString()
                            } else {
                                context.getString(R.string.not_available_short)
                            }
                            updateSentimentValue(values.type, text)
                        }
                    }
                }
            }

            override fun onNothingSelected() {
            }
        })
    }

    /**
     * Applies [uiState] to the pill of [sentimentType].
     *
     * While [sentimentGated] is set, a pill that is not available is left as it is.
     * When sentiment is gated ([isSentimentGated]) and [sentimentGated] is off, the pill
     * is gated afterwards unless [uiState] is [SentimentPillV2UiState.ShowNaValue].
     */
    private fun updatePill(uiState: SentimentPillV2UiState, sentimentType: SentimentType) {

        val pill = when(sentimentType) {
            SentimentType.sentiment -> sentimentPill
            SentimentType.messageVolume -> messageVolumePill
        }

        // Example: with the period 1W, gatingStatus on and sentimentGated off, UpdateValue("42")
        // is applied and then replaced by GateValue; with sentimentGated on, a pill that is not
        // available keeps its state.
        if (!sentimentGated || !pill.isNotAvailable()) {
            pill.setPillState(uiState)
            if (isSentimentGated() && uiState != SentimentPillV2UiState.ShowNaValue && !sentimentGated) {
                pill.setPillState(SentimentPillV2UiState.GateValue)
            }
        }

    }

    /**
     * Gated periods put any pill that is not yet gated into the gate state; 1D with gating on
     * hides both pills; without gating, only pills that are not available are hidden.
     */
    private fun updateSentimentPills() {
        if (isSentimentGated()) {
            if (!sentimentPill.isGated()) {
                updatePill(SentimentPillV2UiState.GateValue, SentimentType.sentiment)
            }
            if (!messageVolumePill.isGated()) {
                updatePill(SentimentPillV2UiState.GateValue, SentimentType.messageVolume)
            }
        } else {
            if (gatingStatus && period == Period.ONE_DAY) {
                updatePill(SentimentPillV2UiState.HideValue, SentimentType.sentiment)
                updatePill(SentimentPillV2UiState.HideValue, SentimentType.messageVolume)
            } else if (!gatingStatus){
                if (sentimentPill.isNotAvailable()) {
                    updatePill(SentimentPillV2UiState.HideValue, SentimentType.sentiment)
                }
                if (messageVolumePill.isNotAvailable()) {
                    updatePill(SentimentPillV2UiState.HideValue, SentimentType.messageVolume)
                }
            }
        }

    }

    /**
     * Clears the list of visible sentiment types if sentiment is currently gated.
     *
     * @see visibleSentiments
     */
    private fun clearVisibleSentiments() {
        if (isSentimentGated()) {
            visibleSentiments.clear()
        }
    }

    /**
     * Dragging attaches the marker and turns on highlight-per-drag, so scrubbing triggers
     * onValueSelected.
     */
    override fun onChartGestureStart(
        me: MotionEvent,
        lastPerformedGesture: ChartTouchListener.ChartGesture
    ) {
        markerView?.let { markerView ->
            chart.marker = markerView
            chart.setHighlightPerDragEnabled(true)
        }
    }

    override fun onChartLongPressed(me: MotionEvent) {}

    override fun onChartDoubleTapped(me: MotionEvent) {}

    override fun onChartSingleTapped(me: MotionEvent) {
        // The reset is delayed instead of happening in onChartGestureEnd, so the tapped value
        // stays visible for a while.
        singleTapPending = true     // remember this was a single‑tap
        markerView?.let { mv ->

            chart.setMarker(mv)
        }
        chart.setHighlightPerDragEnabled(true)
        cancelResetCallback()
        // Removing the pending runnable first leaves at most one reset queued; each new tap
        // restarts the 2100 ms wait.
        handler.postDelayed(resetRunnable, tapResetDelayMs.toLong())

    }

    override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {}

    override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {}

    override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {}
    private fun clearHighlight() {
        chart.highlightValue(null)
    }

    private val tapResetDelayMs  = 2100        // delay before a single tap is reset
    /**
     * A handler on the main looper, so resetRunnable touches the chart on the UI thread.
     */
    private val handler          = Handler(Looper.getMainLooper())
    private val resetRunnable    = Runnable { redrawAfterGesture() }


    private fun cancelResetCallback() = handler.removeCallbacks(resetRunnable)

    /**
     * For drags and other gestures, this restores the default chart at once, removes the marker
     * and shows each sentiment line's last value again; after a single tap it only clears the flag
     * and leaves the reset to resetRunnable.
     */
    override fun onChartGestureEnd(
        me: MotionEvent,
        lastPerformedGesture: ChartTouchListener.ChartGesture
    ) {
        // A single tap is reset later by resetRunnable
        if (!singleTapPending) {
            listenerRef?.get()?.onGestureEnd()
            redrawAfterGesture()
            cancelResetCallback()


            chart.marker = null

            sentimentValuesMap.forEach { (_, values) ->
                // Show the last sentiment value again
                if (!values.entries2.isNullOrEmpty()) {
                    setSentimentText(
                        values.textView,
                        toChartY(values.entries2?.lastOrNull()?.y ?: 0f)
                    )
                }
            }
            chart.invalidate()
        }
        // Clear flag after every gesture ends, regardless of path above
        singleTapPending = false
    }

    /**
     * Clears the highlight, turns off drag highlighting, tells the listener the touch is released,
     * and rebuilds the unsplit data for the current mode, then shows the latest values in the
     * pills.
     */
    private fun redrawAfterGesture() {
        clearHighlight()
        chart.setHighlightPerDragEnabled(false)

        (chart.data as? CombinedData)?.clearValues()
        listenerRef?.get()?.onReleased()

        // Market cap returns before the pill update, since its pills are hidden.
        if (marketCapActive) {
            val combined = CombinedData()
            combined.setData(buildLineData())
            combined.setData(barData)
            chart.data = combined
            chart.invalidate()
            return
        }

        if (lineChartMode) {
            val combined = CombinedData()
            combined.setData(buildLineData())
            combined.setData(barData)
            chart.data = combined
            chart.invalidate()
        } else {
            val combinedData = CombinedData()
            val lineDataSets = ArrayList<ILineDataSet>()
            addSessionDataSets(lineDataSets, -1)
            combinedData.setData(LineData(lineDataSets))

            candleData?.let {
                combinedData.setData(it)
                combinedData.setData(barData)
            }

            // chart.clear() runs before the new data is set, dropping the old data and highlight
            // before the candles are shown again.
            chart.clear()
            chart.data = combinedData
            chart.invalidate()
        }

        updatePillValues()
    }

    /**
     * Rebuilds the candlestick chart: clears the chart and buffers, fills candles, volume and
     * details through populateCandleData, then combines sentiment lines, candles and bars and
     * configures the axes in setupChart.
     */
    private fun updateCandlestickChart() {

        val hasVisibleSentiment =  (visibleSentiments.isEmpty()).not()

        if (hasVisibleSentiment) {
            chart.axisLeft.setDrawLabels(true)
        } else {
            chart.axisLeft.setDrawLabels(false)
        }

        clearChartData()
        resetAxisRange()
        updateIntraDayLimitLine()
        candleData = null
        setRightAxisValueFormatter(false)

        if (sentimentEntries != null) {
            // populateCandleData only appends, so every buffer must start empty for the candle,
            // detail and bar indices to line up.
            priceDetailsList.clear()
            candleEntries = ArrayList()
            volumeEntries = ArrayList()
            barColors = ArrayList()
            hiddenBarColors = ArrayList()
            maxVolume = 0
            hiddenVolumeEntries = ArrayList()
            dataPoints = ArrayList()

            // Populate candleEntries + volume for the current period

            if (!populateCandleData()) {
                showChartUnavailable()
                return
            }

            // Bar data sets for volume
            val volumeDataSet = BarDataSet(volumeEntries, "Volume Data").apply {
                this.colors = this@SymbolChartView.barColors
                this.setDrawValues(false)
                axisDependency = YAxis.AxisDependency.LEFT
                isHighlightEnabled = false
            }

            val dataset = BarDataSet(hiddenVolumeEntries, "Volume Data Hidden").apply {
                this.colors = this@SymbolChartView.hiddenBarColors
                this.setDrawValues(false)
                axisDependency = YAxis.AxisDependency.LEFT
                isHighlightEnabled = false
            }
            this.barData =
                BarData(
                    volumeDataSet,
                    dataset

            )

            // Candlestick data
            val candleDataSet = CandleDataSet(
                candleEntries,
                "Candle Price Data"
            ).apply {
                // Candles use the right axis like the price line; falling candles are filled red
                // and rising ones filled green, using the crypto green when the crypto theme is
                // on.
                setAxisDependency(YAxis.AxisDependency.RIGHT)
                setDrawValues(false)

                // Customize candlestick appearance
                shadowColor = ContextCompat.getColor(context, R.color.screen_primary)
                shadowWidth = 0.75f
                decreasingColor = ContextCompat.getColor(context, R.color.red_down)
                decreasingPaintStyle = Paint.Style.FILL

                increasingColor =
                    if (cryptoThemeEnabled) ContextCompat.getColor(context, R.color.green_up_crypto)
                    else ContextCompat.getColor(context, R.color.green_up_stocks)

                increasingPaintStyle = Paint.Style.FILL
                highLightColor = ContextCompat.getColor(context, R.color.default_accent)
                setDrawHorizontalHighlightIndicator(false)
            }
            this.candleData = CandleData(candleDataSet)

            val combinedData = CombinedData()
            val lineDataSets = ArrayList<ILineDataSet>()
            val lineData = LineData(lineDataSets)
            addSessionDataSets(lineDataSets, -1)
            combinedData.setData(lineData)
            combinedData.setData(candleData)
            combinedData.setData(barData)

            chart.clear()
            chart.data = combinedData

            setupChart(xAxisLabels)
            chart.axisLeft.setDrawGridLines(false)
            chart.axisRight.setDrawLabels(true)
            chart.axisRight.isEnabled = true
        }
    }
    /**
     * Volume bars for the current line or candle chart, reused on every redraw and selection; a
     * market cap rebuild clears its values.
     */
    private var barData: BarData? = null

    /**
     * Draws the market cap line from marketCapPoints with its own labels, axis bounds, colour and
     * marker. It runs only when points exist and does nothing when there are no entries.
     */
    private fun updateMarketCapChart() {
        marketCapPoints?.let { marketCapPoints ->
            clearChartData()
            barData?.clearValues()

            volumeEntries.clear()
            hiddenVolumeEntries.clear()

            chart.axisLeft.setDrawLabels(false)

            // The casts require both lists to be ArrayList instances; any other list type makes
            // the cast throw.
            chartEntries = marketCapPoints.yAxisEntries as ArrayList<Entry>
            xAxisLabels = marketCapPoints.xAxisValues as ArrayList<String>
            resetAxisRange()
            setRightAxisValueFormatter(true)
            primaryLineColor =
                ContextCompat.getColor(context, marketCapPoints.chartColorRef)
            if (chartEntries.isNotEmpty()) {
                val lineData = buildLineData()

                val combined = CombinedData()
                combined.setData(lineData)
                combined.setData(barData)
                chart.data = combined
                // The marker is given the display strings of the market cap values as well as the
                // x labels.
                val newMarkerView = CustomSymbolChartMarkerView(context, R.layout.content_chart_marker_view, xAxisLabels, this.marketCapPoints?.yAxisDisplayEntries as List<String>?, chart.measuredWidth)
                markerView = newMarkerView
                newMarkerView.circleEnabled = true
                chart.marker = newMarkerView
                chart.axisRight.axisMinimum = marketCapPoints.min
                chart.axisRight.axisMaximum = marketCapPoints.max

                highlighter = CustomChartHighlighter(chart)
                chart.setHighlighter(highlighter)
                // The x axis ends at the last label with no padding, unlike the price charts.
                chart.xAxis.axisMaximum = xAxisLabels.size - 1f
                chart.axisLeft.setDrawGridLines(false)
                chart.axisRight.setDrawLabels(true)
                chart.axisRight.isEnabled = true
                setLoading(false)
                chart.invalidate()
                // Reads symbolQuoteV2PriceDTO directly, so the quote must have been set through
                // setupChartData before a market cap chart is drawn.
                listenerRef?.get()?.onPriceUpdated(period, symbolQuoteV2PriceDTO.change ?: 0.0, symbolQuoteV2PriceDTO.changeFormatted, symbolQuoteV2PriceDTO.percentChange ?: 0.0)
            }
        }
    }

    /**
     * Fills the non-intraday line with one entry and one volume bar per point. previousClose
     * becomes the first non-zero open, and the change runs from there to the quote's last price.
     * For example, an open of 40 and a last of 42 give a change of 2 and 5%; without a quote, last
     * counts as 0.
     */
    private fun populateLineEntries() {
        previousClose = 0.0
        previousCloseFormatted = null

        sentimentEntries?.let { sentimentEntries ->
            for (i in sentimentEntries.indices) {
                val close = sentimentEntries[i].close
                chartEntries.add(
                    Entry(
                        chartEntries.size.toFloat(),
                        close.toFloat()
                    )
                )
                volumeEntries.add(
                    BarEntry(volumeEntries.size.toFloat(), sentimentEntries[i].volume.toFloat())
                )
                maxVolume = if (sentimentEntries[i].volume > maxVolume) sentimentEntries[i].volume else maxVolume
                barColors.add(barColor)

                // Retried on every point while previousClose is still zero, so the listener is
                // told each time a value is taken, including zero opens.
                if (previousClose == 0.0) {
                    previousClose = sentimentEntries[i].open
                    previousCloseFormatted = sentimentEntries[i].openFormatted
                    listenerRef?.get()?.onPreviousCloseUpdated(previousClose, previousCloseFormatted)
                }
            }
            priceChange = ((if (this::symbolQuoteV2PriceDTO.isInitialized) this.symbolQuoteV2PriceDTO.last else null) ?: 0.0) - previousClose
            priceChangeFormatted = priceUtil.getFormattedPriceModel(priceChange)
            priceChangePercent = if (previousClose > 0) (100 * ((priceChange) / previousClose)) else 0.0
            listenerRef?.get()?.onPriceUpdated(period, priceChange, priceChangeFormatted, priceChangePercent)
            primaryLineColor = colorForChange(priceChange)

            if (!isSentimentGated()) {
                updateSentimentLines(false)
            }
        }
    }

    /** Shows the sentiment values of [now] in the pills. */
    private fun updatePillValues() {
        // Falls back to the unavailable message for a type when there is no latest point.
        for ((type, _) in sentimentValuesMap) {
            when (type) {
                SentimentType.sentiment -> {
                    now?.let { updateSentimentValue(type, it.sentimentNormalized.toInt().toString()) }
                        ?: showSentimentUnavailable(type)
                }
                SentimentType.messageVolume -> {
                    now?.let { updateSentimentValue(type, it.messageVolumeNormalized.toInt().toString()) }
                        ?: showMessageVolumeUnavailable(type)
                }
            }
        }
    }

    private fun updateSentimentValue(sentimentType: SentimentType, sentimentValue: String) {
        updatePill(
            uiState = SentimentPillV2UiState.UpdateValue(sentimentValue),
            sentimentType = sentimentType
        )
    }

    private fun showSentimentUnavailable(type: SentimentType) {
        val unavailableMessage = context.getString(R.string.toast_sentiment_unavailable)
        updateSentimentValue(type, unavailableMessage)
    }

    private fun showMessageVolumeUnavailable(type: SentimentType) {
        val unavailableMessage = context.getString(R.string.toast_sentiment_unavailable)
        updateSentimentValue(type, unavailableMessage)
    }


    /**
     * Clears the chart and draws the unavailable text in grey. Its size scales linearly with the
     * screen height: a height of 1794 pixels gives 40.
     */
    fun showChartUnavailable() {
        if (context == null) {
            return
        }

        chart.clear()
        chart.setNoDataText("Price Chart Unavailable")
        chart.getPaint(Chart.PAINT_INFO).color = 0xFF999999.toInt()
        val heightPixels: Int = Resources.getSystem().getDisplayMetrics().heightPixels
        chart.getPaint(Chart.PAINT_INFO)
            .setTextSize((heightPixels / 1794.0f) * 40.0f)
        chart.invalidate()
        setLoading(false)
    }


    private fun setupPillClicks() {
        // Primary Pill
        sentimentPill.setOnClickListener { view -> onSentimentPillClick(this, view)
        }

        messageVolumePill.setOnClickListener { view -> onMessageVolumePillClick(this, view)
        }
    }

    /**
     * A gated pill only reports the tap; otherwise the pill toggles between shown and hidden, the
     * type is added to or removed from visibleSentiments, and setVisibleSentiments rebuilds the
     * lines. The listener is told the pill's new visibility.
     */
    private fun onSentimentPillClick(view: SymbolChartView, v: View) {
        if (view.sentimentPill.isGated()) {
            view.listenerRef?.get()?.onSentimentTapped(SentimentType.sentiment)
        } else {
            if (view.sentimentPill.isHidden()) {
                view.updatePill(SentimentPillV2UiState.ShowValue, SentimentType.sentiment)
                view.visibleSentiments.add(SentimentType.sentiment)
                view.setVisibleSentiments(view.visibleSentiments)
            } else {
                view.updatePill(SentimentPillV2UiState.HideValue, SentimentType.sentiment)
                view.visibleSentiments.remove(SentimentType.sentiment)
                view.setVisibleSentiments(view.visibleSentiments)
            }
            view.listenerRef?.get()?.onSentimentToggled(SentimentType.sentiment, !view.sentimentPill.isHidden())
        }
    }

    /**
     * Same flow as the sentiment pill, for message volume.
     */
    private fun onMessageVolumePillClick(view: SymbolChartView, v: View) {
        if (view.messageVolumePill.isGated()) {
            view.listenerRef?.get()?.onSentimentTapped(SentimentType.messageVolume)
        } else {
            if (view.messageVolumePill.isHidden()) {
                view.updatePill(SentimentPillV2UiState.ShowValue, SentimentType.messageVolume)
                view.visibleSentiments.add(SentimentType.messageVolume)
                view.setVisibleSentiments(view.visibleSentiments)
            } else {
                view.updatePill(SentimentPillV2UiState.HideValue, SentimentType.messageVolume)
                view.visibleSentiments.remove(SentimentType.messageVolume)
                view.setVisibleSentiments(view.visibleSentiments)
            }
            view.listenerRef?.get()?.onSentimentToggled(SentimentType.messageVolume, !view.messageVolumePill.isHidden())
        }
    }

    /** Container for the current sentiment value and its display settings */
    class SentimentValues {
        var currentValue: Float? = null
        var type = SentimentType.sentiment
        lateinit var textView: SentimentTextView
        var entries2: MutableList<Entry>? = null
        var color2 = 0
    }

    /**
     * Clears all sentiment data
     */
    private fun clearSentimentValues() {
        // Nulls each entries list before clearing the map, so a map entry that is still referenced
        // no longer carries stale points.
        this.sentimentValuesMap.forEach { (_, value) ->
            value.entries2 = null
        }
        this.sentimentValuesMap.clear()
    }


    /**
     * Resets the chart to no data, removes the right-axis formatter and label positions, and drops
     * the session caches so the next scrub recomputes slices from the new data.
     */
    private fun clearChartData() {
        chart.data?.let { data ->
            (data as? CombinedData)?.apply {
                clearValues()
            }
        }
        chart.data = null
        chart.clear()
        resetAxisRange()
        chart.axisRight.apply {
            valueFormatter = null
            mEntries = FloatArray(0)
        }
        sentimentDataMap = null
        visibleSessionLists = null
        sessionType = null
    }

    /**
     * Right-axis labels: market cap values are shortened with formatVolume, prices are formatted
     * with formatPrice.
     */
    private fun setRightAxisValueFormatter(isMarketCap: Boolean) {
        chart.axisRight.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return if (isMarketCap) value.toLong().formatVolume() else value.formatPrice()
            }
        }
    }


    /**
     * Removes old limit lines first, so at most one line is ever drawn; it is added only on 1D
     * with a non-zero previous close, dashed 10 pixels on and 12 off.
     */
    private fun updateIntraDayLimitLine() {
        chart.axisRight.removeAllLimitLines()
        if (period == Period.ONE_DAY) {
            if (intraDayPreviousClose == 0.0) {
                return
            }
            intraDayLimitLine = LimitLine(intraDayPreviousClose.toFloat(),"")
            intraDayLimitLine.enableDashedLine(10f,12f,0f)
            intraDayLimitLine.lineWidth = 1.5f
            intraDayLimitLine.lineColor = ContextCompat.getColor(context,R.color.chart_limit_line)
            chart.axisRight.addLimitLine(intraDayLimitLine)
        }
    }

    /**
     * Adds the sentiment lines to [lineDataSets], split at [currentHighlightedIndex]
     * when it is not -1.
     */
    private fun addSessionDataSets(lineDataSets: ArrayList<ILineDataSet>, currentHighlightedIndex: Int) {

        sentimentValuesMap.forEach { (type, values) ->
            // Ensure we have data to process
            if (values.entries2.isNullOrEmpty()) return@forEach

            val entries = values.entries2!!
            val lineColor = ContextCompat.getColor(context, when (type) {
                SentimentType.sentiment -> R.color.stim_neutral
                SentimentType.messageVolume -> R.color.stim_mid
            })

            // Position of the highlighted point within these entries: -1 no highlight, -2 before the first entry
            val offset = entries[0].x.toInt()
            // Example with offset 0: a highlight at 5 gives splitIdx 5. The line is then drawn as
            // entries 0..5 in the line colour, entries 5..end in the accent colour, and a dot at
            // 5. A highlight past the last entry splits at the last one.
            val splitIdx = if (currentHighlightedIndex != -1) {
                if (currentHighlightedIndex >= offset) (currentHighlightedIndex - offset).coerceAtMost(entries.size - 1) else -2
            } else {
                -1
            }

            // Index -1 draws the whole line in its type colour with a dot on the last point; -2
            // means the highlight is before this line's first entry, so the whole line is drawn in
            // the accent colour without a dot.
            if (splitIdx < 0) {
                // Whole dataset
                buildLineDataSet(entries, true).apply {
                    axisDependency = YAxis.AxisDependency.LEFT
                    color = if (splitIdx == -1) lineColor
                    else ContextCompat.getColor(context, R.color.default_accent)
                    isHighlightEnabled = false
                }.also(lineDataSets::add)

                if (splitIdx == -1) {
                    // Dot on the last point
                    buildLineDataSet(entries.subList(entries.size - 1, entries.size), true).apply {
                        axisDependency  = YAxis.AxisDependency.LEFT
                        setDrawCircles(true)
                        setCircleColor(lineColor)
                        setDrawCircleHole(false)
                        fillColor      = lineColor
                        isHighlightEnabled = false
                    }.also(lineDataSets::add)
                }
            } else {
                // Split at splitIdx: lead-in, rest and a dot on the split point
                val before = buildLineDataSet(entries.subList(0, splitIdx + 1), true)
                val after = buildLineDataSet(entries.subList(splitIdx, entries.size), false)
                val dot = buildLineDataSet(entries.subList(splitIdx, splitIdx + 1), true).apply {
                    setDrawCircles(true)
                    setCircleColor(lineColor)
                    setDrawCircleHole(false)
                    fillColor = lineColor
                }
                before.axisDependency = YAxis.AxisDependency.LEFT
                after.axisDependency = YAxis.AxisDependency.LEFT
                dot.axisDependency = YAxis.AxisDependency.LEFT
                before.color = lineColor
                after.color = ContextCompat.getColor(context, R.color.default_accent)
                before.isHighlightEnabled = false
                after.isHighlightEnabled = false
                dot.isHighlightEnabled = false
                lineDataSets.add(before)
                lineDataSets.add(after)
                lineDataSets.add(dot)
            }

            // Left-axis labels are turned on whenever any sentiment line is drawn.
            chart.axisLeft.setDrawLabels(true)
        }
    }


    fun resetPeriodSelector() {
        periodSelector.refreshYearItems()
    }

    fun setZoomEnabled(enable : Boolean) {
        chart.setPinchZoom(enable)
        chart.isScaleEnabled = enable
    }

    /**
     * Inflates the layout, finds the child views, hides the sentiment views until data arrives,
     * sets the sentiment scale and registers gesture handling. In edit mode it stops before wiring
     * the click listeners and configuring the chart.
     */
    fun initView() {
        val contents = inflate(context, R.layout.symbol_chartview_v2, this) as ConstraintLayout
        chart = contents.findViewById(R.id.chart)
        expandButton = contents.findViewById(R.id.expand_btn)
        waitIndicator = contents.findViewById(R.id.chart_loading_panel)
        periodSelector = contents.findViewById(R.id.periodSelector)
        periodSelector.setPeriodListener(this)
        sentimentRightTV = contents.findViewById(R.id.sentiment_right)
        sentimentLeftTV = contents.findViewById(R.id.sentiment_left)

        sentimentRightTV.visibility = GONE
        sentimentLeftTV.visibility = GONE

        // Order matters: setVisibleSentiments hands text views out by position, so the first
        // visible type gets the left view.
        sentimentTextViews.add(sentimentLeftTV)
        sentimentTextViews.add(sentimentRightTV)

        sentimentPill = contents.findViewById(R.id.chart_pill_primary)
        messageVolumePill = contents.findViewById(R.id.chart_pill_secondary)

        sentimentPill.setVisibility(GONE)
        messageVolumePill.setVisibility(GONE)
        // Only the message volume pill is given a type here; the sentiment pill keeps the type it
        // starts with.
        messageVolumePill.setPillType(SentimentType.messageVolume)

        resetScale()
        chart.onChartGestureListener = this

        // Skip the rest of initialization in edit mode
        if (isInEditMode) return

        expandButton.setOnClickListener { v: View -> onExpandClicked(this, v) }

        setupChartListeners()

        chart.noDataText = ""
        configureChart()
        setupPillClicks()
        findViewById<ImageView>(R.id.close_btn).setOnClickListener { v: View ->
            onCloseClicked(
                this,
                v
            )
        }

        //Offset labels by a few pixels for better readability
        chart.extraBottomOffset = 4f
        chart.extraRightOffset = 6f

    }

    /**
     * Configures the chart's visual properties and axis settings
     */
    private fun configureChart() {
        configureLegend()
        configureDescription()
        configureXAxis()
        configureYAxisLeft()
        configureYAxisRight()
        configureInteractions()
    }


    /**
     * Configures the chart's legend
     */
    private fun configureLegend() {
        chart.legend.isEnabled = false
    }

    /**
     * Configures the chart's description
     */
    private fun configureDescription() {
        chart.description = null
    }

    /**
     * Configures the X-axis of the chart
     */
    private fun configureXAxis() {
        chart.xAxis.apply {
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            textColor = ContextCompat.getColor(context, R.color.text_dark_secondary)
            textSize = 10f
            axisLineColor = ContextCompat.getColor(context, R.color.background_card)
            axisLineWidth = 1f

            // Forces four evenly spaced x labels, whose positions are turned into text by the
            // formatter below.
            setLabelCount(4, true)
            setAxisMinimum(0f)
        }


        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase): String {
                val index = value.toInt()
                // Positions outside the label list give an empty label.
                return if (index != -1 && index < xAxisLabels.size) {
                    xAxisLabels[index]
                } else {
                    ""
                }
            }
        }

        chart.setXAxisRenderer(
            XAxisRendererWithoutClipping(
                chart.viewPortHandler,
                chart.xAxis,
                chart.getTransformer(YAxis.AxisDependency.RIGHT)
            )
        )
    }

    /**
     * Configures the left Y-axis of the chart
     */
    private fun configureYAxisLeft() {
        chart.axisLeft.apply {
            // Seven forced labels match gridDivisions, giving the six equal steps that
            // setYAxisFormatter labels from -25 to 125.
            setLabelCount(7, true)
            setDrawGridLines(false)
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            isEnabled = true
            setDrawAxisLine(false)
            gridColor = ContextCompat.getColor(
                context,
                R.color.background_inner_card_dark
            )
            textColor = ContextCompat.getColor(context, R.color.text_dark_secondary)
            textSize = 10f

            gridLineWidth = 1f

        }
    }

    /**
     * Configures the right Y-axis of the chart
     */
    private fun configureYAxisRight() {
        chart.axisRight.apply {
            gridColor = ContextCompat.getColor(context, R.color.background_inner_card_dark)
            textColor = ContextCompat.getColor(context, R.color.text_dark_secondary)
            textSize = 10f
            gridLineWidth = 1f
            setDrawAxisLine(false)
        }
    }

    /**
     * Configures chart gesture and interaction settings
     */
    private fun configureInteractions() {
        chart.isDoubleTapToZoomEnabled = false
        chart.setPinchZoom(false)
        chart.isDragEnabled = true
        chart.setTouchEnabled(true)
        chart.isHighlightPerTapEnabled = true
        chart.isScaleEnabled = false
    }

    /**
     * Handles the expand button click
     */
    private fun onExpandClicked(view: SymbolChartView, v: View) {
            listenerRef?.get()?.onExpandChart()
            if (this::symbol.isInitialized) {
            val map = HashMap<String, String>()
            map["Symbol"] = symbol.uppercase(Locale.getDefault())
            Analytics.logNavigationEvent("Open Full Chart", map)
        }
    }

    private fun onCloseClicked(view: SymbolChartView, v: View) {
        listenerRef?.get()?.onCloseChart()
    }

    fun clearListener() {
        listenerRef = null
    }

    /** Turns sentiment gating off and hides both pills. */
    fun clearGating() {
        gatingStatus = false
        sentimentPill.setPillState(SentimentPillV2UiState.HideValue)
        messageVolumePill.setPillState(SentimentPillV2UiState.HideValue)
        updateSentimentPills()
    }

    fun resetAxisRange() {
        chart.axisRight.removeAllLimitLines()
        chart.axisRight.resetAxisMaximum()
        chart.axisRight.resetAxisMinimum()
    }


    /**
     * Entry point for new data. It stores the display options, clears the sentiment lines, chooses
     * the x labels for the timezone, replaces the last point with the latest quote where allowed,
     * then refreshes the pills and redraws through updateChartData. Missing or empty points show
     * the unavailable text and return early, leaving the earlier points in sentimentEntries.
     */
    fun setChartData(
        chartData: ChartDataDomain?,
        period: Period,
        drawLineValue: Boolean = true,
        drawMarketCap: Boolean,
        isMarketHoursView: Boolean,
        isFullScreenChart: Boolean = false
    ) {
        fullScreen = isFullScreenChart
        this.period = period
        this.lineChartMode = drawLineValue
        this.drawMarketCap = drawMarketCap
        this.marketHoursView = isMarketHoursView
        this.chartTimezone = chartData?.selectedChartTimezone ?: ChartTimezone.MARKET
        periodSelector.setSelectedState(period)
        this.clearSentimentValues()
        // Set from isCryptoSymbol; it gates the market cap chart, the market-timezone label choice
        // and the 1D scrubbing base.
        this.extendedHoursEnabled = chartData?.isCryptoSymbol == true
        this.extendedSessionsEnabled = chartData?.isLateStart == true
        this.region = chartData?.region ?: SymbolRegion.US
        this.marketCapPoints = chartData?.marketCapPointsDomain
        val cPP = chartData?.chartPricePoints
        if (cPP.isNullOrEmpty()) {
            showChartUnavailable()
            return
        }
        val newList = cPP
        this.sentimentEntries = newList
        this.totalPoints = chartData.totalDataPointsCount
        // In the market timezone, local labels are used when extendedHoursEnabled and market
        // labels otherwise; missing label lists keep the labels of the previous data.
        if (this.chartTimezone == ChartTimezone.MARKET) {
            if (extendedHoursEnabled) {
                chartData.intradayChartXAxisLabelsLocal?.let {
                    xAxisLabels = ArrayList(it)
                }
            }
            else {
                chartData.intradayChartXAxisLabelsMarket?.let {
                    xAxisLabels = ArrayList(it)
                }
            }
        } else if (this.chartTimezone == ChartTimezone.LOCAL) {
            chartData.intradayChartXAxisLabelsLocal?.let {
                xAxisLabels = ArrayList(it)
            }
        }


        if (this::symbolQuoteV2PriceDTO.isInitialized && newList.isNotEmpty()) {
            // Only US equities with extended-hours quote data are eligible, and for them the quote
            // is usually not merged into the last point.
            val marketStatusEligible = region == SymbolRegion.US && symbolQuoteV2PriceDTO.quoteType.equals("EQUITY",true) && symbolQuoteV2PriceDTO.extendedHours != null

            // Examples: a 1D chart of an eligible symbol merges the quote unless market-hours view
            // is on; on other periods an eligible symbol never merges, while ineligible symbols
            // always do.
            val hide =  if (this.period == Period.ONE_DAY) {
                (isMarketHoursView && marketStatusEligible)
            } else {
                marketStatusEligible
            }

            if (!hide) {
                // Replace the last point with the latest quote
                val newLastPoint =
                    mergeQuoteIntoPoint(symbolQuoteV2PriceDTO, newList.last())
                val updatedList = newList.toMutableList()
                updatedList[newList.lastIndex] = newLastPoint
                sentimentEntries = updatedList.toList()
            }
        }


        // Market cap x labels replace the price labels when market cap is selected.
        if (drawMarketCap) {
            val marketCapPoints = marketCapPoints
            marketCapPoints?.let {
                xAxisLabels = ArrayList(marketCapPoints.xAxisValues as List<String>)
            }
        }
            updateSentimentPills()
            updateChartData()
    }

    /**
     * Handles period selection changes.
     * @param period New selected period
     */
    override fun onPeriodSelected(period: Period) {
        // Only stores the new period, tells the listener and refreshes the pills; the chart itself
        // is not redrawn here. Reselecting the same period, or selecting before any points are
        // loaded, does nothing.
        if (this.period != period && !sentimentEntries.isNullOrEmpty()) {
            this.period = period
            listenerRef?.get()?.onPeriodChanged(period)
            updateSentimentPills()
            // Clear visible sentiments only if the new period is one in which the Sentiment Chart is gated
            clearVisibleSentiments()
        }
    }

    fun getRetainedSettings(): RetainedChartSettings {
        return RetainedChartSettings((period ?: Period.ONE_DAY),
            lineChartMode,
            drawMarketCap,
            visibleSentiments,
            chartTimezone,
            marketHoursView
        )
    }

    /**
     * Restores the period and the pill states only; the sentiment lines are drawn once
     * setVisibleSentiments is called.
     */
    fun restoreVisibleSentiments(visibleSentimentTypes: ArrayList<SentimentType>, period: Period) {
        this.period = period
        updateSentimentPills()
        for (type in visibleSentimentTypes) {
            when (type) {
                SentimentType.sentiment -> updatePill(SentimentPillV2UiState.ShowValue, SentimentType.sentiment)
                SentimentType.messageVolume -> updatePill(SentimentPillV2UiState.ShowValue, SentimentType.messageVolume)
            }
        }
    }

    /**
     * Update Chart X Axis, Left and Right values, and Sentiment labels to be displayed.
     * The function is called after a chart model is set.
     */
    private fun updateChartData() {
        // Pills are made invisible rather than gone for market cap, so the layout keeps their
        // space.
        marketCapActive = drawMarketCap && extendedHoursEnabled
        if (marketCapActive) {
            marketCapPoints?.let {
                sentimentPill.visibility = INVISIBLE
                messageVolumePill.visibility = INVISIBLE
                updateMarketCapChart()
            } ?: showChartUnavailable()
        } else {
            sentimentEntries?.let { sentimentEntries ->
                if (!fullScreen) {
                    sentimentPill.visibility = VISIBLE
                    messageVolumePill.visibility = VISIBLE
                }

                // Candlesticks need half a step of padding on both sides
                val value: Float = if (this.lineChartMode) {
                    0f
                } else {
                    0.5f
                }

                chart.xAxis.axisMinimum = -value


                // Example: 78 labels with candles give an x range of -0.5 to 77.5; without labels,
                // the total point count is used instead.
                val totalLabels = if (xAxisLabels.isNotEmpty()) xAxisLabels.size else totalPoints

                chart.xAxis.axisMaximum = (totalLabels - 1 + value)
                if (this.lineChartMode) {
                    updateLineChart()
                } else {
                    updateCandlestickChart()
                }
                // Draws the price pill on the right axis for the last point, after the data and
                // colours are set.
                updateLastPoint(sentimentEntries.last())
            } ?: run {
                clearAndShowUnavailable()
            }
        }
    }

    private fun clearAndShowUnavailable() {
        this.sentimentEntries = null
        showChartUnavailable()
    }

    /**
     * Rebuilds sentimentValuesMap for the given types and redraws the current chart. Types are
     * matched to text views by position, so with two text views any third type is ignored, and
     * every text view is first reset. Without points it stops after clearing; in market cap mode
     * nothing is redrawn.
     */
    fun setVisibleSentiments(types: ArrayList<SentimentType>) {
        visibleSentiments = types
        for (values in sentimentValuesMap.values) {
            values.entries2 = null
        }
        sentimentValuesMap.clear()
        for (sentimentTextView in sentimentTextViews) {
            sentimentTextView.applyType(SentimentType.sentiment, View.GONE)
        }

        if (sentimentEntries == null) return


        types.forEachIndexed { i, sentimentType ->
            if (sentimentTextViews.size > i) {
                when (sentimentType) {
                    SentimentType.sentiment -> {
                        val values = SentimentValues().apply {
                            entries2 = ArrayList()
                            sentimentPill.visibility = VISIBLE
                            textView = sentimentTextViews[i]
                            color2 = ContextCompat.getColor(context, R.color.stim_neutral)
                        }
                        sentimentValuesMap[SentimentType.sentiment] = values.apply {
                            type = SentimentType.sentiment
                        }
                    }

                    SentimentType.messageVolume -> {
                        val values = SentimentValues().apply {
                            entries2 = ArrayList()
                            messageVolumePill.visibility = VISIBLE
                            textView = sentimentTextViews[i]
                            color2 = ContextCompat.getColor(context, R.color.stim_mid)
                        }
                        sentimentValuesMap[SentimentType.messageVolume] = values.apply {
                            type = SentimentType.messageVolume
                        }
                    }
                }

            }
        }

        if (!marketCapActive) {
            if (lineChartMode) {
                updateLineChart()
            } else {
                updateCandlestickChart()
            }
        }
    }

    /** Text views that show the sentiment values. */
    private val sentimentTextViews = ArrayList<SentimentTextView>()

    enum class SentimentType {
        sentiment,
        messageVolume
    }

    /** Returns the slices of [chartEntries] covering the sessions other than [selectedSessionType],
     *  each starting one point earlier. */
    private fun getSessionRanges(
        selectedSessionType: SessionType
    ): List<List<Entry>> {
        // Groups the indices outside the selected session into runs of consecutive indices. For
        // example, sessions PRE, PRE, MARKET, MARKET, POST with MARKET selected give runs 0..1 and
        // 4..4 and slices of entries 0 to 1 and 3 to 4, each starting one point earlier so it
        // joins the previous line.
        val exclusionIndices = sentimentEntries
            ?.mapIndexedNotNull { idx, domain ->
                if (domain.sessionType != selectedSessionType) idx else null
            }
        val sessionRanges: List<IntRange>? = exclusionIndices?.let { indices ->
            buildList {
                indices.forEach {
                    if (isNotEmpty() && it == last().last + 1) {
                        set(lastIndex, last().first..it)
                    } else {
                        add(it..it)
                    }
                }
            }
        }
        val sessionDataLists: List<List<Entry>>? = sessionRanges?.map {
            val adjustedStart = if (it.first <= 0) 0 else it.first - 1
            chartEntries.subList(adjustedStart, it.last + 1)
        }
        return sessionDataLists ?: emptyList()
    }


    /**
     * Applies the left-axis formatter and range, creates a marker whose labels are the point times
     * in the selected timezone, installs the custom highlighter, pads the x axis by half a step
     * and hides the loading indicator.
     */
    private fun setupChart(xAxisValues: ArrayList<String>) {
        setYAxisFormatter()
        // Marker labels are the data points' times in the selected timezone
        val markerLabels = sentimentEntries?.mapTo(ArrayList()) { dp ->
            when (chartTimezone) {
                ChartTimezone.MARKET -> dp.scrubbingValueMarket ?: ""
                else -> dp.scrubbingValueLocal ?: ""
            }
        } ?: xAxisValues

        val newMarkerView = CustomSymbolChartMarkerView(
            context,
            R.layout.content_chart_marker_view,
            markerLabels,
            null,
            chart.measuredWidth
        )
        markerView = newMarkerView
        newMarkerView.circleEnabled = lineChartMode
        chart.marker = newMarkerView
        if (!sentimentEntries.isNullOrEmpty()) {
            // The left axis ends at 5 × maxVolume, the height of the hidden bars, so volume bars
            // fill the lower fifth and the sentiment lines map onto the rest.
            chart.axisLeft.axisMinimum = 0f
            val roundedMaxVal = maxVolume * 5f
            chart.axisLeft.axisMaximum = roundedMaxVal
        }
        highlighter = CustomChartHighlighter(chart)
        chart.setHighlighter(highlighter)
        // Half a step of padding on both sides, so the first and last points are not drawn on the
        // chart edges.
        chart.xAxis.setAxisMinimum(-0.5f)
        val totalLabels = if (xAxisValues.isNotEmpty()) xAxisValues.size else totalPoints

        chart.xAxis.setAxisMaximum((totalLabels - 1 + 0.5f))
        setLoading(false)
        chart.invalidate()
    }

    fun setExpandVisible(enable: Boolean) {
        expandButton.visibility = if (enable) VISIBLE else GONE
    }

    /**
     * Callbacks to the hosting screen: onPriceChanged while scrubbing, onPriceUpdated after each
     * chart build, onPriceDetailsSelected for candles, and onReleased or onGestureEnd when
     * touching stops.
     */
    interface ChartViewListener {
        fun onReleased()
        fun onPreviousCloseUpdated(previousClose : Double, previousCloseFormatted: FormattedPriceV2?)
        fun onPriceChanged(
            newPrice: Double,
            newPriceFormatted: FormattedPriceV2?,
            change: Double,
            changeFormatted: FormattedPriceV2?,
            percentChange: Double,
            singleTap: Boolean,
            sessionType: SessionType?,
            isMarketCapChart: Boolean
        )

        fun onPriceUpdated(period: Period?, change: Double, changeFormatted: FormattedPriceV2?, percentChange: Double)
        fun onPriceDetailsSelected(priceDetails: PriceDetails?)
        fun onSentimentTapped(sentimentType: SentimentType)
        fun onPeriodChanged(period: Period)
        fun onSentimentToggled(sentimentType: SentimentType, isClicked: Boolean)
        fun onExpandChart()
        fun onGestureEnd()
        fun onCloseChart()
    }

    /**
     * Does nothing until a marker exists; disabling removes the marker and drag highlighting,
     * enabling puts them back.
     */
    fun setMarkerEnabled(enable: Boolean) {
        markerView?.let {
            chart.marker = it.takeIf { enable }
            chart.setHighlightPerDragEnabled(enable)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        waitIndicator.setWaiting(isLoading)
    }



    /**
     * Switching the type redraws at once using the points already loaded.
     */
    fun setChartType(chartType: ChartType) {
        when (chartType) {
            ChartType.LINE -> {
                lineChartMode = true
                updateLineChart()
            }

            ChartType.CANDLESTICK -> {
                lineChartMode = false
                updateCandlestickChart()
            }
        }
    }
    /**
     * Recomputes marketCapActive and redraws; market cap is drawn only if extendedHoursEnabled is
     * also set.
     */
    fun setMarketCapType(marketCapType: MarketCapType) {
        drawMarketCap = marketCapType == MarketCapType.MARKET_CAP
        updateChartData()
    }

    /**
     * Once sentiment data is available, pills are updated even when not available, and gated
     * periods force the gate state.
     */
    fun setSentimentResponseV2(types: ArrayList<SentimentType>) {
        this.sentimentGated = false
        setVisibleSentiments(types)
    }

    /**
     * Installs a new right-axis renderer each call that draws the last close as a coloured pill,
     * sizes the axis to fit the pill and recomputes offsets before redrawing.
     */
    fun updateLastPoint(lastDataPoint: ChartDataPointDomain?) {
        if (lastDataPoint == null) return
        // Falls back to USD when no quote has been set or the quote has no currency code.
        val currencyCode = if (this::symbolQuoteV2PriceDTO.isInitialized) symbolQuoteV2PriceDTO.currencyCode else "USD"
        val renderer = PillYAxisRenderer(
            chart.getViewPortHandler(),
            chart.getAxisRight(),
            chart.getTransformer(YAxis.AxisDependency.RIGHT),
            context
        )
        chart.setRendererRightYAxis(renderer)

        // Small prices are shown with a count of the zeros after the decimal point
        val formattedValue: FormattedPriceV2? = lastDataPoint.closeFormatted
        // Prices with a zero count after the decimal point are shown as the currency symbol,
        // "0.0", the formatted count and the remaining digits; all other prices are formatted with
        // formatPrice inside a string resource chosen by symbolUtilsV2.isFavoriteSymbol.
        val formattedStr = when {
            formattedValue?.zerosAfterDecimal != null && formattedValue.afterZerosValue != null -> {
                val signCount = priceUtil.formatCount(formattedValue.zerosAfterDecimal!!)
                val rawVolume = formattedValue.afterZerosValue!!

                priceUtil.getCurrencySymbol(currencyCode ?: "USD") + "0.0" + signCount + rawVolume.formatVolume()
            }
            else -> {
                lastDataPoint.close.toFloat().formatPrice().let { priceStr ->
                    if (symbolUtilsV2.isFavoriteSymbol(symbol))
                        context.getString(R.string.favorite, priceStr)
                    else
                        context.getString(R.string.person, priceStr)
                }
            }
        }

        Timber.tag("SymbolChartView").i("displayPriceLabel : $formattedStr")

        // The pill sits at the last close, filled with the line colour, with the text colour set
        // by colorForChange.
        renderer.setHighlightValue(lastDataPoint.close.toFloat())
        renderer.setLabel(formattedStr)
        renderer.fillColor = primaryLineColor
        renderer.textColor = priceColor
        // The axis minimum width is set to the pill's width so the pill is not cut off at the
        // chart edge.
        chart.axisRight.minWidth = renderer.getRequiredWidth()
        chart.calculateOffsets()
        chart.post { chart.invalidate() }
    }

    /**
     * Keeps the first three significant digits of a value and drops leading zeros.
     *
     * @return The truncated value as a string
     */
    fun Long.formatVolume(): String {
        // Handle edge case of 0
        if (this == 0L) return "0"

        // Example: 123456 has six digits, so three are dropped with a divisor of 1000, giving
        // 123000; 45 keeps both digits and stays 45.
        val digitCount = Math.abs(this).toString().length
        val digitsToKeep = min(3, digitCount) // In case the number has fewer than 3 digits

        // Number of trailing digits to drop
        val zerosToAdd = digitCount - digitsToKeep

        // Create a divisor to get our three most significant digits
        val divisor = 10.0.pow(zerosToAdd).toLong()
        // Truncate by dividing and multiplying back
        val truncated = (this / divisor) * divisor

        val trimmed = truncated.toString().trimStart('0')
        return if (trimmed.isEmpty()) "0" else trimmed
    }

    /**
     * Formats a numeric value to a price string with decimal places by magnitude
     *
     * @return Formatted price string with appropriate decimal places
     */
    fun Float.formatPrice(): String {
        // Handle invalid float cases
        if (isNaN() || isInfinite()) return toString()

        // Handle zero case
        if (this == 0f) return "0"

        // Determine decimal places needed
        val decimalPlaces: Int = when {
            // Smaller values keep more decimals: 0.00123 gets six places and stays 0.00123, while
            // 12.345 gets two and rounds half-up to 12.35.
            Math.abs(this) < 0.0001 -> 8
            Math.abs(this) < 0.001 -> 7
            Math.abs(this) < 0.01 -> 6
            Math.abs(this) < 1.0 -> 4
            else -> 2
        }

        // Round to appropriate decimal places
        val rounded = BigDecimal(toString())
            .setScale(decimalPlaces, RoundingMode.HALF_UP)
            .stripTrailingZeros()
            .toPlainString()

        return rounded
    }
}
