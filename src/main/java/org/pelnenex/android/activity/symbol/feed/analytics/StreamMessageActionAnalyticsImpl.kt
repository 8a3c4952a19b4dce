/*
 * Turns message-level user actions in a stream into analytics events and passes each one to the
 * injected AnalyticsManager. The three message-action methods share buildProperties for the common
 * message metadata. Each then appends discussion fields chosen from the message's discussion type,
 * and wraps the map in an AnalyticsEvent with its own event name and event type. trackStreamSource
 * and trackUserActionFromSymbol build small maps of their own without that helper. No state is
 * kept between calls: every method builds a fresh map and event and ends with a single trackEvent
 * call.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.common.SymbolUtilsV2
import org.pelnenex.android.activity.poll.analytics.DiscussionAnalyticsProperties
import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageActionAnalyticsProperty.*
import org.pelnenex.android.activity.symbol.feed.model.DiscussableDomainType
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import org.pelnenex.android.activity.video.model.VideoCellRenderType
import timber.log.Timber

class StreamMessageActionAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val symbolUtilsV2: SymbolUtilsV2
) : StreamMessageActionAnalytics {

    /**
     * Builds the property map shared by the message-action methods. It holds the context from the
     * source enum, each metadata field keyed by a StreamMessageActionAnalyticsProperty name, and
     * the caller's location and inTopic flag. userName and tagged fall back to an empty string
     * when null, and the other fields are put as they are. The map is mutable so the apply block
     * can add an entry; callers then combine it with + into a new map.
     */
    private fun buildProperties(
        source: StreamMessageSourceAnalyticsProperty,
        location: String,
        messageMetaData: MessageMetaDataDomain,
        inTopic: Boolean
    ): MutableMap<String, Any> = mutableMapOf<String, Any>(
        CommonAnalyticsConstants.CONTEXT.value to source.propertyName,
        USERNAME.propertyName to (messageMetaData.userName ?: ""),
        CHART_ATTACHED.propertyName to messageMetaData.isChartAttached,
        TAGGED.propertyName to (messageMetaData.tagged ?: ""),
        SYMBOLS.propertyName to messageMetaData.symbols,
        LINK.propertyName to messageMetaData.isLinkPresent,
        TOPICS.propertyName to messageMetaData.topics,
        LIKES.propertyName to messageMetaData.likes,
        RESHARES.propertyName to messageMetaData.reshares,
        REPLIES.propertyName to messageMetaData.replies,
        MESSAGE_TYPE.propertyName to messageMetaData.messageType,
        TIMESTAMP.propertyName to messageMetaData.timestamp,
        CHARACTERS.propertyName to messageMetaData.characters,
        MENTIONS.propertyName to messageMetaData.hasMentions,
        LOCATION.propertyName to location,
        IN_TOPIC.propertyName to inTopic
    ).apply {
        // ATTACHMENT is set to the video constant only when the video renders as the main body.
        // For any other render type the key is left out entirely rather than given an empty value.
        if (messageMetaData.videoCellRenderType == VideoCellRenderType.MAIN_BODY) {
            put(ATTACHMENT.propertyName, CommonAnalyticsConstants.VIDEO.value)
        }
    }

    override suspend fun trackMessageAction(
        source: StreamMessageSourceAnalyticsProperty,
        location: String,
        messageMetaData: MessageMetaDataDomain,
        inTopic: Boolean
    ) {
        // Adding with + creates a new map in which keys from the right side win on clashes. The
        // when reads discussionType through a safe call, so a message without discussable metadata
        // yields null and falls to else, which records DISCUSSION as false. The POLL and
        // EARNINGS_SUMMARY branches are reached only when that metadata is non-null, so the !!
        // inside them does not throw. Both branches add the discussion type and the discussion
        // message id.
        val properties = buildProperties(source, location, messageMetaData, inTopic) + when (messageMetaData.disucssableMetaDataDomain?.discussionType) {
            DiscussableDomainType.POLL -> mapOf(
                DiscussionAnalyticsProperties.DISCUSSION.propertyName to true,
                DiscussionAnalyticsProperties.DISCUSSION_TYPE.propertyName to DiscussionAnalyticsProperties.DISCUSSION_TYPE_POLL.propertyName,
                DiscussionAnalyticsProperties.DISCUSSION_ID.propertyName to messageMetaData.disucssableMetaDataDomain!!.discussionMessageId
            )
            DiscussableDomainType.EARNINGS_SUMMARY -> mapOf(
                DiscussionAnalyticsProperties.DISCUSSION.propertyName to true,
                DiscussionAnalyticsProperties.DISCUSSION_TYPE.propertyName to DiscussionAnalyticsProperties.DISCUSSION_TYPE_EARNINGS_SUMMARY.propertyName,
                DiscussionAnalyticsProperties.DISCUSSION_ID.propertyName to messageMetaData.disucssableMetaDataDomain!!.discussionMessageId
            )
            else -> mapOf(DiscussionAnalyticsProperties.DISCUSSION.propertyName to false)
        }
        val event = AnalyticsEvent(
            eventName = StreamMessageActionAnalyticsEvent.LIKE_MESSAGE.eventName,
            properties = properties,
            eventType = "Social"
        )
        // Logs the assembled event at debug level under TAG, then hands it to the analytics
        // manager.
        Timber.tag(TAG).d("trackLikeMessage: $event")
        analyticsManager.trackEvent(event)
    }

    /**
     * Records only the context taken from the source, with no message metadata, under
     * CLICK_MESSAGE_MENU with event type Other.
     */
    override suspend fun trackStreamSource(source: StreamMessageSourceAnalyticsProperty) {
        val properties = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to source.propertyName
        )
        val event = AnalyticsEvent(
            eventName = StreamMessageActionAnalyticsEvent.CLICK_MESSAGE_MENU.eventName,
            properties = properties,
            eventType = "Other"
        )
        analyticsManager.trackEvent(event)
    }

    override suspend fun trackMessageActionInTopic(
        source: StreamMessageSourceAnalyticsProperty,
        location: String,
        messageMetaData: MessageMetaDataDomain,
        inTopic: Boolean
    ) {
        // Uses the same base and discussion properties as trackMessageAction, including the
        // discussion id for polls and earnings summaries; only the event name differs.
        val properties = buildProperties(source, location, messageMetaData, inTopic) + when (messageMetaData.disucssableMetaDataDomain?.discussionType) {
            DiscussableDomainType.POLL -> mapOf(
                DiscussionAnalyticsProperties.DISCUSSION.propertyName to true,
                DiscussionAnalyticsProperties.DISCUSSION_TYPE.propertyName to DiscussionAnalyticsProperties.DISCUSSION_TYPE_POLL.propertyName,
                DiscussionAnalyticsProperties.DISCUSSION_ID.propertyName to messageMetaData.disucssableMetaDataDomain!!.discussionMessageId
            )
            DiscussableDomainType.EARNINGS_SUMMARY -> mapOf(
                DiscussionAnalyticsProperties.DISCUSSION.propertyName to true,
                DiscussionAnalyticsProperties.DISCUSSION_TYPE.propertyName to DiscussionAnalyticsProperties.DISCUSSION_TYPE_EARNINGS_SUMMARY.propertyName,
                DiscussionAnalyticsProperties.DISCUSSION_ID.propertyName to messageMetaData.disucssableMetaDataDomain!!.discussionMessageId
            )
            else -> mapOf(DiscussionAnalyticsProperties.DISCUSSION.propertyName to false)
        }
        val event = AnalyticsEvent(
            eventName = StreamMessageActionAnalyticsEvent.COPY_LINK_MESSAGE.eventName,
            properties = properties,
            eventType = "Social"
        )
        Timber.tag(TAG).d("trackCopyLinkToPostActionEvent: $event")
        analyticsManager.trackEvent(event)
    }

    /**
     * Labels the action by whose messages are involved. When the signed-in user's name equals
     * userName, type is myMessages; otherwise it is anotherUsersMessages. With no current user the
     * left side is null and never equals the non-null userName, so type becomes
     * anotherUsersMessages. Example: signed in as trader1, a userName of trader1 gives myMessages
     * and trader2 gives anotherUsersMessages.
     */
    override suspend fun trackUserActionFromSymbol(
        userName: String,
        symbol: String,
        context: StreamMessageActionAnalyticsContext
    ) {
        val currentUserName = STApplication.getCurrentUser()?.userName
        val type = if (currentUserName == userName) "myMessages" else "anotherUsersMessages"
        // The symbol passes through normalizeSymbol before it is recorded, and context comes from
        // the enum's value.
        val properties = mapOf(
            TYPE.propertyName to type,
            SYMBOLS.propertyName to symbolUtilsV2.normalizeSymbol(symbol),
            CommonAnalyticsConstants.CONTEXT.value to context.value
        )
        val event = AnalyticsEvent(
            eventName = StreamMessageActionAnalyticsEvent.VIEW_ADVANCED_SEARCH_RESULTS.eventName,
            properties = properties,
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(event)
    }

    override suspend fun trackMessageActionOther(
        source: StreamMessageSourceAnalyticsProperty,
        location: String,
        messageMetaData: MessageMetaDataDomain,
        inTopic: Boolean
    ) {
        // Unlike the other two message-action methods, the poll and earnings-summary branches here
        // add only DISCUSSION and DISCUSSION_TYPE, with no DISCUSSION_ID.
        val properties = buildProperties(source, location, messageMetaData, inTopic) + when (messageMetaData.disucssableMetaDataDomain?.discussionType) {
            DiscussableDomainType.POLL -> mapOf(
                DiscussionAnalyticsProperties.DISCUSSION.propertyName to true,
                DiscussionAnalyticsProperties.DISCUSSION_TYPE.propertyName to DiscussionAnalyticsProperties.DISCUSSION_TYPE_POLL.propertyName
            )
            DiscussableDomainType.EARNINGS_SUMMARY -> mapOf(
                DiscussionAnalyticsProperties.DISCUSSION.propertyName to true,
                DiscussionAnalyticsProperties.DISCUSSION_TYPE.propertyName to DiscussionAnalyticsProperties.DISCUSSION_TYPE_EARNINGS_SUMMARY.propertyName
            )
            else -> mapOf(DiscussionAnalyticsProperties.DISCUSSION.propertyName to false)
        }
        val event = AnalyticsEvent(
            eventName = StreamMessageActionAnalyticsEvent.SOCIAL_SHARE_MESSAGE.eventName,
            properties = properties,
            eventType = "Social"
        )
        Timber.tag(TAG).d("trackShareMessageActionEvent: $event")
        analyticsManager.trackEvent(event)
    }

    companion object {
        /**
         * Timber tag for the debug logs written by the three message-action methods.
         */
        private const val TAG = "StreamMessageActionAnalytics"
    }
}
