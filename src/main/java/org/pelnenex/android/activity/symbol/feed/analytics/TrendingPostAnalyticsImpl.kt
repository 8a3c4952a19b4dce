/*
 * Reports filter actions on the trending stream to AnalyticsManager. Most calls go out under the
 * single event name "feed_filters_update" with the context "streams_feed_filter_view", and the
 * property map carries the specific change. The clicked call instead uses "feed_filters_click",
 * with the trigger location as its context. Each method builds its event, tracks it, and then logs
 * it under the TrendingPostAnalytics tag. No state is kept between calls.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import timber.log.Timber

class TrendingPostAnalyticsImpl @Inject constructor(private val analyticsManager: AnalyticsManager) :
    TrendingPostAnalytics {

    override suspend fun postTrendingFilter(event: TrendingPostEvent, toggle: Boolean?) {
        // With a non-null toggle, the call becomes a filter update keyed by the toggled option;
        // for example, HIDE_POSTS_WITH_GIFS with true sends {context: "streams_feed_filter_view",
        // hide_posts_with_gifs: true}. With a null toggle, the event's own eventVal becomes the
        // event name and no properties are sent.
        val analyticsEvent = if (toggle != null) {
            val payload = mutableMapOf<String, Any>(
                CommonAnalyticsConstants.CONTEXT.value to TrendingPostAnalyticsProperty.FEED_FILTER_CONTEXT.propertyName
            )
            val property = when (event) {
                TrendingPostEvent.HIDE_POST_WITH_LINKS -> TrendingPostAnalyticsProperty.HIDE_POSTS_WITH_LINKS.propertyName
                TrendingPostEvent.HIDE_POSTS_WITH_GIFS -> TrendingPostAnalyticsProperty.HIDE_POSTS_WITH_GIFS.propertyName
                TrendingPostEvent.HIDE_MULTIPLE_CASHTAG -> TrendingPostAnalyticsProperty.HIDE_MULTIPLE_CASHTAG.propertyName
                // TrendingPostAnalyticsProperty has no pause entry, so the event's own value
                // "pause_live_feed" is used as the property key.
                TrendingPostEvent.PAUSE_LIVE_FEED -> TrendingPostEvent.PAUSE_LIVE_FEED.eventVal
                else -> null
            }
            // For any other event with a toggle, property is null, the let yields null, and
            // nothing is tracked.
            property?.let {
                payload[it] = toggle
                AnalyticsEvent(
                    eventName = TrendingPostEvent.FEED_FILTER_UPDATE.eventVal,
                    properties = payload,
                    eventType = "UserPreference",
                )
            }
        } else {
            AnalyticsEvent(
                eventName = event.eventVal,
                eventType = "UserPreference",
            )
        }
        analyticsEvent?.run {
            analyticsManager.trackEvent(this)
        }
        // Logging runs after tracking and still runs when no event was built, in which case it
        // prints null.
        Timber.tag(TAG).d("postTrendingFilterEvent: $analyticsEvent")
    }

    override suspend fun postTrendingFilterSelected(
        event: TrendingPostEvent,
        sentimentType: String?,
        postType: String?
    ) {
        val payload = mutableMapOf<String, Any>(
            CommonAnalyticsConstants.CONTEXT.value to TrendingPostAnalyticsProperty.FEED_FILTER_CONTEXT.propertyName
        )
        // Sentiment and post type are optional. A null leaves its key out, so a call with both
        // values null sends only the context.
        sentimentType?.run { payload[TrendingPostAnalyticsProperty.SENTIMENT.propertyName] = this }
        postType?.run { payload[TrendingPostAnalyticsProperty.POST_TYPE.propertyName] = this }
        val analyticsEvent = AnalyticsEvent(
            eventName = TrendingPostEvent.FEED_FILTER_UPDATE.eventVal,
            properties = payload,
            eventType = "UserPreference",
        )
        analyticsManager.trackEvent(analyticsEvent)
        Timber.tag(TAG).d("postTrendingFilterSelected: $analyticsEvent")
    }

    override suspend fun postResetStreamSettings() {
        // A reset is reported as a filter update carrying the action "reset_stream_settings", not
        // under an event name of its own.
        val payload = mapOf(
            CommonAnalyticsConstants.CONTEXT.value to
                    TrendingPostAnalyticsProperty.FEED_FILTER_CONTEXT.propertyName,
            TrendingPostAnalyticsProperty.ACTION.propertyName to
                    TrendingPostEvent.RESET_STREAM_SETTINGS.eventVal
        )
        val event = AnalyticsEvent(
            eventName = TrendingPostEvent.FEED_FILTER_UPDATE.eventVal,
            properties = payload,
            eventType = "UserPreference"
        )
        analyticsManager.trackEvent(event)
        Timber.tag(TAG).d("postResetStreamSettings: $event")
    }

    override suspend fun postTrendingPostClicked(location: TrendingPostTriggerLocation) {
        // The trigger location's value is sent as the context, for example SymbolPage sends
        // "SymbolPage".
        val payload = mapOf(CommonAnalyticsConstants.CONTEXT.value to location.locationVal)
        val event = AnalyticsEvent(
            eventName = TrendingPostEvent.FEED_FILTER_CLICKED.eventVal,
            properties = payload,
            eventType = "Navigation"
        )
        analyticsManager.trackEvent(event)
        Timber.tag(TAG).d("postTrendingPostClicked: $event")
    }

    private companion object {
        const val TAG = "TrendingPostAnalytics"
    }
}
