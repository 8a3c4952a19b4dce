package org.pelnenex.android.activity.symbol.feed.repository

interface SymbolChartRepository {
    suspend fun isChartHoursToggleEnabled(): Boolean
    /**
     * The two nullable flags let a caller leave a choice unset. The implementation forwards them
     * unchanged rather than substituting defaults.
     */
    suspend fun getChartPoints(symbol: String, zoom: String, isMarketHoursView: Boolean?, extendedGranularity: Boolean?): Any
    suspend fun getMarketCapChart(symbol: String, zoom: String): Any
}
