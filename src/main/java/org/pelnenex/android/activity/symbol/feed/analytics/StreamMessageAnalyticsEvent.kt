/*
 * Holds the event name sent when stream messages are tracked.
 */
package org.pelnenex.android.activity.symbol.feed.analytics

enum class StreamMessageAnalyticsEvent(val eventName: String) {
    STREAM_MESSAGES("stream_messages")
}
