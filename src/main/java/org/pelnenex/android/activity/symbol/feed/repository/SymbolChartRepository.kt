/*
 * Declares chart access for a symbol: a flag for the chart hours toggle, price chart points by
 * zoom, and market cap chart data.
 */
package org.pelnenex.android.activity.symbol.feed.repository

import org.pelnenex.android.activity.symbol.feed.model.MarketCapChartDTO
import org.pelnenex.android.activity.symbol.quoteapi.model.ChartDataResponseDTO

interface SymbolChartRepository {
    suspend fun isChartHoursToggleEnabled(): Boolean
    suspend fun getChartPoints(symbol: String, zoom: String, isMarketHoursView: Boolean?, extendedGranularity: Boolean?): ChartDataResponseDTO
    suspend fun getMarketCapChart(symbol: String, zoom: String): MarketCapChartDTO
}
