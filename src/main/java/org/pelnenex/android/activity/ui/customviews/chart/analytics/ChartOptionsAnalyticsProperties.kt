package org.pelnenex.android.activity.ui.customviews.chart.analytics

/**
 * These are the property keys sent with events, so changing a value changes the recorded key.
 */
enum class ChartOptionsAnalyticsProperties(val value: String) {
    TIMEZONE_SELECTION("timezone_selection"),
    LOCAL_TIMEZONE("local_timezone"),
    TOGGLE("toggle")
}
