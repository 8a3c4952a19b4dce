/*
 * Declares suspending operations for sentiment analytics: one generic tracker that takes an event
 * plus an optional view, location, toggle and symbol, and three fixed click events for the meter,
 * the more-sentiment button and gating.
 */
package org.pelnenex.android.activity.symbol.sentiment.analytics

interface SentimentAnalytics {
    suspend fun trackSentimentEvent(
            event: SentimentAnalyticsEvent,
            view: SentimentAnalyticsView?,
            location: SentimentAnalyticsLocation?,
            clicked: Boolean?,
            symbol: String?
    )
    suspend fun postSentimentMeterClickedEvent(symbol: String)
    suspend fun postMoreSentimentButtonClickedEvent(
            symbol: String,
            sentimentMeterType: SentimentMeterType,
            sentimentVariationType: SentimentVariationType
    )

    /**
     * The time frame defaults to null, so callers may omit it, but it sits before a required
     * parameter, so a call that skips it must name sentimentDataType.
     */
    suspend fun postSentimentGatingClickedEvent(
            symbol: String,
            location: SentimentAnalyticsLocation,
            chartTimeFrameAnalyticsValue: ChartTimeFrameAnalyticsValue? = null,
            sentimentDataType: SentimentDataType
    )
}
