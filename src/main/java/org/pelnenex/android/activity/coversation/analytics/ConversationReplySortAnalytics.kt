/*
 * Declares two suspending reply-sort tracking calls: one for opening the sort menu and one for
 * picking an option, each given a feed location.
 */
package org.pelnenex.android.activity.coversation.analytics

import org.pelnenex.android.activity.coversation.domain.ReplySortOption
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation

interface ConversationReplySortAnalytics {
    suspend fun trackOpenReplySortMenu(location: SymbolFeedAnalyticsLocation)
    suspend fun trackToggleReplySort(option: ReplySortOption, location: SymbolFeedAnalyticsLocation)
}
