/*
 * Builds analytics events for the symbol feed screens and passes each one to the injected
 * AnalyticsManager. Every method follows the same path. It turns its inputs into a property map
 * keyed by enum or shared constant names, then wraps that map in an AnalyticsEvent with a fixed
 * event name and an event type of "Navigation" or "Other". It logs the event through Timber under
 * the "SymbolFeedAnalytics" tag and then hands it to trackEvent. The class keeps no state of its
 * own; only trackPinPost reads outside state, the current user from STApplication. All methods are
 * suspend functions, so callers need a coroutine.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.poll.analytics.DiscussionAnalyticsProperties
import org.pelnenex.android.activity.symbol.feed.model.DiscussableDomainType
import org.pelnenex.android.activity.symbol.feed.uistate.SymbolFeedTabUiState
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import timber.log.Timber

class SymbolFeedAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : SymbolFeedAnalytics {
    override suspend fun trackViewSymbolPage(symbol: String) {
        // Strips one leading "$" from a cashtag, so "$AAPL" is sent as "AAPL". Because
        // substring(1) drops only the first character, "$$X" becomes "$X". An empty string is sent
        // unchanged.
        val cleanedSymbol = if (symbol.isNotEmpty() && symbol.startsWith("$")) {
            symbol.substring(1)
        } else {
            symbol
        }
        val payload = mapOf(SymbolFeedAnalyticsProperty.SYMBOL.propertyName to cleanedSymbol)
        // run makes the event the receiver, so the same instance is logged and then tracked
        // without a local variable.
        AnalyticsEvent(
            eventName = SymbolFeedAnalyticsEvent.VIEW_SYMBOL_PAGE.eventName,
            properties = payload,
            eventType = "Navigation",
        ).run {
            Timber.tag("SymbolFeedAnalytics").d("trackViewSymbolPageEvent: $this")
            analyticsManager.trackEvent(this)
        }
    }

    override suspend fun trackConversationViewed(
        symbolFeedAnalyticsLocation: SymbolFeedAnalyticsLocation,
        isPricePrediction: Boolean,
        messageId: String,
        discussableDomainType: DiscussableDomainType,
        isFollowing: Boolean?,
        isPinnedPost: Boolean,
        replySorting: String?,
        inTopic: Boolean,
    ) {
        // The map is mutable because optional keys are added below, and its values are typed Any
        // so booleans and strings can share it. The location is sent as its valueName, such as
        // "latest_tab".
        val payload: MutableMap<String, Any> = mutableMapOf(
            CommonAnalyticsConstants.LOCATION.value to symbolFeedAnalyticsLocation.valueName,
            SymbolFeedAnalyticsProperty.HAS_PREDICTION.propertyName to isPricePrediction,
            SymbolFeedAnalyticsProperty.MESSAGE_ID.propertyName to messageId,
            SymbolFeedAnalyticsProperty.PINNED_POST.propertyName to isPinnedPost,
            SymbolFeedAnalyticsProperty.IN_TOPIC.propertyName to inTopic,
        )
        // A null isFollowing or replySorting leaves its key out of the payload instead of sending
        // a null value.
        isFollowing?.let {
            payload[SymbolFeedAnalyticsProperty.IS_FOLLOWING.propertyName] = it
        }
        replySorting?.let {
            payload[SymbolFeedAnalyticsProperty.REPLY_SORTING.propertyName] = it
        }
        // POLL and EARNINGS_SUMMARY mark the event as a discussion and add a discussion type.
        // Every other domain type sends only discussion=false, with no type key.
        val discussionProperty: Map<String, Any> = if (discussableDomainType == DiscussableDomainType.POLL) {
            mapOf(
                DiscussionAnalyticsProperties.DISCUSSION.propertyName to true,
                DiscussionAnalyticsProperties.DISCUSSION_TYPE.propertyName to DiscussionAnalyticsProperties.DISCUSSION_TYPE_POLL.propertyName,
            )
        } else if (discussableDomainType == DiscussableDomainType.EARNINGS_SUMMARY) {
            mapOf(
                DiscussionAnalyticsProperties.DISCUSSION.propertyName to true,
                DiscussionAnalyticsProperties.DISCUSSION_TYPE.propertyName to DiscussionAnalyticsProperties.DISCUSSION_TYPE_EARNINGS_SUMMARY.propertyName
            )
        } else {
            mapOf(
                DiscussionAnalyticsProperties.DISCUSSION.propertyName to false,
            )
        }
        // The + operator merges both maps into a new map. If a key appears in both maps, the value
        // from discussionProperty wins.
        AnalyticsEvent(
            eventName = SymbolFeedAnalyticsEvent.VIEWED_CONVERSATION.eventName,
            properties = payload + discussionProperty,
            eventType = "Other",
        ).run {
            Timber.tag("SymbolFeedAnalytics").d("trackViewedConversationEvent: $this")
            analyticsManager.trackEvent(this)
        }
    }

    override suspend fun trackPinPost(
        symbol: String,
        messageId: String,
    ) {
        // The current user may be null, in which case the username property is sent as null. The
        // symbol is sent as given here, without the "$" stripping used by the view methods.
        val user = STApplication.getCurrentUser()
        val payload = mapOf(
            SymbolFeedAnalyticsProperty.SYMBOL.propertyName to symbol,
            SymbolFeedAnalyticsProperty.MESSAGE_ID.propertyName to messageId,
            SymbolFeedAnalyticsProperty.USERNAME.propertyName to user?.userName
        )
        AnalyticsEvent(
            eventName = SymbolFeedAnalyticsEvent.PIN_POST.eventName,
            properties = payload,
            eventType = "Other",
        ).run {
            Timber.tag("SymbolFeedAnalytics").d("trackPinPostEvent: $this")
            analyticsManager.trackEvent(this)
        }
    }

    override suspend fun trackViewAdvancedSearch(
        type: String,
        user: String,
        symbol: String,
        context: String
    ) {
        // Same single "$" stripping as trackViewSymbolPage. The type and context strings pass
        // through unchanged.
        val cleanedSymbol = if (symbol.isNotEmpty() && symbol.startsWith("$")) {
            symbol.substring(1)
        } else {
            symbol
        }
        val payload = mapOf(
            CommonAnalyticsConstants.TYPE.value to type,
            SymbolFeedAnalyticsProperty.SYMBOL.propertyName to cleanedSymbol,
            CommonAnalyticsConstants.CONTEXT.value to context
        )
        AnalyticsEvent(
            eventName = SymbolFeedAnalyticsEvent.VIEW_ADVANCED_SEARCH_RESULTS.eventName,
            properties = payload,
            eventType = "Navigation",
        ).run {
            Timber.tag("SymbolFeedAnalytics").d("trackViewAdvancedSearchResultsEvent: $this")
            analyticsManager.trackEvent(this)
        }

    }

    override suspend fun trackSymbolStreamTabClicked(symbolFeedTabUiState: UIState) {
        // Only an exact equality match with LatestTab reports "latest". Any other UIState,
        // including a state that is not a tab, is reported as "trending".
        val event = if (symbolFeedTabUiState == SymbolFeedTabUiState.LatestTab) {
            SymbolFeedAnalyticsValue.LATEST.valueName
        } else {
            SymbolFeedAnalyticsValue.TRENDING.valueName
        }
        val payload = mapOf(CommonAnalyticsConstants.TAB.value to event)
        AnalyticsEvent(
            eventName = SymbolFeedAnalyticsEvent.SYMBOL_STREAM_TAB_CLICKED.eventName,
            properties = payload,
            eventType = "Other",
        ).run {
            Timber.tag("SymbolFeedAnalytics").d("trackStreamTabClickedEvent: $this")
            analyticsManager.trackEvent(this)
        }

    }

    override suspend fun trackSearchMyMessagesClick(symbol: String?) {
        // A null symbol is sent as an empty string, so the map value is never null.
        val payload = mapOf(CommonAnalyticsConstants.SYMBOL.value to symbol.orEmpty())
        AnalyticsEvent(
            eventName = SymbolFeedAnalyticsEvent.CLICK_SEARCH_MY_MESSAGES_ICON.eventName,
            properties = payload,
            eventType = "Other",
        ).run {
            Timber.tag("SymbolFeedAnalytics").d("trackSearchMyMessagesClick: $this")
            analyticsManager.trackEvent(this)
        }
    }

    override suspend fun trackTopicsTooltipTriggered(symbol: String) {
        // This check has no isNotEmpty guard, but startsWith returns false for "", so an empty
        // symbol passes through unchanged.
        val cleanedSymbol = if (symbol.startsWith("$")) {
            symbol.substring(1)
        } else {
            symbol
        }
        val payload = mapOf(CommonAnalyticsConstants.SYMBOL.value to cleanedSymbol)
        AnalyticsEvent(
            eventName = SymbolFeedAnalyticsEvent.TOPICS_TOOLTIP_TRIGGERED.eventName,
            properties = payload,
            eventType = "Other",
        ).run {
            Timber.tag("SymbolFeedAnalytics").d("trackTopicsTooltipTriggered: $this")
            analyticsManager.trackEvent(this)
        }
    }

    /**
     * A null symbol becomes "". The position is sent as the raw Int, fromTooltip is sent under the
     * "tooltip" key, and the location is sent as its valueName.
     */
    override suspend fun trackStreamTopicSelected(topicLabel: String, position: Int, location: SymbolFeedAnalyticsLocation, symbol: String?, fromTooltip: Boolean) {
        val payload = mapOf(
            SymbolFeedAnalyticsProperty.TOPIC.propertyName to topicLabel,
            SymbolFeedAnalyticsProperty.POSITION.propertyName to position,
            SymbolFeedAnalyticsProperty.TOOLTIP.propertyName to fromTooltip,
            SymbolFeedAnalyticsProperty.SYMBOL.propertyName to (symbol?: ""),
            CommonAnalyticsConstants.LOCATION.value to location.valueName,
        )
        AnalyticsEvent(
            eventName = SymbolFeedAnalyticsEvent.SELECT_STREAM_TOPIC.eventName,
            properties = payload,
            eventType = "Navigation",
        ).run {
            Timber.tag("SymbolFeedAnalytics").d("trackSelectStreamTopicEvent: $this")
            analyticsManager.trackEvent(this)
        }
    }

    companion object {

    }
}
