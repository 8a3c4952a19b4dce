/*
 * Implements the ad analytics by sending each call to a different place. Symbol additions go to
 * the watchlist analytics, and follows go to the user-action analytics. Campaign clicks are built
 * into an AnalyticsEvent and handed straight to the analytics manager. Every path marks itself
 * with the ad_campaign attribution and writes a Timber debug line under the GAMAdAnalytics tag.
 * The three methods share no state and can be called in any order.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalytics
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistAnalyticsConstants
import org.pelnenex.android.activity.home.customviews.watchlist.analytics.WatchlistUpdateSource
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

import timber.log.Timber

class GAMAdAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val watchlistAnalytics: WatchlistAnalytics,
    private val userActionAnalytics: UserActionAnalytics
) : GAMAdAnalytics {

    override suspend fun trackGAMAdSymbolAdded(symbolToAdd: String, campaignId: String) {
        Timber.tag("GAMAdAnalytics").d("trackGAMAdEvent: symbolToAdd=$symbolToAdd campaignId=$campaignId")
        // Records the change as an ADD with TICKER as its source. The ad attribution and the
        // campaign id are passed with it, which ties the change to the campaign.
        watchlistAnalytics.trackWatchlistChange(
            symbolToAdd,
            WatchlistAnalyticsConstants.ADD,
            WatchlistUpdateSource.TICKER,
            GAMAdAttribution.AD_CAMPAIGN.value,
            campaignId
        )
    }

    override suspend fun trackAdCampaignClick(campaignId: String?, types: List<String>, location: GAMAdAnalyticsLocation) {
        // A null campaign id is sent as an empty string. The types are joined with commas, so
        // [watchlist, redirect] becomes "watchlist,redirect", and an empty list gives an empty
        // value.
        val params = mapOf(
            GAMAnalyticsConstants.CAMPAIGN_ID.value to (campaignId ?: ""),
            GAMAnalyticsConstants.TYPE.value to types.joinToString(","),
            GAMAnalyticsConstants.ATTRIBUTION.value to GAMAdAttribution.AD_CAMPAIGN.value,
            CommonAnalyticsConstants.LOCATION.value to location.value
        )
        val event = AnalyticsEvent(
            GAMAdAnalyticsEvents.CLICKED_ON_AD_CAMPAIGN.value,
            params
        )
        Timber.tag("GAMAdAnalytics").d("trackAdCampaignClickEvent: $event")
        analyticsManager.trackEvent(event)
    }

    override suspend fun trackFollowUserFromAd(userName: String, campaignId: String) {
        Timber.tag("GAMAdAnalytics").d("trackFollowUserFromAd: userName=$userName campaignId=$campaignId")
        // The third parameter keeps its default value
        userActionAnalytics.trackFollowUserActionEvent(
            UserActionSourceAnalyticsProperty.TICKER,
            userName,
            attribution = GAMAdAttribution.AD_CAMPAIGN.value,
            campaignId = campaignId
        )
    }

    companion object
}
