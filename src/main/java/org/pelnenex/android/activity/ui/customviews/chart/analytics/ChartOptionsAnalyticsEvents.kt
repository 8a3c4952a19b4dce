/*
 * Event names for chart option analytics; value is the string passed as the AnalyticsEvent name.
 */
package org.pelnenex.android.activity.ui.customviews.chart.analytics

enum class ChartOptionsAnalyticsEvents(val value: String) {
    UPDATE_CHART_METRIC("update_chart_metric"),
    UPDATE_CHART_TIMEZONE("update_chart_timezone"),
    TOGGLE_MARKET_HOURS("toggle_market_hours")
}
