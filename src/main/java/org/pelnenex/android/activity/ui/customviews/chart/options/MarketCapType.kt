/*
 * Plotted value, offered by the panel only for crypto symbols.
 */
package org.pelnenex.android.activity.ui.customviews.chart.options

enum class MarketCapType {
    PRICE,
    MARKET_CAP
}
