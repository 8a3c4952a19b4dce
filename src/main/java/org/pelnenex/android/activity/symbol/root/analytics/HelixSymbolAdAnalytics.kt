/*
 * Suspending contract for logging when a HelixSymbol ad is viewed or clicked.
 */
package org.pelnenex.android.activity.symbol.root.analytics

interface HelixSymbolAdAnalytics {
    suspend fun trackViewAd(symbol: String)
    suspend fun trackClickAd(symbol: String)
}
