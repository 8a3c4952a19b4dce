/*
 * Suspending contract for logging the two GeminiAd click events as analytics.
 */
package org.pelnenex.android.activity.symbol.root.analytics

interface GeminiAdAnalytics {
    suspend fun trackTradeButtonClick(symbol: String)
    suspend fun trackCryptotwitsAdClick(location: GeminiAdLocation)
}
