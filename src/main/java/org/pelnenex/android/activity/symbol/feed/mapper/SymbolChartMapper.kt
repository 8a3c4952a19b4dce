package org.pelnenex.android.activity.symbol.feed.mapper

import org.pelnenex.android.activity.symbol.quoteapi.model.ChartDataResponseDTO
import org.pelnenex.android.activity.symbol.quoteapi.model.TimeRange
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone

/**
 * Every method returns Any?, so callers must cast the result and handle null themselves. All of
 * them suspend, so they must be called from a coroutine.
 */
interface SymbolChartMapper {
    suspend fun fetchChartForRange(
        timeRange: TimeRange,
        count: Int?,
        timeLocation: String,
        chartTimezone: ChartTimezone
    ): Any?

    suspend fun toChartPoints(
        chartDataResponseDTO: ChartDataResponseDTO,
        symbol: String,
        period: Period
    ): Any?

    suspend fun mapDatesToLabels(
        listOfDates: List<*>,
        period: Period,
        timeLocation: String?,
        chartTimezone: ChartTimezone
    ): Any?

    suspend fun formatChartData(
        data: List<*>,
        period: Period
    ): Any?
}
