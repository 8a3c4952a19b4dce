/*
 * Maps each analytics location to the string sent as the location property; sentimentTab and
 * sentiment_tab are distinct values.
 */
package org.pelnenex.android.activity.symbol.sentiment.analytics

enum class SentimentAnalyticsLocation(val locationVal: String) {
    SentimentTab(locationVal = "sentimentTab"), Feed(locationVal = "feed"), Chart(locationVal = "chart"), ChartIndicator(locationVal = "chart_indicator"),
    Meter(locationVal = "meter"), SENTIMENT_TAB("sentiment_tab")
}
