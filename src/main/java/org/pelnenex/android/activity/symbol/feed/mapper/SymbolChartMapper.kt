/*
 * Declares the chart mapping contract for a symbol feed. It covers building date lists for a time
 * range, turning a chart response into domain points for a symbol and period, turning dates into
 * labels, and shaping market-cap points into a domain object.
 */
package org.pelnenex.android.activity.symbol.feed.mapper

import org.pelnenex.android.activity.symbol.feed.model.ChartDataPointDomain
import org.pelnenex.android.activity.symbol.feed.model.MarketCapDataPointDTO
import org.pelnenex.android.activity.symbol.feed.model.MarketCapPointsDomain
import org.pelnenex.android.activity.symbol.quoteapi.model.ChartDataResponseDTO
import org.pelnenex.android.activity.symbol.quoteapi.model.TimeRange
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone

/**
 * Every member is a suspend function, so callers must invoke them from a coroutine or from another
 * suspend function.
 */
interface SymbolChartMapper {
    suspend fun fetchChartForRange(
        timeRange: TimeRange?,
        count: Int?,
        timeLocation: String?,
        chartTimezone: ChartTimezone?
    ): List<String>?

    suspend fun toChartPoints(
        chartDataResponseDTO: ChartDataResponseDTO,
        symbol: String,
        period: Period
    ): List<ChartDataPointDomain>

    /**
     * Unlike fetchChartForRange, this takes a non-null ChartTimezone. The list of dates, the
     * period and the result may all be null.
     */
    suspend fun mapDatesToLabels(
        listOfDates: List<String>?,
        period: Period?,
        timeLocation: String?,
        chartTimezone: ChartTimezone
    ): List<String>?

    suspend fun formatChartData(
        data: List<MarketCapDataPointDTO>,
        period: Period?
    ): MarketCapPointsDomain
}
