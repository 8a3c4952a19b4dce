/*
 * Reports stream visits to AnalyticsManager and maps community stream types to analytics
 * locations. logStreamVisited turns the filter type into a CommunityAnalyticsLocation string,
 * builds a three-entry property map, logs the event through Timber and then hands it to
 * trackEvent. Both mapping functions accept only the eight listed CommunityLatestStreamType and
 * CommunityPopularStreamType constants and throw IllegalArgumentException for any other
 * StreamTypeInterface.
 */
package org.pelnenex.android.activity.streams.community.analytics

import javax.inject.Inject
import timber.log.Timber

import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.streams.community.CommunityLatestStreamType
import org.pelnenex.android.activity.streams.community.CommunityPopularStreamType
import org.pelnenex.android.activity.streams.community.StreamTypeInterface
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import org.pelnenex.android.activity.util.CommonAnalyticsConstants

class CommunityAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : CommunityAnalytics {

    override suspend fun logStreamVisited(
        streamTitle: String,
        context: String,
        filterType: StreamTypeInterface,
    ) {
        // The filter mapping runs before the event is built, so an unsupported filterType throws
        // and nothing is logged or tracked; CommunityPopularStreamType.TRENDING_SYMBOLS, for
        // example, sends filter "trending".
        val params =
            mapOf(
                CommunityAnalyticsConstats.VIEWED_STREAM_TITLE.value to streamTitle,
                CommonAnalyticsConstants.CONTEXT.value to context,
                CommunityAnalyticsConstats.FILTER.value to toCommunityAnalyticsLocation(filterType).value,
            )

        val event =
            AnalyticsEvent(
                eventName = CommunityAnalyticsConstats.VIEWED_STREAM_EVENT.value,
                properties = params,
                eventType = "Navigation",
            )
        // The debug line is written before trackEvent, so it still appears if tracking throws.
        Timber.tag("CommunityAnalytics").d("logTabVisitedStream: $event")
        analyticsManager.trackEvent(event)
    }

    override fun getAnalyticsLocation(streamType: StreamTypeInterface): SymbolFeedAnalyticsLocation {
        // Latest and Popular types can share a location: both WATCHLIST constants give
        // STREAMS_WATCHLIST, and TRENDING and TRENDING_SYMBOLS both give STREAMS_TRENDING.
        return when (streamType) {
            CommunityLatestStreamType.FOLLOWING -> SymbolFeedAnalyticsLocation.STREAMS_FOLLOWING
            CommunityLatestStreamType.WATCHLIST -> SymbolFeedAnalyticsLocation.STREAMS_WATCHLIST
            CommunityLatestStreamType.SUGGESTED -> SymbolFeedAnalyticsLocation.STREAMS_SUGGESTED
            CommunityLatestStreamType.TRENDING -> SymbolFeedAnalyticsLocation.STREAMS_TRENDING
            CommunityLatestStreamType.CMT -> SymbolFeedAnalyticsLocation.STREAMS_CMT
            CommunityPopularStreamType.ALL -> SymbolFeedAnalyticsLocation.STREAMS_ALL
            CommunityPopularStreamType.WATCHLIST -> SymbolFeedAnalyticsLocation.STREAMS_WATCHLIST
            CommunityPopularStreamType.TRENDING_SYMBOLS -> SymbolFeedAnalyticsLocation.STREAMS_TRENDING
            else -> throw IllegalArgumentException("Unsupported stream type")
        }
    }

    fun toCommunityAnalyticsLocation(communityStreamType: StreamTypeInterface): CommunityAnalyticsLocation {
        // The result feeds the filter property; again both WATCHLIST constants share WATCHLIST,
        // and TRENDING_SYMBOLS reports as TRENDING.
        return when (communityStreamType) {
            CommunityLatestStreamType.FOLLOWING -> CommunityAnalyticsLocation.FOLLOWING
            CommunityLatestStreamType.WATCHLIST -> CommunityAnalyticsLocation.WATCHLIST
            CommunityLatestStreamType.SUGGESTED -> CommunityAnalyticsLocation.SUGGESTED
            CommunityLatestStreamType.TRENDING -> CommunityAnalyticsLocation.TRENDING
            CommunityLatestStreamType.CMT -> CommunityAnalyticsLocation.CMT
            CommunityPopularStreamType.WATCHLIST -> CommunityAnalyticsLocation.WATCHLIST
            CommunityPopularStreamType.TRENDING_SYMBOLS -> CommunityAnalyticsLocation.TRENDING
            CommunityPopularStreamType.ALL -> CommunityAnalyticsLocation.ALL
            else -> throw IllegalArgumentException("Unsupported stream type")
        }
    }

    companion object {
    }
}
