/*
 * Chart hour ranges, each carrying a string value for its option.
 */
package org.pelnenex.android.activity.ui.customviews.chart.options

enum class ChartHoursType(val value: String) {
    HOURS_24("24_hours"),
    MARKET_HOURS("market_hours");
}
