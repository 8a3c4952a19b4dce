/*
 * Serves chart data for a symbol by delegating point and market cap requests to
 * QuotesApiServiceV2. It also reads one feature flag for the chart hours toggle, and adds no
 * caching or transformation of its own.
 */
package org.pelnenex.android.activity.symbol.feed.repository

import org.pelnenex.android.activity.symbol.quoteapi.model.ChartDataResponseDTO
import org.pelnenex.android.activity.symbol.feed.model.MarketCapChartDTO
import javax.inject.Inject
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.symbol.quoteapi.service.QuotesApiServiceV2

class SymbolChartRepositoryImpl @Inject constructor(
    private val quotesApiServiceV2: QuotesApiServiceV2,
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : SymbolChartRepository {

    companion object {
        private const val FEATURE_FLAG_IS_CHART_HOURS_TOGGLE_ENABLED =
            "GROWTH-4581-is-chart-hours-toggle-enabled"
    }

    override suspend fun isChartHoursToggleEnabled(): Boolean {
        return featureFlagManagerV2.refreshFeatureFlag(FEATURE_FLAG_IS_CHART_HOURS_TOGGLE_ENABLED)
    }

    /**
     * The two nullable Booleans are forwarded as given, null included, so what an absent value
     * means is decided by QuotesApiServiceV2.
     */
    override suspend fun getChartPoints(
        symbol: String,
        zoom: String,
        isMarketHoursView: Boolean?,
        extendedGranularity: Boolean?
    ): ChartDataResponseDTO {
        return quotesApiServiceV2.getChartPoints(
            symbol = symbol,
            zoom = zoom,
            isMarketHoursView = isMarketHoursView,
            extendedGranularity = extendedGranularity
        )
    }

    /**
     * Arguments are passed by position, so symbol and zoom must stay in the service's parameter
     * order.
     */
    override suspend fun getMarketCapChart(symbol: String, zoom: String): MarketCapChartDTO {
        return quotesApiServiceV2.getMarketCapChart(symbol, zoom)
    }
}
