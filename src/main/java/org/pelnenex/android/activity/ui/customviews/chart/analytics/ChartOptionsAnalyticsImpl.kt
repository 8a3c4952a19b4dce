/*
 * Reports chart option changes by building one AnalyticsEvent per call and passing it to
 * AnalyticsManager. Each event takes its name from ChartOptionsAnalyticsEvents, a property map and
 * the fixed third argument "Other". Timezone events also include dateUtilsV2.loadTimezone(), read
 * at call time.
 */
package org.pelnenex.android.activity.ui.customviews.chart.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.common.DateUtilsV2
import org.pelnenex.android.activity.ui.customviews.chart.model.ChartTimezone
import org.pelnenex.android.activity.ui.customviews.chart.options.ChartHoursType
import org.pelnenex.android.activity.ui.customviews.chart.options.MarketCapType
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class ChartOptionsAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val dateUtilsV2: DateUtilsV2,
) : ChartOptionsAnalytics {
    override suspend fun trackMarketHoursToggle(symbol: String, chartHoursType: ChartHoursType) {
        // The symbol key comes from the shared constants and the toggle key from this feature's
        // properties enum, with the hours type's string value as the toggle value.
        val props = mapOf(
            CommonAnalyticsConstants.SYMBOL.value to symbol,
            ChartOptionsAnalyticsProperties.TOGGLE.value to chartHoursType.value
        )
        val analyticsEvent = AnalyticsEvent(
            ChartOptionsAnalyticsEvents.TOGGLE_MARKET_HOURS.value,
            props,
            "Other"
        )

        analyticsManager.trackEvent(analyticsEvent)
    }

    override suspend fun trackMetricUpdate(type: MarketCapType) {
        // This when is exhaustive over MarketCapType, so a new entry fails to compile until it is
        // mapped here; the "metric" key is a literal, not a ChartOptionsAnalyticsProperties entry.
        val metricString = when (type) {
            MarketCapType.PRICE -> "price"
            MarketCapType.MARKET_CAP -> "market_cap"
        }
        val event = AnalyticsEvent(
            ChartOptionsAnalyticsEvents.UPDATE_CHART_METRIC.value,
            mapOf("metric" to metricString),
            "Other"
        )

        analyticsManager.trackEvent(event)
    }

    override suspend fun trackTimezoneUpdate(selectedTimezone: ChartTimezone) {
        // Sends the chosen option, e.g. "market" for ChartTimezone.MARKET, together with the
        // loadTimezone result, so both appear in the same event.
        val props = mapOf(
            ChartOptionsAnalyticsProperties.TIMEZONE_SELECTION.value to selectedTimezone.value,
            ChartOptionsAnalyticsProperties.LOCAL_TIMEZONE.value to dateUtilsV2.loadTimezone()
        )
        val event = AnalyticsEvent(
            ChartOptionsAnalyticsEvents.UPDATE_CHART_TIMEZONE.value,
            props,
            "Other"
        )

        analyticsManager.trackEvent(event)
    }

    companion object
}
