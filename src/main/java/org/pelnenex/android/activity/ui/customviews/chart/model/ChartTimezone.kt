/*
 * Chart timezone choice; value is the string sent in analytics events.
 */
package org.pelnenex.android.activity.ui.customviews.chart.model

enum class ChartTimezone(val value: String) {
    MARKET("market"),
    LOCAL("local");
}
