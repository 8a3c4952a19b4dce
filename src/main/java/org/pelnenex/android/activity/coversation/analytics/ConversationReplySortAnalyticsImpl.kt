/*
 * Builds an AnalyticsEvent for each reply-sort action, passes it to AnalyticsManager, then writes
 * a debug log of the same event. Both methods pass the same third argument, "Other", and only the
 * toggle event carries a property.
 */
package org.pelnenex.android.activity.coversation.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.coversation.domain.ReplySortOption
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalyticsLocation
import timber.log.Timber

class ConversationReplySortAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : ConversationReplySortAnalytics {

    override suspend fun trackOpenReplySortMenu(location: SymbolFeedAnalyticsLocation) {
        val event =
            AnalyticsEvent(
                eventName = ConversationReplySortAnalyticsEvent.OPEN_REPLY_SORT_MENU.eventName,
                properties = emptyMap(),
                "Other",
            )
        analyticsManager.trackEvent(event)
        // The log runs only after trackEvent returns, so an exception from trackEvent skips it.
        Timber.tag("ConversationReplySortAnalytics").d("trackOpenReplySortMenu: %s", event)
    }

    /**
     * Records the chosen option under the key from SORT, using its analytics value rather than its
     * query value. For example, LATEST gives sort=latest and TOP gives sort=top.
     */
    override suspend fun trackToggleReplySort(option: ReplySortOption, location: SymbolFeedAnalyticsLocation) {
        val event =
            AnalyticsEvent(
                eventName = ConversationReplySortAnalyticsEvent.TOGGLE_REPLY_SORT.eventName,
                properties = mapOf(
                    ConversationReplySortAnalyticsProperty.SORT.propertyName to option.analyticsValue,
                ),
                "Other",
            )
        analyticsManager.trackEvent(event)
        Timber.tag("ConversationReplySortAnalytics").d("trackToggleReplySort: %s", event)
    }
}
