/*
 * Turns sentiment analytics calls into AnalyticsEvent objects and passes each to the injected
 * AnalyticsManager. Each method builds a string property map keyed by SentimentAnalyticsProperties
 * values and takes its event name from a SentimentAnalyticsEvent. The generic tracker tags its
 * events Social, while the three fixed click events are tagged Navigation. No state is kept
 * between calls.
 */
package org.pelnenex.android.activity.symbol.sentiment.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager

class SentimentAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) : SentimentAnalytics {

    override suspend fun trackSentimentEvent(
            event: SentimentAnalyticsEvent,
            view: SentimentAnalyticsView?,
            location: SentimentAnalyticsLocation?,
            clicked: Boolean?,
            symbol: String?
    ) {
        // Only non-null arguments become properties, so a call with every optional argument null
        // sends the event with an empty property map.
        val params = mutableMapOf<String, String>()
        // The toggle is encoded as text: clicked = true gives toggle=on, false gives toggle=off,
        // and null leaves the key out.
        clicked?.let { params[SentimentAnalyticsProperties.TOGGLE.value] = if (it) "on" else "off" }
        location?.let { params[SentimentAnalyticsProperties.LOCATION.value] = it.locationVal }
        view?.let { params[SentimentAnalyticsProperties.GRAPHIC.value] = it.viewVal }
        symbol?.let { params[SentimentAnalyticsProperties.SYMBOL.value] = it }

        // toMap hands over a read-only snapshot of the collected properties.
        analyticsManager.trackEvent(
                AnalyticsEvent(
                        eventName = event.eventVal,
                        properties = params.toMap(),
                        eventType = "Social"
                )
        )
    }

    override suspend fun postSentimentMeterClickedEvent(symbol: String) {
        // The symbol is the only property, so symbol "ABC" yields {symbol=ABC}.
        val params = mutableMapOf(
                SentimentAnalyticsProperties.SYMBOL.value to symbol
        )
        analyticsManager.trackEvent(
                AnalyticsEvent(
                        eventName = SentimentAnalyticsEvent.CLICK_SENTIMENT_METER.eventVal,
                        properties = params,
                        eventType = "Navigation"
                )
        )
    }

    override suspend fun postMoreSentimentButtonClickedEvent(
            symbol: String,
            sentimentMeterType: SentimentMeterType,
            sentimentVariationType: SentimentVariationType
    ) {

        // All three arguments are required, so the map always holds exactly meter_clicked,
        // variation and symbol.
        val params = mutableMapOf(
                SentimentAnalyticsProperties.METER_CLICKED.value to sentimentMeterType.meterName,
                SentimentAnalyticsProperties.VARIATION.value to sentimentVariationType.variationName,
                SentimentAnalyticsProperties.SYMBOL.value to symbol
        )
        analyticsManager.trackEvent(
                AnalyticsEvent(
                        eventName = SentimentAnalyticsEvent.CLICKED_MORE_SENTIMENT_BUTTON.eventVal,
                        properties = params,
                        eventType = "Navigation"
                )
        )
    }

    override suspend fun postSentimentGatingClickedEvent(
            symbol: String,
            location: SentimentAnalyticsLocation,
            chartTimeFrameAnalyticsValue: ChartTimeFrameAnalyticsValue?,
            sentimentDataType: SentimentDataType
    ) {
        // Symbol, location and data are always present. The chart timeframe is added below only
        // when it is given, so the map ends up with three or four entries.
        val params = mutableMapOf(
                SentimentAnalyticsProperties.SYMBOL.value to symbol,
                SentimentAnalyticsProperties.LOCATION.value to location.locationVal,
                SentimentAnalyticsProperties.DATA.value to sentimentDataType.type
        )

        chartTimeFrameAnalyticsValue?.let {
            params[SentimentAnalyticsProperties.CHART_TIMEFRAME.value] = it.timeFrame
        }
        analyticsManager.trackEvent(
                AnalyticsEvent(
                        eventName = SentimentAnalyticsEvent.CLICKED_ON_SENTIMENT_HARD_GATING.eventVal,
                        properties = params,
                        eventType = "Navigation"
                )
        )
    }
}
