/*
 * Turns watchlist actions into AnalyticsEvent objects, hands them to AnalyticsManager and logs
 * each one through Timber. Only watchlist changes touch WatchlistRepository. There the current
 * symbol list is read, pushed as a user attribute, and its size added to the event. The other
 * three methods build fixed property maps and differ mainly in event name and eventType. Every
 * method suspends, so callers must run them from a coroutine.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.home.analytics.HomeAnalyticsContext
import org.pelnenex.android.activity.home.analytics.HomeAnalyticsLocation
import org.pelnenex.android.activity.home.customviews.watchlist.repository.WatchlistRepository
import org.pelnenex.android.activity.symbol.feed.analytics.GAMAnalyticsConstants
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import timber.log.Timber

class WatchlistAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val watchlistRepository: WatchlistRepository
): WatchlistAnalytics {

    override suspend fun trackWatchlistChange(
        symbol: String,
        action: WatchlistAnalyticsConstants,
        source: WatchlistUpdateSource,
        attribution: String?,
        campaignId: String?

    ) {
        // The list is read fresh on each call. The count and ticker attribute reflect what the
        // repository holds at this moment, so whether they include the symbol just added or
        // removed depends on when the caller invokes this.
        val watchlistTickers = watchlistRepository.getWatchlistSymbolsAsListOfString()

        // This is set ahead of trackEvent, and the whole list goes as one string in its toString
        // form. For a standard Kotlin list, AAPL and MSFT become "[AAPL, MSFT]".
        analyticsManager.setUserAttributes(
            mutableMapOf(
                WatchlistAnalyticsConstants.WATCHLIST_TICKERS.value to watchlistTickers.toString()
            )
        )

        val properties = mutableMapOf<String, String>()
        properties[CommonAnalyticsConstants.CONTEXT.value] = source.value
        properties[WatchlistAnalyticsConstants.WATCHLIST_COUNT.value] = watchlistTickers.size.toString()
        properties[CommonAnalyticsConstants.ACTION.value] = action.value
        properties[WatchlistAnalyticsConstants.WATCHLIST_SYMBOLS.value] = symbol

        // A null attribution or campaign id leaves its key out entirely rather than sending an
        // empty value.
        if (attribution != null) {
            properties[GAMAnalyticsConstants.ATTRIBUTION.value] = attribution
        }
        if (campaignId !=null){
            properties[GAMAnalyticsConstants.CAMPAIGN_ID.value] =campaignId
        }

        // toMap gives the event its own read-only copy of the properties.
        val event = AnalyticsEvent(
            eventName = WatchlistAnalyticsEvents.UPDATE_WATCHLIST.value,
            properties = properties.toMap()
        )
        Timber.tag("WatchlistAnalytics").d("trackWatchlistChange: $event")

        analyticsManager.trackEvent(event)
    }

    override suspend fun trackSortWatchlist(sortType: String) {
        // Context is always the fixed Watchlist string, and sortType is passed through unchecked.
        val properties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to WatchlistAnalyticsConstants.WATCHLIST.value,
            WatchlistProperties.SORT_TYPE.value to sortType
        )
        val event = AnalyticsEvent(
            eventName = WatchlistAnalyticsEvents.SORT_WATCHLIST.value,
            properties = properties,
            eventType = "UserPreference"
        )
        analyticsManager.trackEvent(event)
        Timber.tag("WatchlistAnalytics").d("track sort watchlist event: $event")
    }

    override suspend fun trackWatchlistFilter(selectedFilter: String) {
        // Only the filter key is sent, with no context or location, unlike the other methods.
        val event = AnalyticsEvent(
            eventName = WatchlistAnalyticsEvents.TOGGLE_WATCHLIST_FILTER.value,
            properties = mapOf(WatchlistProperties.FILTER.value to selectedFilter),
            eventType = "Action"
        )
        analyticsManager.trackEvent(event)
        Timber.tag("WatchlistAnalytics").d("track watchlist filter event: $event")
    }

    override suspend fun trackCommonWatchlistEvent(event: WatchlistAnalyticsEvents) {
        // Location and context are fixed to the home page and home screen whatever event is
        // passed. Any WatchlistAnalyticsEvents value, including UPDATE_WATCHLIST, goes out without
        // symbol or count properties.
        val eventData = mapOf(
            CommonAnalyticsConstants.LOCATION.value to HomeAnalyticsLocation.HOME_PAGE.value,
            CommonAnalyticsConstants.CONTEXT.value to HomeAnalyticsContext.HOME_SCREEN.value,
        )
        val analyticEvent = AnalyticsEvent(
            eventName = event.value,
            properties = eventData,
            eventType = "Other"
        )
        analyticsManager.trackEvent(analyticEvent)
        Timber.tag("WatchlistAnalytics").d("track common watchlist event: $analyticEvent")
    }

    companion object
}
