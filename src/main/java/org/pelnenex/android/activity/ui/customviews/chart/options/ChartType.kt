/*
 * The two chart renderings the options panel toggles between.
 */
package org.pelnenex.android.activity.ui.customviews.chart.options

enum class ChartType {
    LINE,
    CANDLESTICK
}
