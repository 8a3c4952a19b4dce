/*
 * Declares a suspending chart fetch for a symbol that takes period, region, quote type, timezone
 * and a market-hours flag. The result is untyped and nullable, so callers must check or cast it.
 */
package org.pelnenex.android.activity.symbol.feed.usecase

import org.pelnenex.android.activity.model.symbol.SymbolRegion
import org.pelnenex.android.activity.ui.customviews.chart.Period
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone

interface SymbolChartUseCase {
    suspend fun fetchChart(
        symbol: String,
        period: Period,
        region: SymbolRegion,
        quoteType: String,
        chartTimezone: ChartTimezone,
        isMarketHoursView: Boolean
    ): Any?
}
