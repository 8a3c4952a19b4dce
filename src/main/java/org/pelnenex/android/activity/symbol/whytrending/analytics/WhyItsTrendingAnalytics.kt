/*
 * Contract for recording one analytics event tagged with symbol, ranking and optional context.
 */
package org.pelnenex.android.activity.symbol.whytrending.analytics

interface WhyItsTrendingAnalytics {
    suspend fun trackEvent(
        event: WhyItsTrendingEvent,
        symbol: String,
        ranking: Int,
        context: String?
    )
}
