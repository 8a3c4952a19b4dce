/*
 * Declares suspending tracking calls for three sponsorship interactions, each keyed by symbol,
 * event type and sponsor name; only a click also takes the placement context.
 */
package org.pelnenex.android.activity.earningscall.analytics

interface EarningsCallSponsorshipAnalytics {
    suspend fun trackDismissBanner(symbol: String, eventType: EarningsCallAnalyticsEventType, sponsorName: String)
    suspend fun trackViewMessage(symbol: String, eventType: EarningsCallAnalyticsEventType, sponsorName: String)
    suspend fun trackClick(sponsorshipContext: EarningsCallSponsorshipContext, symbol: String, eventType: EarningsCallAnalyticsEventType, sponsorName: String)
}
