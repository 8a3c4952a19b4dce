/*
 * Declares the tracking calls for ad campaigns: adding a symbol from an ad, clicking a campaign,
 * and following a user from an ad.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

interface GAMAdAnalytics {
    suspend fun trackGAMAdSymbolAdded(symbolToAdd: String, campaignId: String)
    suspend fun trackAdCampaignClick(campaignId: String?, types: List<String>, location: GAMAdAnalyticsLocation)
    suspend fun trackFollowUserFromAd(userName: String, campaignId: String)
}
