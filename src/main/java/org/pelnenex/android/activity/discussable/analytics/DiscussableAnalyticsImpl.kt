/*
 * Turns discussion button clicks into AnalyticsEvent objects and hands them to the injected
 * AnalyticsManager. Both methods build the same three properties: symbol, discussion type and
 * discussion id. They differ only in event name and event type. Each logs the event at debug level
 * through Timber before sending it, and no state is kept between calls.
 */
package org.pelnenex.android.activity.discussable.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.poll.analytics.DiscussionAnalyticsProperties
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import timber.log.Timber

/**
 * Implementation of DiscussableAnalytics that sends events through the AnalyticsManager
 */
class DiscussableAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
) : DiscussableAnalytics {

    /**
     * Sent with event type "Other". The discussion type property takes the passed constant's own
     * propertyName as its value, so DiscussionAnalyticsProperties supplies both the key and the
     * value.
     */
    override fun trackShareDiscussionClick(
        discussionId: String?,
        symbol: String,
        discussionType: DiscussionAnalyticsProperties,
    ) {
        // A null discussionId is sent as an empty string, so the id key is always in the map; for
        // example null becomes "" while "abc" passes through unchanged.
        val clickPollButtonEvent =
            AnalyticsEvent(
                eventName = DiscussableAnalyticsEvent.CLICK_SHARE_DISCUSSION_BUTTON.eventName,
                properties =
                    mapOf(
                        CommonAnalyticsConstants.SYMBOL.value to symbol,
                        DiscussionAnalyticsProperties.DISCUSSION_TYPE.propertyName to discussionType.propertyName,
                        DiscussionAnalyticsProperties.DISCUSSION_ID.propertyName to (discussionId ?: ""),
                    ),
                eventType = "Other",
            )

        Timber.tag(TAG).d("clickShareDiscussionButtonEvent: $clickPollButtonEvent")

        analyticsManager.trackEvent(clickPollButtonEvent)
    }

    /**
     * Builds the same properties as the share event, but tags the event with event type
     * "Navigation".
     */
    override fun trackDiscussionCommentsClick(
        discussionId: String?,
        symbol: String,
        discussionType: DiscussionAnalyticsProperties,
    ) {
        val clickPollButtonEvent =
            AnalyticsEvent(
                eventName = DiscussableAnalyticsEvent.CLICK_DISCUSSION_COMMENTS_BUTTON.eventName,
                properties =
                    mapOf(
                        CommonAnalyticsConstants.SYMBOL.value to symbol,
                        DiscussionAnalyticsProperties.DISCUSSION_TYPE.propertyName to discussionType.propertyName,
                        DiscussionAnalyticsProperties.DISCUSSION_ID.propertyName to (discussionId ?: ""),
                    ),
                eventType = "Navigation",
            )

        Timber.tag(TAG).d("clickShareDiscussionButtonEvent: $clickPollButtonEvent")

        analyticsManager.trackEvent(clickPollButtonEvent)
    }

    companion object {
        private const val TAG = "DiscussableAnalytics"
    }
}
