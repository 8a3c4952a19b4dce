/*
 * Gives the property keys used in the sentiment analytics maps, sent exactly as these strings.
 */
package org.pelnenex.android.activity.symbol.sentiment.analytics

enum class SentimentAnalyticsProperties(val value: String) {
    LOCATION("location"),
    GRAPHIC("graphic"),
    TOGGLE("toggle"),
    METER_CLICKED("meter_clicked"),
    VARIATION("variation"),
    SYMBOL("symbol"),
    CHART_TIMEFRAME("chart_timeframe"),
    DATA("data")
}
