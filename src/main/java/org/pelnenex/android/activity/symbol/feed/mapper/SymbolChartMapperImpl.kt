/*
 * Turns chart data from the quote service into values the chart views draw: market-cap points,
 * candle points, date labels and evenly spaced time-axis labels. SymbolChartMapperImpl does no
 * fetching of its own and keeps no state between calls, so its four methods can be called in any
 * order. Date parsing and formatting go to DateUtilsV2, number text to GeneralUtilsV2, and crypto
 * checks and colour choice to SymbolUtilsV2. Most of the methods return null when their input is
 * missing or too short, instead of throwing.
 */
package org.pelnenex.android.activity.symbol.feed.mapper

import com.github.mikephil.charting.data.Entry

import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject

import org.pelnenex.android.activity.common.DateUtilsV2
import org.pelnenex.android.activity.common.GeneralUtilsV2
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.symbol.feed.model.ChartDataPointDomain
import org.pelnenex.android.activity.symbol.feed.model.MarketCapDataPointDTO
import org.pelnenex.android.activity.symbol.feed.model.MarketCapPointsDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.ChartDataResponseDTO
import org.pelnenex.android.activity.symbol.quoteapi.model.TimeRange
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone

import timber.log.Timber

/**
 * Implements SymbolChartMapper and gets its three helpers injected.
 */
