/*
 * Contract for stream analytics: logStreamVisited records a visit to a stream with its title,
 * context and filter type, and getAnalyticsLocation maps a stream type to its feed location.
 */
package org.pelnenex.android.activity.streams.community.analytics

import org.pelnenex.android.activity.streams.community.StreamTypeInterface
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation

interface CommunityAnalytics {
    suspend fun logStreamVisited(
        streamTitle: String,
        context: String,
        filterType: StreamTypeInterface,
    )

    fun getAnalyticsLocation(streamType: StreamTypeInterface): SymbolFeedAnalyticsLocation
}
