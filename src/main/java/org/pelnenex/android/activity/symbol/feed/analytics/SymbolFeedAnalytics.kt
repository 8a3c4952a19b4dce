/*
 * Contract for analytics events on a symbol's feed and the conversations, searches and topics
 * reached from it. Every call is a suspend function, so callers must invoke it from a coroutine.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.model.DiscussableDomainType

interface SymbolFeedAnalytics {
    suspend fun trackViewSymbolPage(symbol: String)
    /**
     * isFollowing and replySorting are nullable, so callers can pass null for them.
     */
    suspend fun trackConversationViewed(
        symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation,
        isPricePrediction: Boolean,
        messageId: String,
        discussableDomainType: DiscussableDomainType,
        isFollowing: Boolean?,
        isPinnedPost: Boolean,
        replySorting: String?,
        inTopic: Boolean
    )
    suspend fun trackPinPost(symbol: String, messageId: String)
    suspend fun trackViewAdvancedSearch(type: String, user: String, symbol: String, context: String)
    suspend fun trackSymbolStreamTabClicked(symbolFeedTabUiState: UIState)
    suspend fun trackSearchMyMessagesClick(symbol: String?)
    suspend fun trackTopicsTooltipTriggered(symbol: String)
    suspend fun trackStreamTopicSelected(topicLabel: String, position: Int, location: SymbolFeedAnalyticsLocation, symbol: String?, fromTooltip: Boolean)
}