class SymbolChartMapperImpl @Inject constructor(
    private val dateUtils: DateUtilsV2,
    private val generalUtils: GeneralUtilsV2,
    private val symbolUtils: SymbolUtilsV2
) : SymbolChartMapper {

    companion object {
        private const val TAG = "SymbolChartMapper"
        /**
         * Hour-and-AM/PM pattern, used both for one-day market-cap labels and for every label
         * built by fetchChartForRange.
         */
        private const val HOURLY_LABEL_FORMAT = "h a"
    }

    /**
     * Builds three parallel lists, one entry each per input item: the plotted points, their
     * formatted values and their date labels. Data must hold at least one item, because minOf and
     * maxOf throw on an empty list. The colour comes from the overall change, which is last minus
     * first; with one point the change is 0.
     */
    override suspend fun formatChartData(
        data: List<MarketCapDataPointDTO>,
        period: Period?
    ): MarketCapPointsDomain {
        // One day shows hours, five-year and all-time ranges add the year, and every other period,
        // null included, shows month and day.
        val pattern = when (period) {
            Period.ONE_DAY -> HOURLY_LABEL_FORMAT
            Period.FIVE_YEAR, Period.ALL_TIME -> "M/d/yy"
            else -> "M/d"
        }

        val points = ArrayList<Entry>()
        val yAxisValues = ArrayList<String>()
        val xAxisLabels = ArrayList<String>()

        data.forEach { item ->
            points += Entry(points.size.toFloat(), item.marketCap)
            yAxisValues += generalUtils.formatNumber(item.marketCap.toDouble(), 2)
            xAxisLabels += dateUtils.formatIsoTimestamp(item.endTime, pattern)
        }

        val valueChange = if (points.size > 1) {
            points.last().y - points.first().y
        } else {
            0f
        }

        val minYValue = points.minOf { it.y }
        val maxYValue = points.maxOf { it.y }

        return MarketCapPointsDomain(
            yAxisEntries = points,
            yAxisDisplayEntries = yAxisValues,
            xAxisValues = xAxisLabels,
            min = minYValue,
            max = maxYValue,
            chartColorRef = symbolUtils.comparePercentChange(valueChange.toDouble())
        )
    }

    /**
     * Returns null for a null or empty list, so callers can tell that no labels exist. Otherwise
     * it hands the whole list to convertDateList with the chosen pattern.
     */
    override suspend fun mapDatesToLabels(
        listOfDates: List<String>?,
        period: Period?,
        timeLocation: String?,
        chartTimezone: ChartTimezone
    ): List<String>? {
        if (listOfDates.isNullOrEmpty()) return null

        val patternFormat = when (period) {
            Period.FIVE_YEAR, Period.ALL_TIME -> "M/d/yy"
            else -> "M/d"
        }
        return dateUtils.convertDateList(listOfDates, timeLocation, chartTimezone, patternFormat)
    }

    /**
     * Maps each raw point one to one, in order. Null prices, volume and sentiment values become 0,
     * and a null data list gives an empty result.
     */
    override suspend fun toChartPoints(
        dto: ChartDataResponseDTO,
        symbol: String,
        period: Period
    ): List<ChartDataPointDomain> {
        // The symbol from the response wins, and the argument is used only when the response has
        // none. The crypto flag changes how timestamps are parsed.
        val isCryptoSymbol = symbolUtils.isCryptoSymbol(dto.symbol ?: symbol)

        return buildList {
            Timber.tag(TAG).i("Total size : ${dto.size} Actual Data size : ${dto.data?.size}")
            dto.data?.forEach { point ->
                val rawDateTime = dateUtils.parseDateTimeWithZone(point.endTime, dto.timeLocation, isCryptoSymbol, dateUtils.formatPeriodLabel(period))
                add(
                    ChartDataPointDomain(
                        sessionType = point.sessionType,
                        startTimeBE = point.startTime,
                        endTimeBE = point.endTime,
                        scrubbingValueMarket = rawDateTime.first,
                        scrubbingValueLocal = rawDateTime.second,
                        open = point.open ?: 0.0,
                        openFormatted = point.openFormatted,
                        high = point.high ?: 0.0,
                        highFormatted = point.highFormatted,
                        low = point.low ?: 0.0,
                        lowFormatted = point.lowFormatted,
                        close = point.close ?: 0.0,
                        closeFormatted = point.closeFormatted,
                        volume = point.volume ?: 0L,
                        tradesCount = point.tradesCount,
                        marketCap = point.marketCap,
                        vwap = point.vwap,
                        twap = point.twap,
                        sentimentNormalized = point.sentimentNormalized ?: 0.0,
                        messageVolumeNormalized = point.messageVolumeNormalized ?: 0.0
                    )
                )
            }
        }
    }

    /**
     * Builds count labels spread evenly from the range start to its end. It returns null when
     * count is below 2, when either bound is blank or when anything throws. A null chartTimezone
     * reaches the else branch, and its exception is caught below, so it also gives null.
     */
    override suspend fun fetchChartForRange(
        timeRange: TimeRange?,
        count: Int?,
        timeLocation: String?,
        chartTimezone: ChartTimezone?
    ): List<String>? =
        try {
            if (count == null || count < 2 || timeRange?.from.isNullOrBlank() || timeRange?.to.isNullOrBlank()) {
                null
            } else {
                val start = OffsetDateTime.parse(timeRange?.from)
                val end = OffsetDateTime.parse(timeRange?.to)
                val zone = when (chartTimezone) {
                    ChartTimezone.LOCAL -> ZoneId.systemDefault()
                    ChartTimezone.MARKET -> {
                        try {
                            // A blank or unparsable market zone falls back to the device zone.
                            if(!timeLocation.isNullOrBlank()) ZoneId.of(timeLocation)
                            else ZoneId.systemDefault()
                        }  catch (e : Exception) {
                            Timber.tag(TAG).d(e,"SymbolChartMapper convertTimeToTimeLocation - Exception to fetch Market ZoneId")
                            ZoneId.systemDefault()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // Dropping seconds and nanos keeps the minute count whole.
                val startZoned = start.atZoneSameInstant(zone).withSecond(0).withNano(0)
                val endZoned = end.atZoneSameInstant(zone).withSecond(0).withNano(0)

                // Split the range into (count - 1) equal steps, labels are capped at the range end
                val totalMinutes = Duration.between(startZoned, endZoned).toMinutes()
                // Integer division rounds down. For example, 09:30 to 16:00 is 390 minutes; with
                // count 7 the interval is 65, so label 6 lands exactly on 16:00. With count 8 the
                // interval is 55, and the last label is 15:55.
                val interval = totalMinutes / (count - 1)

                val formatter = DateTimeFormatter.ofPattern(HOURLY_LABEL_FORMAT)
                // Label i is start + i * interval, capped at the end. In the example, the first
                // label is 09:30 ("9 AM") and the last is 16:00 ("4 PM").
                List(count) { i ->
                    val timeStamp = startZoned.plusMinutes(i * interval)
                        .let { if (it.isAfter(endZoned)) endZoned else it }
                    timeStamp.format(formatter).uppercase()
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            null
        }
}
