/*
 * Declares the suspending hook that records a symbol's trending tooltip being viewed.
 */
package org.pelnenex.android.activity.symbol.root.analytics

interface TrendingTooltipAnalytics {
    suspend fun trackViewTrendingTooltip(symbol: String)
}
